/*
 * Binds the grt invest-to layout: a product name, a code text, an amount input and a submit
 * button, plus a Title variable passed on to the included common title layout. bind checks the
 * root tag before the constructor maps views with mapBindings and the static tables. Setter calls
 * mark mDirtyFlags and request a rebind, and executeBindings clears the flags, forwards the title
 * to the nested binding and runs it.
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

public class InvestToBinding extends ViewDataBinding {

    /**
     * 6 slots: the root at 0, the title include at 1, and four mapped views at 2 through 5.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(6);
    /**
     * R.id.xmmc goes to 2 as tvProductName, R.id.xmdm to 3 as tvCode, R.id.je to 4 as etAmount,
     * and R.id.submit to 5 as btnSubmit.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    // bit 0: title variable changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;
    /**
     * Read only in executeBindings and passed on, even when it is null.
     */
    private Title title;
    public final Button btnSubmit;
    public final EditText etAmount;
    private final LinearLayout rootLayout;
    public final TextView tvCode;
    public final TextView tvProductName;
    private final CommonViewTitleBinding titleBinding;

    static {
        // The root at slot 0 includes common_view_title, whose binding fills slot 1.
        INCLUDES.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        VIEWS_WITH_IDS.put(R.id.xmmc, 2);
        VIEWS_WITH_IDS.put(R.id.xmdm, 3);
        VIEWS_WITH_IDS.put(R.id.je, 4);
        VIEWS_WITH_IDS.put(R.id.submit, 5);
    }

    public InvestToBinding(DataBindingComponent bindingComponent, View view) {
        // No observed local fields.
        super(bindingComponent, view, 0);
        // Returns 6 entries; each cast depends on the view type at that index.
        Object[] bindings = mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS_WITH_IDS);
        this.etAmount = (EditText) bindings[4];
        this.titleBinding = (CommonViewTitleBinding) bindings[1];
        // Registers this binding as the container of the title binding, so the child's rebind
        // requests go through here.
        setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag makes a repeated bind on this root throw.
        this.rootLayout.setTag(null);
        this.btnSubmit = (Button) bindings[5];
        this.tvCode = (TextView) bindings[3];
        this.tvProductName = (TextView) bindings[2];
        setRootTag(view);
        // Starts fully dirty, so the first pass sends the current title to the child.
        invalidateAll();
    }

    public static InvestToBinding bind(View v, DataBindingComponent bindingComponent) {
        // A null or different tag is rejected with the exception below.
        if ("layout/product_activity_grt_invest_to_0".equals(v.getTag())) {
            return new InvestToBinding(bindingComponent, v);
        }
        throw new RuntimeException("view tag isn't correct on view:" + v.getTag());
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            // Bit 0 records the change, under the same lock as the reset in executeBindings.
            this.mDirtyFlags |= 1;
        }
        // Reported under id 16, the id that setVariable handles.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Id 16 goes to setTitle and returns true; every other id returns false.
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
     * Never reports a change, because nothing is observed.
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
        // Copies and zeroes the flags in one locked step.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Title title = this.title;
        // A non-zero value from mask 3 (1 from setTitle, 2 from invalidateAll) sends the title.
        if ((dirtyFlags & 3) != 0) {
            this.titleBinding.setTitle(title);
        }
        // Runs the child's pending work within this pass.
        executeBindingsOn(this.titleBinding);
    }

    /**
     * Pending if own flags are non-zero or the child still has work.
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
            // Assigns bit 1 alone, then invalidates the child before rebinding.
            this.mDirtyFlags = 2;
        }
        this.titleBinding.invalidateAll();
        requestRebind();
    }
}
