// Stand-in for the unserved zhy flowlayout library (TagAdapter).
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Makes one tag view per entry of the list it was given (the list itself, not a copy).
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    TagFlowLayout layout;   // set by TagFlowLayout.setAdapter

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Rebuilds the tags of the layout showing this adapter from the list as it is now.
     */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.changeAdapter();
        }
    }

    int getCount() {
        return datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }
}
