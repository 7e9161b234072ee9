/*
 * A FrameLayout with only the inflation constructor, which hands the context and XML attributes to
 * FrameLayout.
 */
package com.evvirio.sjr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 首页轮播图的位置
 */
public class SlideShowView extends FrameLayout {

    public SlideShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
