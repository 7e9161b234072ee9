/*
 * Binds a layout made of a root LinearLayout, an included title layout and a ListView found by id,
 * and forwards one Title variable into the included CommonViewTitleBinding. setTitle and
 * invalidateAll set bits in dirtyFlags under the lock and request a rebind. executeBindings clears
 * the bits, passes the title on when either of the low two is set, and executes the included
 * binding.
 */
package com.evvirio.sjr.binding;

import android.util.SparseIntArray;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class MainFrgmNoticeBinding extends android.databinding.ViewDataBinding {

    /**
     * Three slots: the root at 0, the included binding at 1, and the ListView at 2.
     */
    private static final  android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new  android.databinding.ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] { "common_view_title" }, new int[] { 1 }, new int[] { R.layout.common_view_title });
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is cast to ListView in the constructor, so a view of another class under this id
        // throws ClassCastException there.
        sViewsWithIds.put(R.id.mListView, 2);
    }
    // views
    public final android.widget.ListView listView;
    private final CommonViewTitleBinding commonTitle;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private Title title;
    private long dirtyFlags = -1;

    public static MainFrgmNoticeBinding bind(android.view.View view,   android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/main_frgm_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainFrgmNoticeBinding(bindingComponent, view);
    }
    public MainFrgmNoticeBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Returns an array indexed by slot, filled from the include table and the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listView = (android.widget.ListView) bindings[2];
        this.commonTitle = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.commonTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Setting the value 2 replaces any earlier bits; executeBindings then treats the
                // pass as a full refresh.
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
        // Reports pending work when only the included binding is dirty, even with this binding's
        // flags at 0.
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
        // The rebind is requested after the flag is set, so the pass it schedules sees bit 0x1.
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 16 :
                setTitle((Title) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor passed 0 observed fields, so no field change can
        // arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variable values
        Title title = this.title;
        // With flags 0, for example after a pass with no setter call, 0 & 3 = 0 and the title is
        // not sent again.
        if ((dirtyFlags & 0x3L) != 0) {

                commonTitle.setTitle(title);
        }
        // Called on every pass, so the included binding applies its own pending changes even when
        // this one had none.
        executeBindingsOn(commonTitle);
    }
}
