/*
 * A horizontal scroll view that forwards each scroll change to every registered listener, in the
 * order they were added.
 */
package com.evvirio.sjr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向滚动时通知各行一起滚动
 */
public class MyHScrollView extends HorizontalScrollView {
    /**
     * Listeners are kept for the view's life: there is no remove, and one added twice is called
     * twice.
     */
    private List<OnScrollChangedListener> listeners = new ArrayList<>();

    public MyHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnScrollListener(OnScrollChangedListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangedListener listener : listeners) {
            listener.onScrolled(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrolled(int l, int t, int oldl, int oldt);
    }

    /**
     * An empty sub-interface; addOnScrollListener accepts its implementations like any
     * OnScrollChangedListener.
     */
    public interface OnScrollListener extends OnScrollChangedListener {
    }
}
