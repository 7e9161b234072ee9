/*
 * Binds a payment confirmation form with a password EditText, a confirm button, a check image, a
 * tappable layout and several TextViews, across 12 binding slots, plus the common_view_title
 * include. bind() checks the root's layout tag, and the constructor maps the slots and invalidates
 * everything. A Title set through setTitle or setVariable(16) marks bit 0 and requests a rebind;
 * executeBindings then hands it to the include and flushes the include. dirtyFlags carries the
 * state between these calls and is read and cleared under synchronized(this).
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

public class MyproPaymentBinding extends ViewDataBinding {
    public final ImageView checkImage;
    public final TextView cpNameText;
    public final EditText passwordEdit;
    private final CommonViewTitleBinding includedTitle;
    private final LinearLayout rootLayout;
    private Title title;
    // bit 0: title changed, bit 1: full rebind requested
    private long dirtyFlags;
    public final Button qrButton;
    public final LinearLayout rememberLayout;
    public final TextView feeText;
    public final TextView remainingRateText;
    public final TextView forgotPasswordText;
    public final TextView lockPeriodText;
    public final TextView payAmountText;
    /**
     * 12 slots: root in 0, the include binding in 1, and 10 id-mapped views in 2 to 11.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(12);
    /**
     * The value stored for each id is the slot the constructor reads; for example, R.id.qr maps to
     * slot 11, which becomes qrButton.
     */
    private static final SparseIntArray viewIdMap;

    static {
        // The slot 0 view contains the include, whose binding fills slot 1.
        includes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cpmc, 2);
        viewIdMap.put(R.id.zrbj, 3);
        viewIdMap.put(R.id.sykzrbj, 4);
        viewIdMap.put(R.id.sxf, 5);
        viewIdMap.put(R.id.zrjg, 6);
        viewIdMap.put(R.id.jymm, 7);
        viewIdMap.put(R.id.tv_wjmm, 8);
        viewIdMap.put(R.id.rem_btn_layout, 9);
        viewIdMap.put(R.id.check, 10);
        viewIdMap.put(R.id.qr, 11);
    }

    public MyproPaymentBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        // Every cast below depends on the layout's view type at that slot; for example, slot 10
        // must be an ImageView or this constructor throws.
        Object[] bindings = mapBindings(bindingComponent, view, 12, includes, viewIdMap);
        this.checkImage = (ImageView) bindings[10];
        this.cpNameText = (TextView) bindings[2];
        this.passwordEdit = (EditText) bindings[7];
        this.includedTitle = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.includedTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the tag bind() matched; setRootTag then attaches this binding to the view.
        this.rootLayout.setTag(null);
        this.qrButton = (Button) bindings[11];
        this.rememberLayout = (LinearLayout) bindings[9];
        this.feeText = (TextView) bindings[5];
        this.remainingRateText = (TextView) bindings[4];
        this.forgotPasswordText = (TextView) bindings[8];
        this.lockPeriodText = (TextView) bindings[3];
        this.payAmountText = (TextView) bindings[6];
        setRootTag(view);
        invalidateAll();
    }

    public static MyproPaymentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including none, ends in the RuntimeException below.
        if ("layout/product_activity_mypro_payment_0".equals(view.getTag())) {
            return new MyproPaymentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            // Several calls before a rebind collapse into one bit, so only the latest title
            // reaches the include.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than 16 return false; a non-Title object under id 16 throws
        // ClassCastException.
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
        // With 0 observed fields passed to super, there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy and reset share one lock, so a setTitle during the pass sets a fresh bit
            // and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Title title = this.title;
        // Mask 3 picks up bit 0 and bit 1; for example, flags 2 from invalidateAll gives 2 & 3 = 2
        // and pushes the title.
        if ((dirtyFlags & 3) != 0) {
            this.includedTitle.setTitle(title);
        }
        // Applies the include's pending changes whatever the flags held.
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
            // Overwrites rather than ORs; the title is still resent because mask 3 matches bit 1.
            this.dirtyFlags = 2;
        }
        this.includedTitle.invalidateAll();
        requestRebind();
    }
}
