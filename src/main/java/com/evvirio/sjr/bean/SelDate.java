/*
 * Pairs a start date and an end date, both kept as Strings, with an optional listener that exposes
 * three View callbacks.
 */
package com.evvirio.sjr.bean;

import android.view.View;

import java.io.Serializable;

public class SelDate implements Serializable {
    private String endDate;
    private String startDate;
    /**
     * Null until setOnClickListener runs, so callers of getOnClickListener must check for null.
     */
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onStart(View v);

        void onEnd(View v);

        void confirm(View v);
    }

    /**
     * Nothing compares the two dates, so an end date before the start date is stored as given.
     */
    public SelDate(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
