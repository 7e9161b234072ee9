/*
 * Binds a payment form with two EditTexts, a button, five TextViews and a nested LinearLayout,
 * across 11 binding slots, plus the common_view_title include. bind() checks the root's layout
 * tag, and the constructor maps the slots and invalidates everything. The only bindable variable
 * is a Title: setTitle stores it and sets a dirty bit, and executeBindings forwards it to the
 * include. dirtyFlags is shared by those methods and is read and cleared under synchronized(this).
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class InvestPayBinding extends ViewDataBinding {
    public final Button loginButton;
    public final EditText passwordEdit;
    public final EditText numberEdit;
    public final LinearLayout ll2Layout;
    private final CommonViewTitleBinding includedTitle;
    private final LinearLayout rootLayout;
    private Title title;
    // bit 0: title changed, bit 1: full rebind requested
    private long dirtyFlags;
    public final TextView cpNameText;
    public final TextView availableFundsText;
    public final TextView balanceText;
    public final TextView rateText;
    public final TextView periodText;
    /**
     * Holds 11 slots: root in 0, the include binding in 1, and the 9 id-mapped views in 2 to 10.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(11);
    /**
     * Each id's value is the index the constructor casts; for example, R.id.btn_login lands in
     * slot 10 as loginButton.
     */
    private static final SparseIntArray viewIdMap;

    static {
        // The view in slot 0 contains the include, and its binding fills slot 1.
        includes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_cpmc, 2);
        viewIdMap.put(R.id.tv_tzqx, 3);
        viewIdMap.put(R.id.tv_syl, 4);
        viewIdMap.put(R.id.tv_syed, 5);
        viewIdMap.put(R.id.et_jymm, 6);
        viewIdMap.put(R.id.ll2, 7);
        viewIdMap.put(R.id.et_num, 8);
        viewIdMap.put(R.id.tv_kyzj, 9);
        viewIdMap.put(R.id.btn_login, 10);
    }

    public InvestPayBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        // A cast below throws ClassCastException if the layout's type at that slot differs; for
        // example, slot 6 must be an EditText.
        Object[] bindings = mapBindings(bindingComponent, view, 11, includes, viewIdMap);
        this.loginButton = (Button) bindings[10];
        this.passwordEdit = (EditText) bindings[6];
        this.numberEdit = (EditText) bindings[8];
        this.ll2Layout = (LinearLayout) bindings[7];
        this.includedTitle = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.includedTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is consumed and cleared; setRootTag then attaches this binding to
        // the view.
        this.rootLayout.setTag(null);
        this.cpNameText = (TextView) bindings[2];
        this.availableFundsText = (TextView) bindings[9];
        this.balanceText = (TextView) bindings[5];
        this.rateText = (TextView) bindings[4];
        this.periodText = (TextView) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    public static InvestPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the product_activity_invest_pay tag passes; any other tag or a null tag throws.
        if ("layout/product_activity_invest_pay_0".equals(view.getTag())) {
            return new InvestPayBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            // Repeated calls before a rebind keep one bit set, so the include ends up with the
            // newest title.
            this.dirtyFlags |= 1;
        }
        // This uses the same id 16 that setVariable accepts.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-Title object under id 16 throws ClassCastException; other ids return false.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing while holding the lock lets a concurrent setTitle set a fresh bit and
            // request another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Title title = this.title;
        // Mask 3 covers bit 0 (setTitle) and bit 1 (invalidateAll); for example, flags 3 gives 3 &
        // 3 = 3, so the title is pushed once.
        if ((dirtyFlags & 3) != 0) {
            this.includedTitle.setTitle(title);
        }
        // The include's pending work is always applied in this pass.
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
            // Writes 2 outright; any pending bit 0 is dropped, but mask 3 still forwards the
            // title.
            this.dirtyFlags = 2;
        }
        this.includedTitle.invalidateAll();
        requestRebind();
    }
}
