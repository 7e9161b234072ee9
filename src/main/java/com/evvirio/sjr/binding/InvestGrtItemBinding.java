/*
 * Gives callers direct access to a LinearLayout item's views: eight TextViews, a ProgressBar and
 * two ImageViews, plus the root itself, which is public here. bind accepts only a root tagged with
 * this layout. No data is bound; setVariable and onFieldChange reject every call. The dirty flag
 * only shows whether a pass has run since invalidateAll.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvirio.sjr.R;

public class InvestGrtItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Id-to-slot table: ten ids fill slots 1 to 10, and the root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView cpmcText;
    public final LinearLayout rootView;
    public final ProgressBar jdProgressBar;
    public final TextView jdsmText;
    public final TextView renText;
    public final TextView tText;
    public final TextView tianText;
    public final TextView xmjsText;
    public final TextView yuanText;
    public final ImageView zpImage;
    public final ImageView ztImage;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.zp, 1);
        sViewsWithIds.put(R.id.zt, 2);
        sViewsWithIds.put(R.id.cpmc, 3);
        sViewsWithIds.put(R.id.xmjs, 4);
        // R.id.jd fills slot 5, which the constructor stores as jdProgressBar.
        sViewsWithIds.put(R.id.jd, 5);
        sViewsWithIds.put(R.id.jdsm, 6);
        sViewsWithIds.put(R.id.ren, 7);
        sViewsWithIds.put(R.id.yuan, 8);
        sViewsWithIds.put(R.id.tian, 9);
        sViewsWithIds.put(R.id.t, 10);
    }

    public InvestGrtItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Eleven slots: the root plus ten views. A view whose type differs from its cast below
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes,
                sViewsWithIds);

        this.cpmcText = (TextView) bindings[3];
        this.rootView = (LinearLayout) bindings[0];
        // Only the root's tag is reset; the id-mapped views are left alone.
        this.rootView.setTag(null);
        this.jdProgressBar = (ProgressBar) bindings[5];
        this.jdsmText = (TextView) bindings[6];
        this.renText = (TextView) bindings[7];
        this.tText = (TextView) bindings[10];
        this.tianText = (TextView) bindings[9];
        this.xmjsText = (TextView) bindings[4];
        this.yuanText = (TextView) bindings[8];
        this.zpImage = (ImageView) bindings[1];
        this.ztImage = (ImageView) bindings[2];

        setRootTag(root);
        invalidateAll();
    }

    public static InvestGrtItemBinding bind(View root, DataBindingComponent bindingComponent) {
        Object tag = root.getTag();
        // Any other tag, null included, throws a RuntimeException that reports the tag found.
        if ("layout/product_item_invest_grt_0".equals(tag)) {
            return new InvestGrtItemBinding(bindingComponent, root);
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
            // Marks the binding dirty and requests a pass; hasPendingBindings reports true until
            // executeBindings resets the flag to 0.
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and resetting the flag under the lock is the entire pass; no view is written.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
