/*
 * Exposes the views of a LinearLayout row as public fields: TextViews, two ImageViews and a
 * RelativeLayout container, all found by id. bind accepts only a root tagged with this layout. The
 * class binds no data itself, so its dirty flag only records whether a pass is pending after
 * invalidateAll.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;

public class GrtTeamItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Id-to-slot table for mapBindings; slot 0 is the root, and slots 1 to 8 come from the ids
     * added below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RelativeLayout relativeContainer;
    public final TextView rnText;
    public final TextView tv1Text;
    public final ImageView txImage;
    public final TextView xlText;
    public final TextView xmText;
    public final ImageView ztImage;
    public final TextView zwText;
    private final LinearLayout rootView;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tx, 1);
        sViewsWithIds.put(R.id.xm, 2);
        sViewsWithIds.put(R.id.zw, 3);
        sViewsWithIds.put(R.id.xl, 4);
        // R.id.jlyj fills slot 5, which the constructor stores as relativeContainer.
        sViewsWithIds.put(R.id.jlyj, 5);
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(R.id.zt, 7);
        sViewsWithIds.put(R.id.rn, 8);
    }

    public GrtTeamItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Nine slots: the root plus eight mapped views. Each cast below throws ClassCastException
        // if the layout has a different type at that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes,
                sViewsWithIds);

        this.relativeContainer = (RelativeLayout) bindings[5];
        this.rootView = (LinearLayout) bindings[0];
        // Only the root's tag is reset; the id-mapped views are left as they are.
        this.rootView.setTag(null);
        this.rnText = (TextView) bindings[8];
        this.tv1Text = (TextView) bindings[6];
        this.txImage = (ImageView) bindings[1];
        this.xlText = (TextView) bindings[4];
        this.xmText = (TextView) bindings[2];
        this.ztImage = (ImageView) bindings[7];
        this.zwText = (TextView) bindings[3];

        setRootTag(root);
        invalidateAll();
    }

    public static GrtTeamItemBinding bind(View root, DataBindingComponent bindingComponent) {
        Object tag = root.getTag();
        if ("layout/product_item_grt_team_0".equals(tag)) {
            return new GrtTeamItemBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:"
                + root.getTag());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty and asks for a rebind; hasPendingBindings stays true until
            // executeBindings runs.
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; the public views are left to the caller.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
