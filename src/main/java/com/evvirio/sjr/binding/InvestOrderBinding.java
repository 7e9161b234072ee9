/*
 * Binds the grt invest order layout: it holds references to an icon, a tip text, the product name,
 * amount and remark inputs and a submit button, and forwards a Title variable to the included
 * common title layout. bind checks the root tag, and the constructor resolves the views with
 * mapBindings and the static tables. setTitle and invalidateAll mark mDirtyFlags and request a
 * rebind. executeBindings then clears the flags, gives the title to the nested binding and runs
 * it.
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

public class InvestOrderBinding extends ViewDataBinding {

    /**
     * 8 slots: the root at 0, the title include at 1, and six id-mapped views at 2 through 7.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(8);
    /**
     * Id-to-index map read by the constructor: R.id.je goes to 5 as etAmount, R.id.xgyj to 6 as
     * etRemark, and R.id.submit to 7 as btnSubmit.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    // bit 0: title variable changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;
    /**
     * Title waiting for executeBindings, the only place it is read.
     */
    private Title title;
    public final Button btnSubmit;
    public final EditText etAmount;
    public final EditText etRemark;
    public final ImageView ivIcon;
    private final LinearLayout rootLayout;
    public final TextView tvProductName;
    public final TextView tvTip;
    /**
     * Private binding of the included title layout.
     */
    private final CommonViewTitleBinding titleBinding;

    static {
        // The root at slot 0 includes common_view_title, whose binding lands in slot 1.
        INCLUDES.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        VIEWS_WITH_IDS.put(R.id.iv, 2);
        VIEWS_WITH_IDS.put(R.id.tv_tip, 3);
        VIEWS_WITH_IDS.put(R.id.xmmc, 4);
        VIEWS_WITH_IDS.put(R.id.je, 5);
        VIEWS_WITH_IDS.put(R.id.xgyj, 6);
        VIEWS_WITH_IDS.put(R.id.submit, 7);
    }

    public InvestOrderBinding(DataBindingComponent bindingComponent, View view) {
        // Zero observed local fields, so onFieldChange has nothing to dispatch.
        super(bindingComponent, view, 0);
        // Returns 8 entries, each cast below to the type its field declares.
        Object[] bindings = mapBindings(bindingComponent, view, 8, INCLUDES, VIEWS_WITH_IDS);
        this.ivIcon = (ImageView) bindings[2];
        this.etAmount = (EditText) bindings[5];
        this.titleBinding = (CommonViewTitleBinding) bindings[1];
        // Registers this binding as the container of the title binding, so the child's rebind
        // requests go through here.
        setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // A second bind on this root then fails the tag check.
        this.rootLayout.setTag(null);
        this.btnSubmit = (Button) bindings[7];
        this.tvTip = (TextView) bindings[3];
        this.etRemark = (EditText) bindings[6];
        this.tvProductName = (TextView) bindings[4];
        setRootTag(view);
        // Starts fully dirty, so the first pass sends the title, possibly null, to the child.
        invalidateAll();
    }

    public static InvestOrderBinding bind(View v, DataBindingComponent bindingComponent) {
        // A null or different tag falls through to the exception.
        if ("layout/product_activity_grt_invest_order_0".equals(v.getTag())) {
            return new InvestOrderBinding(bindingComponent, v);
        }
        throw new RuntimeException("view tag isn't correct on view:" + v.getTag());
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            // Bit 0 marks the title as changed, under the lock that executeBindings also holds.
            this.mDirtyFlags |= 1;
        }
        // Id 16 is the variable id that setVariable maps to the title.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Only id 16 is accepted, cast to Title; any other id returns false without effect.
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
     * Always returns false, since no local fields are observed.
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
        // The snapshot-and-clear keeps later setter calls for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Title title = this.title;
        // Flags of 1 (setTitle) or 2 (invalidateAll) both pass mask 3, so the title is pushed.
        if ((dirtyFlags & 3) != 0) {
            this.titleBinding.setTitle(title);
        }
        // Runs the child's pending work now, in this pass.
        executeBindingsOn(this.titleBinding);
    }

    /**
     * Pending if any own bit is set or the child has pending work.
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
            // Resets the flags to bit 1 alone, then invalidates the child too.
            this.mDirtyFlags = 2;
        }
        this.titleBinding.invalidateAll();
        requestRebind();
    }
}
