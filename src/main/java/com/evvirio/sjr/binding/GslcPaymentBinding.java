/*
 * Gives the payment screen typed access to its 15 id-mapped views and passes a single Title
 * variable to the included common title layout. bind validates the root tag, and the constructor
 * then resolves the views through mapBindings, using the include table and id-to-index map filled
 * in the static block. setTitle and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings consumes those bits, hands the title to the nested binding and then runs it.
 * With no observed local fields, onFieldChange always returns false.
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

public class GslcPaymentBinding extends ViewDataBinding {

    /**
     * 17 slots: the root at 0, the included title binding at 1, and the id-mapped views at 2
     * through 16.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(17);
    /**
     * Keys are view ids and values are the array indices read in the constructor; for example
     * R.id.qr maps to 16, which the constructor casts to Button as btnQr.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    // bit 0: title variable changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;
    /**
     * Title waiting to be delivered to the title binding; only executeBindings reads it.
     */
    private Title title;
    public final Button btnQr;
    public final Button btnYzm;
    public final EditText etJymm;
    public final EditText etYzm;
    public final ImageView ivCheck;
    public final LinearLayout llRemRow;
    private final LinearLayout rootLayout;
    public final TextView tvCpmc;
    public final TextView tvJg;
    public final TextView tvSxf;
    public final TextView tvSyfs;
    public final TextView tvTzje;
    public final TextView tvTzqx;
    public final TextView tvWjmm;
    public final TextView tvXy;
    public final TextView tvYqbx;
    /**
     * Binding of the included title layout, held privately, so callers reach the title only
     * through setTitle or setVariable.
     */
    private final CommonViewTitleBinding titleBinding;

    static {
        // The root at slot 0 includes one layout, common_view_title, whose binding is stored in
        // slot 1.
        INCLUDES.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        VIEWS_WITH_IDS.put(R.id.cpmc, 2);
        VIEWS_WITH_IDS.put(R.id.jg, 3);
        VIEWS_WITH_IDS.put(R.id.tzqx, 4);
        VIEWS_WITH_IDS.put(R.id.syfs, 5);
        VIEWS_WITH_IDS.put(R.id.yqbx, 6);
        VIEWS_WITH_IDS.put(R.id.sxf, 7);
        VIEWS_WITH_IDS.put(R.id.tzje, 8);
        VIEWS_WITH_IDS.put(R.id.jymm, 9);
        VIEWS_WITH_IDS.put(R.id.tv_wjmm, 10);
        VIEWS_WITH_IDS.put(R.id.yzm, 11);
        VIEWS_WITH_IDS.put(R.id.btnyzm, 12);
        VIEWS_WITH_IDS.put(R.id.rem_btn_layout, 13);
        VIEWS_WITH_IDS.put(R.id.check, 14);
        VIEWS_WITH_IDS.put(R.id.xy, 15);
        VIEWS_WITH_IDS.put(R.id.qr, 16);
    }

    public GslcPaymentBinding(DataBindingComponent bindingComponent, View view) {
        // Zero local observable fields, so the base class never routes field changes here.
        super(bindingComponent, view, 0);
        // Returns 17 entries; a cast below throws ClassCastException if the view at that index has
        // another type.
        Object[] bindings = mapBindings(bindingComponent, view, 17, INCLUDES, VIEWS_WITH_IDS);
        this.btnYzm = (Button) bindings[12];
        this.ivCheck = (ImageView) bindings[14];
        this.tvCpmc = (TextView) bindings[2];
        this.tvJg = (TextView) bindings[3];
        this.etJymm = (EditText) bindings[9];
        this.titleBinding = (CommonViewTitleBinding) bindings[1];
        // Registers this binding as the container of the child, so rebind requests from the title
        // binding go through here.
        setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root tag, so passing the same root to bind again fails the check and throws.
        this.rootLayout.setTag(null);
        this.btnQr = (Button) bindings[16];
        this.llRemRow = (LinearLayout) bindings[13];
        this.tvSxf = (TextView) bindings[7];
        this.tvSyfs = (TextView) bindings[5];
        this.tvWjmm = (TextView) bindings[10];
        this.tvTzje = (TextView) bindings[8];
        this.tvTzqx = (TextView) bindings[4];
        this.tvXy = (TextView) bindings[15];
        this.tvYqbx = (TextView) bindings[6];
        this.etYzm = (EditText) bindings[11];
        setRootTag(view);
        // Leaves the binding fully dirty, so the first pass pushes the title, which may still be
        // null, into the child.
        invalidateAll();
    }

    public static GslcPaymentBinding bind(View v, DataBindingComponent bindingComponent) {
        // Any other tag, including null, reaches the RuntimeException below.
        if ("layout/product_activity_gslc_payment_0".equals(v.getTag())) {
            return new GslcPaymentBinding(bindingComponent, v);
        }
        throw new RuntimeException("view tag isn't correct on view:" + v.getTag());
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            // Bit 0 records a new title; the lock is the one executeBindings takes while reading
            // and clearing the flags.
            this.mDirtyFlags |= 1;
        }
        // Reports the change under id 16, the id that setVariable maps to the title.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Id 16 is cast to Title and routed to setTitle, returning true; every other id returns false
     * and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 16:
                setTitle((Title) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * No local fields are observed, so every call returns false and sets no dirty bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and zeroes the flags in one locked step, so a concurrent setTitle is
        // either in this pass or left for the next.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Title title = this.title;
        // Either bit passes mask 3: flags of 1 after setTitle or 2 after invalidateAll both give a
        // non-zero result.
        if ((dirtyFlags & 3) != 0) {
            this.titleBinding.setTitle(title);
        }
        // Runs the title binding's own pending work now, within this pass.
        executeBindingsOn(this.titleBinding);
    }

    /**
     * Pending if this binding has any bit set or the child reports pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with bit 1, then also invalidates the child before scheduling a
            // rebind.
            this.mDirtyFlags = 2;
        }
        this.titleBinding.invalidateAll();
        requestRebind();
    }
}
