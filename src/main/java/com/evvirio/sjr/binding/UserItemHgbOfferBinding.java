/*
 * Binds a list-item style layout: a RelativeLayout root and nine TextViews found by id. It has no
 * included layouts, no data variables and no observed fields. Its binding pass only clears the
 * single dirty bit and writes nothing to the views, so any text in them must be set through the
 * public fields.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;

public class UserItemHgbOfferBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts, so slot 0 is the root and slots 1 to 9 are
     * the TextViews.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView bjrqText;
    public final TextView cxText;
    public final TextView jgText;
    public final TextView nameText;
    /**
     * Only bit 1 is ever set, by invalidateAll. The initial -1 is replaced during construction.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public final TextView qxText;
    public final TextView rzzeText;
    public final TextView syjeText;
    public final TextView ywdbText;
    public final TextView ztText;

    static {
        sViewsWithIds.put(R.id.cpmc, 1);
        sViewsWithIds.put(R.id.rzze, 2);
        sViewsWithIds.put(R.id.jg, 3);
        sViewsWithIds.put(R.id.syje, 4);
        sViewsWithIds.put(R.id.qx, 5);
        sViewsWithIds.put(R.id.ywdb, 6);
        sViewsWithIds.put(R.id.zt, 7);
        sViewsWithIds.put(R.id.bjrq, 8);
        sViewsWithIds.put(R.id.cx, 9);
    }

    public UserItemHgbOfferBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0);
        // Ten slots; each cast below expects a TextView except slot 0, the root RelativeLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bjrqText = (TextView) bindings[8];
        this.nameText = (TextView) bindings[1];
        this.cxText = (TextView) bindings[9];
        this.jgText = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.qxText = (TextView) bindings[5];
        this.rzzeText = (TextView) bindings[2];
        this.syjeText = (TextView) bindings[4];
        this.ywdbText = (TextView) bindings[6];
        this.ztText = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static UserItemHgbOfferBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that does not carry this layout's marker tag.
        if ("layout/user_item_hgb_offer_0".equals(view.getTag())) {
            return new UserItemHgbOfferBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false, because this binding has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; no view is updated here.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Depends only on this binding's own flag, since there is no included binding to ask.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit so that hasPendingBindings reports true until the next pass
            // clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
