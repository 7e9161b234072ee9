/*
 * Binds a scrolling layout whose inner LinearLayout holds an included title layout next to six
 * views found by id, one of them a HotGridView, and passes a single Title variable to the included
 * CommonViewTitleBinding. Work is tracked in dirtyFlags: setTitle sets bit 0x1 and invalidateAll
 * sets the value 2. executeBindings clears the flags, forwards the title when either bit is set,
 * and then executes the included binding.
 */
package com.evvirio.sjr.binding;

import android.util.SparseIntArray;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.view.HotGridView;

public class MainFrgmInvestBinding extends android.databinding.ViewDataBinding {

    /**
     * Nine slots: the ScrollView at 0, the LinearLayout at 1, the included binding at 2, and the
     * six id-mapped views at 3 to 8.
     */
    private static final  android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new  android.databinding.ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Here the include's parent is slot 1 rather than the root slot, so its binding is stored
        // at slot 2, the index the constructor casts to CommonViewTitleBinding.
        sIncludes.setIncludes(1, new String[] { "common_view_title" }, new int[] { 2 }, new int[] { R.layout.common_view_title });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_hgb, 3);
        sViewsWithIds.put(R.id.rl_gqjy, 4);
        sViewsWithIds.put(R.id.rl_glt, 5);
        sViewsWithIds.put(R.id.rl_gslc, 6);
        sViewsWithIds.put(R.id.gslcview, 7);
        sViewsWithIds.put(R.id.rl_smz, 8);
    }
    // views
    public final HotGridView gslcView;
    private final android.widget.ScrollView scrollRoot;
    private final android.widget.LinearLayout contentLayout;
    private final CommonViewTitleBinding commonTitle;
    public final android.widget.RelativeLayout rlGlt;
    public final android.widget.RelativeLayout rlGqjy;
    public final android.widget.RelativeLayout rlGslc;
    public final android.widget.RelativeLayout rlHgb;
    public final android.widget.RelativeLayout rlSmz;
    // variables
    private Title title;
    private long dirtyFlags = -1;

    public static MainFrgmInvestBinding bind(android.view.View view,   android.databinding.DataBindingComponent bindingComponent) {
        // The tag check refuses, by throwing, a view inflated from any other layout, including one
        // with no tag at all.
        if (!"layout/main_frgm_invest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainFrgmInvestBinding(bindingComponent, view);
    }
    public MainFrgmInvestBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.gslcView = (HotGridView) bindings[7];
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        // Both private containers have the tag that mapBindings matched cleared; setRootTag below
        // then attaches this binding to the root.
        this.scrollRoot.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.commonTitle = (CommonViewTitleBinding) bindings[2];
        setContainedBinding(this.commonTitle);
        this.rlGlt = (android.widget.RelativeLayout) bindings[5];
        this.rlGqjy = (android.widget.RelativeLayout) bindings[4];
        this.rlGslc = (android.widget.RelativeLayout) bindings[6];
        this.rlHgb = (android.widget.RelativeLayout) bindings[3];
        this.rlSmz = (android.widget.RelativeLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        // Rebinding the included layout as well keeps its views current even if the same Title is
        // set again.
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
        // A pending change in the included binding alone is enough to report pending work.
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
            // Only id 16 maps to a variable; other ids return false and leave the binding
            // untouched.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot under the lock lets setTitle run on another thread during the
            // pass without its bit being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variable values
        Title title = this.title;
        // Mask 0x3 covers both bits, so either a new title or a full invalidation reaches the
        // included binding.
        if ((dirtyFlags & 0x3L) != 0) {

                commonTitle.setTitle(title);
        }
        executeBindingsOn(commonTitle);
    }
}
