/*
 * Binds a layout of an included title and a plain ListView, passing a Title value down to the
 * title binding. The state lives in mDirtyFlags, guarded by the instance lock: setTitle sets bit 0
 * and invalidateAll sets the flags to 2. executeBindings takes and clears the flags, pushes the
 * Title when either bit is set, and always runs the included binding. hasPendingBindings combines
 * this binding's flags with the included binding's own answer.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class HgbOfferBinding extends ViewDataBinding {

    /**
     * Three slots: the root at 0, the included title binding at 1 and the list view at 2.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Cast from slot 2. The view with id xlv in this layout must be a ListView, or the constructor
     * throws ClassCastException.
     */
    public final ListView listView;
    private final CommonViewTitleBinding titleBinding;
    private final LinearLayout rootLayout;
    // bit 0: title changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    private Title title;

    public HgbOfferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot count 3 matches new android.databinding.ViewDataBinding.IncludedLayouts(3); the xlv id maps to slot 2 in the static block.
        Object[] os = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.titleBinding = (CommonViewTitleBinding) os[1];
        setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.listView = (ListView) os[2];
        setRootTag(root);
        // Replaces the initial -1 flags with 2 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Only a view tagged with this layout's tag string passes. Any other tag, or none, throws a
     * RuntimeException naming the tag.
     */
    public static HgbOfferBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/user_activity_hgb_offer_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new HgbOfferBinding(bindingComponent, view);
    }

    public void setTitle(Title title) {
        // Stored before bit 0 is raised, so the next executeBindings() pass reads this value.
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies callbacks for id 16, the same id setVariable accepts.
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
        // The locked read-and-reset keeps a concurrent setTitle from being cleared before its bit
        // is seen.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Title title = this.title;

        // Bit 0 or bit 1 triggers the push. Flags 3 (setTitle after invalidateAll, before a pass)
        // push only once, since both bits are cleared together.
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
        // Pending work in the included binding keeps this binding pending too.
        if (this.titleBinding.hasPendingBindings())
            return true;
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 outright. A pending bit 0 is dropped, but mask 3 still forwards the Title.
            this.mDirtyFlags = 2L;
        }
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    static {
        // Includes common_view_title as slot 1 under the slot-0 root and maps xlv to slot 2.
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xlv, 2);
    }
}
