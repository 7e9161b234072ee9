/*
 * Binds a payment screen layout by locating its views once, exposing them as final fields, and
 * forwarding a single Title variable into the included common_view_title binding. bind() checks
 * the root's layout tag before the constructor runs. The constructor fills 17 binding slots
 * through mapBindings and then invalidates everything. setTitle (or setVariable with id 16)
 * records a dirty bit and requests a rebind, after which executeBindings pushes the title into the
 * include and runs the include's own pending work. dirtyFlags is read and cleared only inside
 * synchronized(this).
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

public class HgbPaymentBinding extends ViewDataBinding {
    /**
     * Sized to the 17 slots mapBindings fills: slot 0 is the root, slot 1 is the title include,
     * and slots 2 to 16 come from viewIdMap.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(17);
    /**
     * Maps view resource ids to their slot in the bindings array; for example, R.id.qr lands in
     * slot 16, which the constructor casts to confirmButton.
     */
    private static final SparseIntArray viewIdMap;
    public final Button btnCaptcha;
    public final ImageView checkImage;
    public final TextView productName;
    public final TextView priceText;
    public final EditText tradePasswordEdit;
    private final CommonViewTitleBinding includedTitle;
    private final LinearLayout rootLayout;
    private Title title;
    // bit 0: title changed, bit 1: full rebind requested
    private long dirtyFlags;
    public final Button confirmButton;
    public final LinearLayout rememberLayout;
    public final TextView feeText;
    public final TextView modeText;
    public final TextView forgotPasswordText;
    public final TextView investAmountText;
    public final TextView investPeriodText;
    public final TextView agreementText;
    public final TextView expectedReturnText;
    public final EditText captchaEdit;

    static {
        // The view in slot 0 contains the common_view_title include, and that include's binding is
        // stored in slot 1.
        includes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cpmc, 2);
        viewIdMap.put(R.id.jg, 3);
        viewIdMap.put(R.id.tzqx, 4);
        viewIdMap.put(R.id.syfs, 5);
        viewIdMap.put(R.id.yqbx, 6);
        viewIdMap.put(R.id.sxf, 7);
        viewIdMap.put(R.id.tzje, 8);
        viewIdMap.put(R.id.jymm, 9);
        viewIdMap.put(R.id.tv_wjmm, 10);
        viewIdMap.put(R.id.yzm, 11);
        viewIdMap.put(R.id.btnyzm, 12);
        viewIdMap.put(R.id.rem_btn_layout, 13);
        viewIdMap.put(R.id.check, 14);
        viewIdMap.put(R.id.xy, 15);
        viewIdMap.put(R.id.qr, 16);
    }

    public HgbPaymentBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // Walks the inflated hierarchy once; each cast below must match the view type the layout
        // declares at that slot, or a ClassCastException is thrown here.
        Object[] bindings = mapBindings(bindingComponent, view, 17, includes, viewIdMap);
        this.btnCaptcha = (Button) bindings[12];
        this.checkImage = (ImageView) bindings[14];
        this.productName = (TextView) bindings[2];
        this.priceText = (TextView) bindings[3];
        this.tradePasswordEdit = (EditText) bindings[9];
        this.includedTitle = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.includedTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has read it; setRootTag then stores this
        // binding on the view under its own tag key.
        this.rootLayout.setTag(null);
        this.confirmButton = (Button) bindings[16];
        this.rememberLayout = (LinearLayout) bindings[13];
        this.feeText = (TextView) bindings[7];
        this.modeText = (TextView) bindings[5];
        this.forgotPasswordText = (TextView) bindings[10];
        this.investAmountText = (TextView) bindings[8];
        this.investPeriodText = (TextView) bindings[4];
        this.agreementText = (TextView) bindings[15];
        this.expectedReturnText = (TextView) bindings[6];
        this.captchaEdit = (EditText) bindings[11];
        setRootTag(view);
        // Replaces the -1 set above with 2 (bit 1), marks the include dirty and schedules the
        // first executeBindings pass.
        invalidateAll();
    }

    public static HgbPaymentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including a missing one, fails this equals check and reaches the
        // exception, with "null" in the message when there is no tag.
        if ("layout/product_activity_hgb_payment_0".equals(view.getTag())) {
            return new HgbPaymentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setTitle(Title title) {
        this.title = title;
        // Repeated calls before a rebind only OR the same bit, so the include receives just the
        // most recent title.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Id 16 is the same id setVariable dispatches on.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The cast throws ClassCastException when the object for id 16 is not a Title; any other
        // id returns false so the caller can reject it.
        switch (variableId) {
            case 16:
                setTitle((Title) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to super, so no field change can ever require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags inside the lock means a setTitle that lands mid-pass sets
        // a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Title title = this.title;
        // Mask 3 matches bit 0 (title set) and bit 1 (invalidateAll). After construction the flags
        // are 2, and 2 & 3 = 2, so the title is pushed even when it is still null.
        if ((dirtyFlags & 3) != 0) {
            this.includedTitle.setTitle(title);
        }
        // Runs whatever the flags are, so changes pending inside the include are applied in the
        // same pass.
        executeBindingsOn(this.includedTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending bit 0; the title still reaches the
            // include because mask 3 also matches bit 1.
            this.dirtyFlags = 2;
        }
        this.includedTitle.invalidateAll();
        requestRebind();
    }
}
