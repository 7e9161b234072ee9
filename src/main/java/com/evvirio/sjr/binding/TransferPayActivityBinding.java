/*
 * Binds the layout tagged "layout/product_activity_transfer_pay_0". It exposes an ImageView, an
 * EditText, a Button, a LinearLayout and seven TextViews as public fields and holds an included
 * common title binding. Those views are never written here; only the Title variable is bound, and
 * executeBindings forwards it to the include. Changes are tracked in mDirtyFlags, with bit 1 for
 * setTitle and bit 2 for invalidateAll, under the monitor of this object. The constructor's final
 * invalidateAll guarantees that the first pass runs.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class TransferPayActivityBinding extends ViewDataBinding {

    /**
     * The root in slot 0 holds the common_view_title include, whose binding goes into slot 1.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CommonViewTitleBinding commonViewTitle;
    public final ImageView check;
    public final TextView dqrq;

    private Title title;

    public final EditText jymm;
    /**
     * Holds -1 only during construction; invalidateAll replaces it with 2 before any pass can run.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final LinearLayout remBtnLayout;
    public final TextView syfs;
    public final TextView syl;
    public final TextView tvCpmc;
    public final TextView tvWjmm;
    public final Button tzButton;
    public final TextView tzje;
    public final TextView tzqx;

    public TransferPayActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Asks for 13 slots: 0 is the root, 1 is the include, and 2 to 12 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // check is slot 11, R.id.check, cast to ImageView; each index here must match the static
        // block.
        this.check = (ImageView) bindings[11];
        this.dqrq = (TextView) bindings[6];
        this.jymm = (EditText) bindings[8];
        this.commonViewTitle = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.commonViewTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.remBtnLayout = (LinearLayout) bindings[10];
        this.syfs = (TextView) bindings[5];
        this.syl = (TextView) bindings[3];
        this.tvCpmc = (TextView) bindings[2];
        this.tvWjmm = (TextView) bindings[9];
        // tzButton is filled from R.id.tz in slot 12, the last slot.
        this.tzButton = (Button) bindings[12];
        this.tzje = (TextView) bindings[7];
        this.tzqx = (TextView) bindings[4];
        setRootTag(root);
        // Sets bit 2 and invalidates the include, so the first executeBindings forwards the title.
        invalidateAll();
    }

    public static TransferPayActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact tag throws, and the message reports the tag it carried.
        if ("layout/product_activity_transfer_pay_0".equals(view.getTag())) {
            return new TransferPayActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setTitle(Title title) {
        // The field is written outside the lock; the bit set next is what tells executeBindings to
        // read it.
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 16:
                // Same path as calling setTitle directly; a value of another type throws
                // ClassCastException.
                setTitle((Title) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since 0 was passed to super, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies then zeroes the flags in one locked step, so bits set during the rest of the
            // pass survive.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Title title = this.title;
        // Example: a snapshot of 1 after setTitle gives 1 & 3 = 1, so the title is forwarded; a
        // snapshot of 0 leaves the include's title as it was.
        if ((dirtyFlags & 3) != 0) {
            this.commonViewTitle.setTitle(title);
        }
        // Runs the include's pending bindings on every pass, whatever this object's bits were.
        executeBindingsOn(this.commonViewTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit reports pending work before the include is checked.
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
        // The include is invalidated after this object's own flags, so its hasPendingBindings()
        // reports pending work too.
        this.commonViewTitle.invalidateAll();
        requestRebind();
    }

    static {
        // The size 13 matches the count passed to mapBindings in the constructor.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cpmc, 2);
        sViewsWithIds.put(R.id.syl, 3);
        sViewsWithIds.put(R.id.tzqx, 4);
        sViewsWithIds.put(R.id.syfs, 5);
        sViewsWithIds.put(R.id.dqrq, 6);
        sViewsWithIds.put(R.id.tzje, 7);
        sViewsWithIds.put(R.id.jymm, 8);
        sViewsWithIds.put(R.id.tv_wjmm, 9);
        sViewsWithIds.put(R.id.rem_btn_layout, 10);
        sViewsWithIds.put(R.id.check, 11);
        // R.id.tz maps to slot 12, which the constructor casts to Button.
        sViewsWithIds.put(R.id.tz, 12);
    }
}
