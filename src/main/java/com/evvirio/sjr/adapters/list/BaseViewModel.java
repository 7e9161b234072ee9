/*
 * Base observable model for list items and screens, with a view type that list selectors read and
 * empty getData and onClick hooks for subclasses to override.
 */
package com.evvirio.sjr.adapters.list;

import android.databinding.BaseObservable;
import android.view.View;

import java.io.Serializable;

public class BaseViewModel extends BaseObservable implements Serializable {
    public static final int ITEM_VIEW_NORMAL = 1;
    public static final int ITEM_VIEW_NO_DATA = 2;

    /**
     * New items default to the normal row; PagedListViewModel picks the no-data layout only when
     * this is ITEM_VIEW_NO_DATA.
     */
    private int viewType = ITEM_VIEW_NORMAL;

    public void getData(){}

    /**
     * A click on the item's row; does nothing here.
     */
    public void onClick(View view){}

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType){
        this.viewType = viewType;

        notifyPropertyChanged(17);
    }
}
