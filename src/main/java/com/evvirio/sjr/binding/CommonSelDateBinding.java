/*
 * Binds a date-range bar of three text views, a start date, an end date and a confirm control, all
 * filled from one SelDate. setSelDate or setVariable(4) stores the SelDate and sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings acts when either bit is set: it copies both date strings
 * and connects each view's clicks to the matching method of SelDate's OnClickListener. The three
 * nested listener classes are adapters, each created at most once per binding and repointed on
 * each dirty pass.
 */
package com.evvirio.sjr.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.bean.SelDate;

public class CommonSelDateBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView confirm;
    private final TextView endDate;
    private final LinearLayout rootLayout;
    private final TextView startDate;
    private SelDate selDate;
    private CommonSelDateBinding.EndClickListener endViewOnClickListener;
    private CommonSelDateBinding.ConfirmClickListener confirmAndroidViewViewOnClickListener;
    private CommonSelDateBinding.StartClickListener startDateAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    public CommonSelDateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed fields, so onFieldChange always returns false. Changes inside a
        // SelDate reach the views only after setSelDate or invalidateAll.
        super(bindingComponent, root, 0);
        // The slots are used as cast below: 0 root, 1 startDate, 2 endDate and 3 confirm.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.confirm = (android.widget.TextView) bindings[3];
        this.confirm.setTag(null);
        this.endDate = (android.widget.TextView) bindings[2];
        this.endDate.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startDate = (android.widget.TextView) bindings[1];
        this.startDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static CommonSelDateBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/common_sel_date_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonSelDateBinding(bindingComponent, view);
    }

    /**
     * Bit 0x1 passes the 0x3 mask in executeBindings, so the next pass rereads this SelDate.
     */
    public void setSelDate(SelDate SelDate) {
        this.selDate = SelDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 4 : {
                setSelDate((SelDate) variable);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        SelDate selDate = null;
        java.lang.String selDateEndDate = null;
        java.lang.String selDateStartDate = null;
        CommonSelDateBinding.EndClickListener oldEndViewOnClickListener = null;
        CommonSelDateBinding.EndClickListener endClickListener = null;
        SelDate.OnClickListener onClickListener = null;
        CommonSelDateBinding.ConfirmClickListener oldConfirmAndroidViewViewOnClickListener = null;
        CommonSelDateBinding.ConfirmClickListener confirmClickListener = null;
        CommonSelDateBinding.StartClickListener oldStartDateAndroidViewViewOnClickListener = null;
        CommonSelDateBinding.StartClickListener startClickListener = null;
        synchronized(this) {
            // The flags are taken and cleared atomically, so a setSelDate during the pass dirties
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selDate = this.selDate;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null SelDate, the strings and listeners stay null, so the pass below clears
            // both date texts and removes all three click handlers.
            if (selDate != null) {
                // read selDate.onClickListener
                onClickListener = selDate.getOnClickListener();
                // read selDate.endDate
                selDateEndDate = selDate.getEndDate();
                // read selDate.startDate
                selDateStartDate = selDate.getStartDate();
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Each wrapper field is created only on first use and then reused. setListener
                // points it at the current OnClickListener and returns it, so later passes hand
                // the views the same wrapper object.
                if(onClickListener != null) {
                    // read selDate.onClickListener::onEnd
                    if (endViewOnClickListener == null) {
                        oldEndViewOnClickListener = new CommonSelDateBinding.EndClickListener();
                        endViewOnClickListener = oldEndViewOnClickListener;
                    }
                    oldEndViewOnClickListener = endViewOnClickListener;
                    endClickListener = oldEndViewOnClickListener.setListener(onClickListener);
                    // read selDate.onClickListener::confirm
                    if (confirmAndroidViewViewOnClickListener == null) {
                        oldConfirmAndroidViewViewOnClickListener = new CommonSelDateBinding.ConfirmClickListener();
                        confirmAndroidViewViewOnClickListener = oldConfirmAndroidViewViewOnClickListener;
                    }
                    oldConfirmAndroidViewViewOnClickListener = confirmAndroidViewViewOnClickListener;
                    confirmClickListener = oldConfirmAndroidViewViewOnClickListener.setListener(onClickListener);
                    // read selDate.onClickListener::onStart
                    if (startDateAndroidViewViewOnClickListener == null) {
                        oldStartDateAndroidViewViewOnClickListener = new CommonSelDateBinding.StartClickListener();
                        startDateAndroidViewViewOnClickListener = oldStartDateAndroidViewViewOnClickListener;
                    }
                    oldStartDateAndroidViewViewOnClickListener = startDateAndroidViewViewOnClickListener;
                    startClickListener = oldStartDateAndroidViewViewOnClickListener.setListener(onClickListener);
                }
            }
        }
        // Both dirty bits apply all five view updates together. For example, flags 0x1 after
        // setSelDate set both date texts and attach the three wrappers when the SelDate has a
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirm.setOnClickListener(confirmClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.endDate, selDateEndDate);
            this.endDate.setOnClickListener(endClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startDate, selDateStartDate);
            this.startDate.setOnClickListener(startClickListener);
        }
    }
    public static class EndClickListener implements android.view.View.OnClickListener{
        private SelDate.OnClickListener listener;
        /**
         * This returns null rather than the wrapper when given null, so the view gets no click
         * handler instead of one that would call through a null listener.
         */
        public CommonSelDateBinding.EndClickListener setListener(SelDate.OnClickListener listener) {
            this.listener = listener;
            return ((listener == null) ? (null) : (this));
        }
        @Override
        public void onClick(android.view.View v) {
            // listener is the value from this wrapper's latest setListener call.
            listener.onEnd(v);
        }
    }
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        private SelDate.OnClickListener listener;
        /**
         * This follows the same null rule as EndClickListener.setListener, and clicks on the
         * confirm view go to confirm(v).
         */
        public CommonSelDateBinding.ConfirmClickListener setListener(SelDate.OnClickListener listener) {
            this.listener = listener;
            return ((listener == null) ? (null) : (this));
        }
        @Override
        public void onClick(android.view.View v) {
            listener.confirm(v);
        }
    }
    public static class StartClickListener implements android.view.View.OnClickListener{
        private SelDate.OnClickListener listener;
        /**
         * This follows the same null rule, and clicks on the start date go to onStart(v).
         */
        public CommonSelDateBinding.StartClickListener setListener(SelDate.OnClickListener listener) {
            this.listener = listener;
            return ((listener == null) ? (null) : (this));
        }
        @Override
        public void onClick(android.view.View v) {
            listener.onStart(v);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Bit 0x2 passes the 0x3 mask, so the next pass rereads everything from the current SelDate.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
