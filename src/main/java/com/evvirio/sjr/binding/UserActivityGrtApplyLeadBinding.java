/*
 * Binds the user_activity_grt_apply_lead layout. One tree walk caches the root, an included title
 * bar and twelve views, among them image views, text views, an EditText, a Button, a
 * RelativeLayout, an inner LinearLayout and a CustomGridView. Only the Title is data-bound:
 * setTitle sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings
 * clears the flags under the lock and, when either bit is set, forwards the Title to the title bar
 * before running the title bar's own pending work. The other views are left for the caller to fill
 * and wire.
 */
package com.evvirio.sjr.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.view.CustomGridView;

public class UserActivityGrtApplyLeadBinding extends android.databinding.ViewDataBinding {

    /**
     * Fourteen slots: the root at 0, the include at 1, and twelve id-matched views at 2 through
     * 13.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    private Title title;
    private final LinearLayout rootLayout;
    public final ImageView avatar;
    public final ImageView check;
    public final TextView fxjss;
    public final ImageView iv;
    public final LinearLayout remBtnLayout;
    public final TextView sf;
    public final Button submit;
    public final TextView tvTip;
    public final RelativeLayout tx;
    public final TextView tzfwxy;
    public final EditText xgyj;
    public final CustomGridView xlv;
    private final CommonViewTitleBinding commonViewTitle;

    static {
        includes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        viewsWithIds = new SparseIntArray();
        // Each put gives the slot that the constructor later casts; changing a view's type in the
        // layout without updating its cast fails with ClassCastException.
        viewsWithIds.put(R.id.iv, 2);
        viewsWithIds.put(R.id.tv_tip, 3);
        viewsWithIds.put(R.id.tx, 4);
        viewsWithIds.put(R.id.avatar, 5);
        viewsWithIds.put(R.id.sf, 6);
        viewsWithIds.put(R.id.xlv, 7);
        viewsWithIds.put(R.id.xgyj, 8);
        viewsWithIds.put(R.id.rem_btn_layout, 9);
        viewsWithIds.put(R.id.check, 10);
        viewsWithIds.put(R.id.tzfwxy, 11);
        viewsWithIds.put(R.id.fxjss, 12);
        viewsWithIds.put(R.id.submit, 13);
    }

    public UserActivityGrtApplyLeadBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed local fields, hence the constant false from onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewsWithIds);
        this.avatar = (ImageView) bindings[5];
        this.check = (ImageView) bindings[10];
        this.fxjss = (TextView) bindings[12];
        this.iv = (ImageView) bindings[2];
        this.commonViewTitle = (CommonViewTitleBinding) bindings[1];
        // Makes this binding the container of the title bar.
        setContainedBinding(this.commonViewTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.remBtnLayout = (LinearLayout) bindings[9];
        this.sf = (TextView) bindings[6];
        this.submit = (Button) bindings[13];
        this.tvTip = (TextView) bindings[3];
        this.tx = (RelativeLayout) bindings[4];
        this.tzfwxy = (TextView) bindings[11];
        this.xgyj = (EditText) bindings[8];
        this.xlv = (CustomGridView) bindings[7];
        setRootTag(root);
        // Kept last because it calls into commonViewTitle and must see every field assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any bit is still set, starting with 0x2 from the constructor.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also pending if the title bar has work of its own.
        if (commonViewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false and leave the Title unchanged.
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

    public void setTitle(Title Title) {
        this.title = Title;
        synchronized (this) {
            // Example: flags of 0 become 0x1; 0x1 & 0x3 = 0x1, so the next pass forwards the
            // Title, null included.
            dirtyFlags |= 0x1L;
        }
        // Id 16 matches the case in setVariable.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    public static UserActivityGrtApplyLeadBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check runs before construction, so a view with the wrong tag never reaches
        // mapBindings.
        if (!"layout/user_activity_grt_apply_lead_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserActivityGrtApplyLeadBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // The rebind bit alone is enough, since the 0x3 mask in executeBindings() contains it.
            dirtyFlags = 0x2L;
        }
        // Resets the title bar too, so it rebinds in full in the same pass.
        commonViewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and zeroed in one locked step; a setTitle arriving later sets a fresh bit and
            // schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Pushes whatever is stored now, even if it is unchanged since the last pass.
        final com.evvirio.sjr.bean.Title title = this.title;
        if ((dirtyFlags & 0x3L) != 0) {
            this.commonViewTitle.setTitle(title);
        }
        // The title bar runs its own bindings only after receiving the Title.
        executeBindingsOn(commonViewTitle);
    }
}
