/*
 * Binds a layout made of a root LinearLayout, an included title layout and seven views found by
 * id: two EditTexts, a Button, three TextViews and a RelativeLayout. Most of these views are
 * exposed as public final fields, and the only bound data is a Title that is forwarded to the
 * included title binding. Construction maps the views and invalidates everything. A Title arriving
 * through setTitle or setVariable sets a dirty bit, and the next executeBindings pass consumes
 * that bit to update the included binding.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Nine slots: slot 0 is the root LinearLayout, slot 1 is the included title binding, and slots
     * 2 to 8 match the ids put into sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout editLayout;
    public final Button loginButton;
    public final TextView lostPwdText;
    private final CommonViewTitleBinding commonTitle;
    /**
     * Bit values: 1 means the title changed and 2 means everything must refresh. invalidateAll in
     * the constructor sets the flags to exactly 2.
     */
    private long mDirtyFlags = -1;
    public final LinearLayout rootLayout;
    public final TextView rgjeLayout;
    public final TextView rgjeLayoutSecond;
    private Title title;
    public final EditText usernameEdit;
    public final EditText userpwdEdit;

    static {
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds.put(R.id.edit_layout, 2);
        sViewsWithIds.put(R.id.rgje_layout, 3);
        sViewsWithIds.put(R.id.et_username, 4);
        sViewsWithIds.put(R.id.rgje_layout123, 5);
        sViewsWithIds.put(R.id.et_userpwd, 6);
        sViewsWithIds.put(R.id.btn_login, 7);
        sViewsWithIds.put(R.id.lostpwd, 8);
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below relies on the view at that slot having the matching widget type.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.loginButton = (Button) bindings[7];
        this.editLayout = (RelativeLayout) bindings[2];
        this.usernameEdit = (EditText) bindings[4];
        this.userpwdEdit = (EditText) bindings[6];
        this.lostPwdText = (TextView) bindings[8];
        this.commonTitle = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.commonTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rgjeLayout = (TextView) bindings[3];
        this.rgjeLayoutSecond = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact marker tag is rejected with a RuntimeException rather than
        // bound.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setTitle(Title title) {
        // The field is written before the dirty bit is set. executeBindings reads the field only
        // after it has taken the bits, so it sees this value.
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 16 is routed to setTitle, and the cast throws if that id carries something other
        // than a Title. Every other id returns false.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means that a setTitle arriving during the
        // pass sets a fresh bit. That bit then gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Title title = this.title;
        // With flags 1 (title set) or 2 (full refresh), the AND with 3 is non-zero and the title
        // is pushed. With 0, it is skipped.
        if ((dirtyFlags & 3) != 0) {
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
        if (this.commonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The included binding is invalidated as well, so its views also refresh on the next pass.
        this.commonTitle.invalidateAll();
        requestRebind();
    }
}
