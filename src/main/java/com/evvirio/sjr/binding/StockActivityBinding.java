/*
 * Wraps an inflated layout tagged "layout/product_activity_stock_0" and exposes its TabLayout and
 * MyViewPager as fields. It also holds the binding of an included common title layout. Its single
 * variable, a Title set through setTitle or through setVariable with id 16, is shown by none of
 * these views; it is forwarded to the included binding. Setters and invalidateAll mark bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * object's lock, pushes the title down and then runs the include's own pending work.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.view.MyViewPager;

public class StockActivityBinding extends ViewDataBinding {

    /**
     * Tells mapBindings that the view in slot 0 contains one include, whose binding is stored in
     * slot 1.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CommonViewTitleBinding commonViewTitle;
    public final TabLayout tabLayout;

    private Title title;

    public final MyViewPager viewPager;
    /**
     * Bit 1 means the title was set and bit 2 means everything was invalidated. executeBindings
     * tests both bits at once with the mask 3, and every access holds the monitor of this.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    public StockActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Returns 4 slots: 0 is the root, 1 is the include's binding, and 2 and 3 are the views
        // registered in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.commonViewTitle = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.commonViewTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked; setRootTag below then stores this binding on
        // the root view so it can be found from the view later.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (MyViewPager) bindings[3];
        setRootTag(root);
        // This replaces the -1 set above with exactly 2. After construction only bit 2 is pending,
        // so the first executeBindings() pass pushes the title.
        invalidateAll();
    }

    public static StockActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this exact tag is accepted. A view with no tag or with another layout's tag reaches
        // the throw, and the message shows what was found, for example "null".
        if ("layout/product_activity_stock_0".equals(view.getTag())) {
            return new StockActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            // The bit is ORed under the lock, so a concurrent executeBindings either catches it in
            // its snapshot or leaves it for the next pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 16:
                // The cast throws ClassCastException for anything that is not a Title; null passes
                // and is later forwarded as null.
                setTitle((Title) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to super, so there is nothing whose change
        // could mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a bit set after this point
            // stays pending rather than being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Title title = this.title;
        if ((dirtyFlags & 3) != 0) {
            this.commonViewTitle.setTitle(title);
        }
        // This runs whatever the flags hold, so work pending only inside the include is still
        // applied.
        executeBindingsOn(this.commonViewTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.commonViewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.commonViewTitle.invalidateAll();
        requestRebind();
    }

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds = new SparseIntArray();
        // The id R.id.vPager fills slot 3, which the constructor casts to MyViewPager.
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.vPager, 3);
    }
}
