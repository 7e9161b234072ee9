/*
 * Binds a layout made of a root LinearLayout, an included title layout and two RelativeLayout
 * rows, and forwards one Title variable to the included CommonViewTitleBinding. Changes are
 * recorded as bits in dirtyFlags under the lock and applied in executeBindings, which pushes the
 * title into the included binding and then runs it.
 */
package com.evvirio.sjr.binding;

import android.util.SparseIntArray;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class MainFrgmMoreBinding extends android.databinding.ViewDataBinding {

    /**
     * Four slots: the root at 0, the included binding at 1, the help row at 2, and the about row
     * at 3.
     */
    private static final  android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new  android.databinding.ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] { "common_view_title" }, new int[] { 1 }, new int[] { R.layout.common_view_title });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.help, 2);
        sViewsWithIds.put(R.id.about, 3);
    }
    // views
    public final android.widget.RelativeLayout aboutLayout;
    public final android.widget.RelativeLayout helpLayout;
    private final CommonViewTitleBinding commonTitle;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private Title title;
    private long dirtyFlags = -1;

    public static MainFrgmMoreBinding bind(android.view.View view,   android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/main_frgm_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainFrgmMoreBinding(bindingComponent, view);
    }
    public MainFrgmMoreBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The 4 covers exactly the slots 0 to 3 named in sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.aboutLayout = (android.widget.RelativeLayout) bindings[3];
        this.helpLayout = (android.widget.RelativeLayout) bindings[2];
        this.commonTitle = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.commonTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This leaves dirtyFlags at 2, so the first executeBindings passes the current title to
        // the included binding; that title is null if setTitle was never called.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        commonTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (commonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void setTitle( Title title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 16 :
                // A value that is not a Title fails at this cast with ClassCastException; null is
                // accepted and later handed on to the included binding.
                setTitle((Title) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered in the constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Resetting to 0 inside the lock means the flags read here are the only ones this pass
            // handles.
            this.dirtyFlags = 0;
        }
        // variable values
        Title title = this.title;
        // For example, setTitle on clean flags makes them 1, and 1 & 3 = 1, so the new title
        // reaches the included binding.
        if ((dirtyFlags & 0x3L) != 0) {

                commonTitle.setTitle(title);
        }
        executeBindingsOn(commonTitle);
    }
}
