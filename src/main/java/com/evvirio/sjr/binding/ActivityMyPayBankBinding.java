/*
 * Binds a layout made of a root LinearLayout, an included title layout, an ImageView, two
 * TextViews and a HandyTextView. It observes the included title binding as local field 0. Dirty
 * bits track three separate events: a field-0 change from the included binding (1), a new Title
 * (2) and a full refresh (4). Each executeBindings pass reads and clears the bits atomically,
 * forwards the title when bit 2 or bit 4 is set, and then executes the included binding.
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

public class ActivityMyPayBankBinding extends ViewDataBinding {
    /**
     * Six slots: slot 0 is the root, slot 1 is the included title binding, and slots 2 to 5 are
     * bank_icon, bankmsg, bankmsg2 and outbank.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView bankIcon;
    public final TextView bankMsg2Text;
    public final TextView bankMsgText;
    public final CommonViewTitleBinding commonTitle;
    /**
     * Bit 1 means the included binding changed, bit 2 means the title was set, and bit 4 means
     * full invalidation. The value -1 lasts only until invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1;
    public final HandyTextView outBankText;
    private final LinearLayout rootLayout;
    private Title title;

    static {
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds.put(R.id.bank_icon, 2);
        sViewsWithIds.put(R.id.bankmsg, 3);
        sViewsWithIds.put(R.id.bankmsg2, 4);
        sViewsWithIds.put(R.id.outbank, 5);
    }

    public ActivityMyPayBankBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, which onFieldChange handles as the included title binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bankIcon = (ImageView) bindings[2];
        this.bankMsgText = (TextView) bindings[3];
        this.bankMsg2Text = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping; bind() is the method that checks the marker
        // tag.
        this.rootLayout.setTag(null);
        this.outBankText = (HandyTextView) bindings[5];
        this.commonTitle = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.commonTitle);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityMyPayBankBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view that does not carry this layout's marker tag.
        if ("layout/activity_my_pay_bank_0".equals(view.getTag())) {
            return new ActivityMyPayBankBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeCommonTitle(CommonViewTitleBinding commonViewTitleBinding, int fieldId) {
        // A change with field id 0 sets bit 1 and is reported as handled with true. Other field
        // ids leave the flags unchanged and return false.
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
        // Notifies property id 16, the same id that setVariable routes to setTitle.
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
        // Example: after invalidateAll the flags are 4, and 4 & 6 = 4, so the title is pushed. If
        // only bit 1 is set, 1 & 6 = 0 and this step is skipped.
        if ((dirtyFlags & 6) != 0) {
            this.commonTitle.setTitle(title);
        }
        executeBindingsOn(this.commonTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (this.commonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags with 4 and drops bits 1 and 2. That is harmless, because
            // bit 4 alone already makes the next pass push the title.
            this.mDirtyFlags = 4;
        }
        this.commonTitle.invalidateAll();
        requestRebind();
    }
}
