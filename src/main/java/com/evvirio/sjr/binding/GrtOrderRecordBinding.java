/*
 * Binds a layout holding an included title view and a list view, and passes one Title value
 * through to the included title binding. The constructor maps the views into three slots and calls
 * invalidateAll, so a pass is queued from the start. setTitle marks bit 0 and requests a rebind.
 * executeBindings swaps the flags out under the lock, pushes the stored Title and then runs the
 * title binding's own pass.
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

public class GrtOrderRecordBinding extends ViewDataBinding {

    /**
     * Three slots: 0 is the root, 1 is the included title binding set up in the static block, and
     * 2 is the list view.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    public final XListView listView;
    private final CommonViewTitleBinding titleBinding;
    private final LinearLayout rootLayout;
    // bit 0: title changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    /**
     * Stored by setTitle and read only during executeBindings; null until a value is set.
     */
    private Title title;

    public GrtOrderRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] os = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.titleBinding = (CommonViewTitleBinding) os[1];
        setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.listView = (XListView) os[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Throws unless the view's tag equals the layout tag string, so a view inflated from another
     * layout, or one without a tag, is rejected.
     */
    public static GrtOrderRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/user_activity_grt_order_record_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new GrtOrderRecordBinding(bindingComponent, view);
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Fires property-change callbacks for id 16, the id setVariable maps to setTitle.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Only id 16 is handled and returns true; any other id returns false. A non-Title value makes
     * the cast throw ClassCastException.
     */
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
        // The flags are copied and cleared in one locked step, so a setTitle arriving mid-pass
        // sets a fresh bit rather than being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Title title = this.title;

        // After the constructor the flags are 2, and after setTitle they are at least 1; either
        // passes mask 3. At 0 the push is skipped, but executeBindingsOn still runs.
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
        if (this.titleBinding.hasPendingBindings())
            return true;
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2. Any bit 0 left pending is still covered, because mask 3
            // matches 2 as well.
            this.mDirtyFlags = 2L;
        }
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    static {
        // Places the included title binding in slot 1 within the slot-0 root, and maps the xlv id
        // to slot 2.
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xlv, 2);
    }
}
