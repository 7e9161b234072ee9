/*
 * A grid view whose measured height covers all its rows.
 */
package com.evvirio.sjr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在ScrollView中的全高网格
 */
public class HotGridView extends GridView {

    public HotGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a measure spec holds, with AT_MOST, makes the grid measure every row,
        // so a parent scroll view gets the full height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
