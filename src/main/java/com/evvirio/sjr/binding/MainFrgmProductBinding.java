/*
 * Binds a layout made of a root LinearLayout, an included title layout, a TabLayout and a
 * ViewPager, and forwards one Title variable to the included CommonViewTitleBinding. setTitle and
 * invalidateAll mark dirtyFlags under the lock and request a rebind. executeBindings clears the
 * flags, sets the title on the included binding when either low bit is present, and runs that
 * binding.
 */
package com.evvirio.sjr.binding;

import android.util.SparseIntArray;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class MainFrgmProductBinding extends android.databinding.ViewDataBinding {

    /**
     * Four slots: the root at 0, the included binding at 1, the TabLayout at 2, and the ViewPager
     * at 3.
     */
    private static final  android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new  android.databinding.ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] { "common_view_title" }, new int[] { 1 }, new int[] { R.layout.common_view_title });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.vPager, 3);
    }
    // views
    private final CommonViewTitleBinding commonTitle;
    private final android.widget.LinearLayout rootLayout;
    /**
     * executeBindings never touches the TabLayout or the ViewPager; callers set them up through
     * these fields.
     */
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    private Title title;
    private long dirtyFlags = -1;

    public static MainFrgmProductBinding bind(android.view.View view,   android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/main_frgm_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainFrgmProductBinding(bindingComponent, view);
    }
    public MainFrgmProductBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.commonTitle = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.commonTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's matched tag is cleared; setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[2];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        // Invalidating the included binding too means both this binding and the included one
        // report pending work until the next pass.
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
        // The field is written before the lock is taken, so a pass that later takes the lock and
        // sees bit 0x1 also reads this title.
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
                // Only id 16 is handled; any other id returns false.
                setTitle((Title) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing here, inside the same lock as the read, keeps a concurrent setTitle bit from
            // being cleared unseen.
            this.dirtyFlags = 0;
        }
        // variable values
        Title title = this.title;
        // Either bit triggers the push: 1 after setTitle, 2 after invalidateAll, or 3 after both.
        if ((dirtyFlags & 0x3L) != 0) {

                commonTitle.setTitle(title);
        }
        executeBindingsOn(commonTitle);
    }
}
