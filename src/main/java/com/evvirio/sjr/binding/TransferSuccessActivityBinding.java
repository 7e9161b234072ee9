/*
 * Binds the layout tagged "layout/product_activity_transfer_succss_0": a LinearLayout root with an
 * included common title layout, a LinearLayout and an ImageView. The views are exposed as fields
 * and not written here. A Title given to setTitle or setVariable(16, ...) marks bit 1 and is
 * pushed into the include on the next executeBindings pass. invalidateAll marks bit 2, and the
 * constructor calls it so the first pass always runs.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class TransferSuccessActivityBinding extends ViewDataBinding {

    /**
     * Places the common_view_title include found under slot 0 into slot 1.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CommonViewTitleBinding commonViewTitle;
    public final LinearLayout ll2;

    private Title title;

    /**
     * Bits 1 and 2 are read and reset together by executeBindings while holding the monitor of
     * this.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final ImageView rgjeLayout1;

    public TransferSuccessActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 4 slots, the same count as setContainedBinding(4) in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // ll2 is slot 3 from R.id.ll2, and rgjeLayout1 below is slot 2 from R.id.rgje_layout1, as
        // the static block assigns.
        this.ll2 = (LinearLayout) bindings[3];
        this.commonViewTitle = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.commonViewTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 2 is cast to ImageView, so R.id.rgje_layout1 must be an ImageView.
        this.rgjeLayout1 = (ImageView) bindings[2];
        setRootTag(root);
        // Replaces the -1 with 2 and invalidates the include, so both report pending work until
        // the first pass.
        invalidateAll();
    }

    public static TransferSuccessActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match this exact string; otherwise the RuntimeException reports the tag
        // found.
        if ("layout/product_activity_transfer_succss_0".equals(view.getTag())) {
            return new TransferSuccessActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            // Under the lock, so the bit cannot slip between executeBindings' read and its reset.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 16:
                // The only accepted variable; a non-Title value throws ClassCastException.
                setTitle((Title) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because super got 0 fields, so no change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroed in the same lock as the read, so a later setTitle starts a fresh bit for the
            // next pass.
            this.mDirtyFlags = 0;
        }
        Title title = this.title;
        // Either bit forwards the title; for example, 2 & 3 = 2 after construction.
        if ((dirtyFlags & 3) != 0) {
            this.commonViewTitle.setTitle(title);
        }
        // Applies whatever the include still has pending, even when no bit was set here.
        executeBindingsOn(this.commonViewTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                // Any nonzero value counts; otherwise the include's own state decides.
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
        // The two ids fill slots 2 and 3, which is why 4 slots are requested.
        sViewsWithIds.put(R.id.rgje_layout1, 2);
        sViewsWithIds.put(R.id.ll2, 3);
    }
}
