/*
 * A grid that measures to the full height of all its rows by inheriting HotGridView's measuring.
 */
package com.evvirio.sjr.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 全高网格，同HotGridView
 */
public class CustomGridView extends HotGridView {

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
