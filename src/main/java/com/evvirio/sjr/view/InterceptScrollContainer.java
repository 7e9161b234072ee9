/*
 * A row layout that takes every touch event for itself.
 */
package com.evvirio.sjr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 拦截触摸的行容器，横向滚动由表头的MyHScrollView带动
 */
public class InterceptScrollContainer extends LinearLayout {

    public InterceptScrollContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends each touch to this layout's own onTouchEvent, so its children,
        // scroll views included, never receive touches.
        return true;
    }
}
