/*
 * Binds a layout made of a root LinearLayout, an included title layout and eight views found by
 * id: an ImageView, TextViews, a HandyTextView and a LinearLayout. Unlike a binding with no
 * observed fields, it watches the included title binding as local field 0. A change reported by
 * the included binding with field id 0 sets dirty bit 1, setTitle sets bit 2, and invalidateAll
 * sets bit 4. executeBindings consumes the bits under the lock, forwards the title only when bit 2
 * or bit 4 is present, and always lets the included binding run its own pending work.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.view.HandyTextView;

public class ActivityMyBankBinding extends ViewDataBinding {
    /**
     * Ten slots: slot 0 is the root, slot 1 is the included title binding, and slots 2 to 9 are
     * the ids registered below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView bankIcon;
    public final TextView bankMsg2Text;
    public final TextView bankMsgText;
    public final CommonViewTitleBinding commonTitle;
    public final TextView jyzxdmText;
    /**
     * Three bits: 1 means the included binding reported a change, 2 means the title was set, and 4
     * means a full refresh. The constructor's invalidateAll replaces the initial -1 with 4.
     */
    private long mDirtyFlags = -1;
    public final HandyTextView outBankText;
    private final LinearLayout rootLayout;
    private Title title;
    public final TextView ybdStrText;
    public final LinearLayout yubangdingLayout;
    public final TextView zjzhText;

    static {
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds.put(R.id.bank_icon, 2);
        sViewsWithIds.put(R.id.bankmsg, 3);
        sViewsWithIds.put(R.id.bankmsg2, 4);
        sViewsWithIds.put(R.id.ybd_str, 5);
        sViewsWithIds.put(R.id.outbank, 6);
        sViewsWithIds.put(R.id.yubangding, 7);
        sViewsWithIds.put(R.id.zjzh, 8);
        sViewsWithIds.put(R.id.jyzxdm, 9);
    }

    public ActivityMyBankBinding(DataBindingComponent bindingComponent, View root) {
        // The count 1 reserves one observed local field. onFieldChange maps that field, id 0, to
        // the included title binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bankIcon = (ImageView) bindings[2];
        this.bankMsgText = (TextView) bindings[3];
        this.bankMsg2Text = (TextView) bindings[4];
        this.jyzxdmText = (TextView) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.outBankText = (HandyTextView) bindings[6];
        this.commonTitle = (CommonViewTitleBinding) bindings[1];
        // Registering the included binding makes it part of this binding's rebind and pending-work
        // checks.
        setContainedBinding(this.commonTitle);
        this.ybdStrText = (TextView) bindings[5];
        this.yubangdingLayout = (LinearLayout) bindings[7];
        this.zjzhText = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityMyBankBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_my_bank_0".equals(view.getTag())) {
            return new ActivityMyBankBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Only field id 0 from the included binding marks bit 1 and returns true. Any other field id
     * is ignored and returns false.
     */
    private boolean onChangeCommonTitle(CommonViewTitleBinding commonViewTitleBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title binding; any other local id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeCommonTitle((CommonViewTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Title title = this.title;
        // Mask 6 picks bits 2 and 4. For example, flags 2 after setTitle give 2 & 6 = 2, so the
        // title is pushed. Flags 1 from an included-binding change alone give 1 & 6 = 0, so the
        // title is not re-pushed.
        if ((dirtyFlags & 6) != 0) {
            this.commonTitle.setTitle(title);
        }
        // Called even when the mask above is zero, so the included binding still applies its own
        // changes.
        executeBindingsOn(this.commonTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included binding keeps this binding reported as pending.
        if (this.commonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any other pending bits rather than adding to them. Because 4
            // passes mask 6, the title is re-pushed anyway.
            this.mDirtyFlags = 4;
        }
        this.commonTitle.invalidateAll();
        requestRebind();
    }
}
