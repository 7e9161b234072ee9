/*
 * Connects a screen made of an included title layout and an XListView, with a Title value as the
 * only bound data. Changing the title through setTitle or setVariable sets bit 0 and asks for a
 * rebind. The deferred executeBindings clears the flags under the lock, forwards the Title to the
 * included binding and runs that binding's pass. The list view is only located here and exposed
 * for callers to fill.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.view.XListView;

public class HgbMyHgbBinding extends ViewDataBinding {

    /**
     * Records for mapBindings that the include sits inside the slot-0 root and binds into slot 1.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Taken from slot 2, the view with id xlv. This class never binds data into it.
     */
    public final XListView listView;
    private final CommonViewTitleBinding titleBinding;
    private final LinearLayout rootLayout;
    // bit 0: title changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    /**
     * The current Title, null until set. It is pushed onward only inside executeBindings.
     */
    private Title title;

    public HgbMyHgbBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 3 here and in new android.databinding.ViewDataBinding.IncludedLayouts(3) must both exceed the largest slot index used, 2.
        Object[] os = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.titleBinding = (CommonViewTitleBinding) os[1];
        setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.listView = (XListView) os[2];
        setRootTag(root);
        // The flags begin at -1 from the field initialiser. This call sets them to 2 and queues
        // the first pass.
        invalidateAll();
    }

    /**
     * A missing or mismatched tag on the view throws, so no binding is made for the wrong layout.
     */
    public static HgbMyHgbBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/user_activity_hgb_my_hgb_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new HgbMyHgbBinding(bindingComponent, view);
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        switch (variableId) {
            case 16:
                setTitle((Title) variable);
                break;
            default:
                result = false;
        }
        return result;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and resetting the flags under one lock keeps a setTitle that races this pass
        // from being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Title title = this.title;

        // With flags 1 (setTitle) or 2 (invalidateAll), (flags & 3) is non-zero and the Title is
        // pushed. With 0 it is not pushed, though the included pass still runs.
        if ((dirtyFlags & 3L) != 0L)
            this.titleBinding.setTitle(title);
        executeBindingsOn(this.titleBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        // Also pending if the included title binding has work, even when the flags here are 0.
        if (this.titleBinding.hasPendingBindings())
            return true;
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly 2, discarding bit 0; mask 3 in executeBindings still pushes the Title.
            this.mDirtyFlags = 2L;
        }
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    static {
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xlv, 2);
    }
}
