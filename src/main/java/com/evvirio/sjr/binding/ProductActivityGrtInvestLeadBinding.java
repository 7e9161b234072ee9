/*
 * Binds a form-style LinearLayout screen, mapping an included title bar, an image, text views,
 * three EditText inputs and a submit Button into fields for callers. The only bound variable is a
 * Title, which setTitle stores and flags with bit 0x1 before requesting a rebind. executeBindings
 * clears the flags under a lock, hands the title to the title bar whenever the title or
 * full-rebind bit is set, and then runs the title bar's own bindings. Callers read and write the
 * inputs directly through the public fields.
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

public class ProductActivityGrtInvestLeadBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: the root at 0, the included title bar at 1, and the eight id-mapped views at
        // 2 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.tv_tip, 3);
        sViewsWithIds.put(R.id.xmmc, 4);
        sViewsWithIds.put(R.id.xmdm, 5);
        sViewsWithIds.put(R.id.je, 6);
        sViewsWithIds.put(R.id.zy, 7);
        sViewsWithIds.put(R.id.bz, 8);
        sViewsWithIds.put(R.id.submit, 9);
    }

    public final EditText amountInput;
    public final EditText bzInput;
    public final TextView codeText;
    public final ImageView iconImage;
    public final TextView nameText;
    public final Button submitButton;
    public final TextView tipText;
    private Title title;
    private final LinearLayout rootLayout;
    private final CommonViewTitleBinding titleBar;
    public final EditText zyInput;

    private long dirtyFlags = -1;

    public ProductActivityGrtInvestLeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The constructor's assignments use the same slot numbers that sViewsWithIds gave each id,
        // so changing the layout means changing both places together.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bzInput = (EditText) bindings[8];
        this.iconImage = (ImageView) bindings[2];
        this.amountInput = (EditText) bindings[6];
        this.titleBar = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[9];
        this.tipText = (TextView) bindings[3];
        this.codeText = (TextView) bindings[5];
        this.nameText = (TextView) bindings[4];
        this.zyInput = (EditText) bindings[7];
        setRootTag(root);
        // Comes last because invalidateAll calls titleBar.invalidateAll, which needs titleBar
        // assigned.
        invalidateAll();
    }

    public static ProductActivityGrtInvestLeadBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/product_activity_grt_invest_lead_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductActivityGrtInvestLeadBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    public void setTitle(Title Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announcing id 16 lets listeners of this binding learn that the title changed, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 16:
                setTitle((Title) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Title Title = this.title;

        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setTitle(Title);
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the title bar count as well.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, so any pending 0x1 is replaced. The title is still
            // pushed, since 0x2 also passes the 0x3 test in executeBindings.
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }
}
