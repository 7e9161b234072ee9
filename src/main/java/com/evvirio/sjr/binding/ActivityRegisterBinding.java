/*
 * Binds the registration screen layout: it maps twenty-six view slots, exposes the inputs, hints,
 * buttons and labels as public fields, and passes one Title to the included header binding.
 * setTitle or setVariable(16) stores the Title and sets bit 0x2, and invalidateAll sets 0x4.
 * executeBindings forwards the Title to commonViewTitle when either bit is set and then runs the
 * header's own bindings. A change reported by the header sets 0x1, which only triggers the
 * header's pass.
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

public class ActivityRegisterBinding extends android.databinding.ViewDataBinding {

    /**
     * Slot 0 is the root, slot 1 the included common_view_title, and slots 2 to 25 are the views
     * listed in sViewsWithIds.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(26);
    private static final SparseIntArray sViewsWithIds;
    public final EditText againPwd;
    public final Button btnRegister;
    public final ImageView ivCheck;
    public final RelativeLayout editLayout;
    public final EditText etEmail;
    public final EditText etMobile;
    public final EditText etPwd;
    public final EditText etReferee;
    public final EditText etUsername;
    public final ImageView iv;
    private final RelativeLayout rootLayout;
    public final TextView phonecode;
    public final LinearLayout pwdHint;
    public final LinearLayout remBtnLayout;
    public final TextView rgjeLayout;
    public final TextView rgjeLayout1;
    public final TextView rgjeLayout2;
    public final TextView rgjeLayout3;
    public final TextView rhxy;
    public final Button sendVcode;
    public final TextView tvEmail;
    public final TextView tvReferee;
    public final TextView tvTip;
    public final LinearLayout usernameHint;
    public final EditText verCode;
    private Title title;
    public final CommonViewTitleBinding commonViewTitle;
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        // These slot numbers drive the constructor's casts, and several field names differ from
        // their ids. For example, R.id.check is slot 23 and becomes ivCheck, and
        // R.id.btn_regeister is slot 25 and becomes btnRegister.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.tv_tip, 3);
        sViewsWithIds.put(R.id.edit_layout, 4);
        sViewsWithIds.put(R.id.rgje_layout, 5);
        sViewsWithIds.put(R.id.et_username, 6);
        sViewsWithIds.put(R.id.username_hint, 7);
        sViewsWithIds.put(R.id.rgje_layout1, 8);
        sViewsWithIds.put(R.id.et_pwd, 9);
        sViewsWithIds.put(R.id.pwd_hint, 10);
        sViewsWithIds.put(R.id.rgje_layout2, 11);
        sViewsWithIds.put(R.id.again_pwd, 12);
        sViewsWithIds.put(R.id.rgje_layout3, 13);
        sViewsWithIds.put(R.id.et_mobile, 14);
        sViewsWithIds.put(R.id.tv_email, 15);
        sViewsWithIds.put(R.id.et_email, 16);
        sViewsWithIds.put(R.id.tv_referee, 17);
        sViewsWithIds.put(R.id.et_referee, 18);
        sViewsWithIds.put(R.id.phonecode, 19);
        sViewsWithIds.put(R.id.ver_code, 20);
        sViewsWithIds.put(R.id.send_vcode, 21);
        sViewsWithIds.put(R.id.rem_btn_layout, 22);
        sViewsWithIds.put(R.id.check, 23);
        sViewsWithIds.put(R.id.rhxy, 24);
        sViewsWithIds.put(R.id.btn_regeister, 25);
    }

    public ActivityRegisterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, which onFieldChange routes to onChangeCommonViewTitle.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.againPwd = (android.widget.EditText) bindings[12];
        this.btnRegister = (android.widget.Button) bindings[25];
        this.ivCheck = (android.widget.ImageView) bindings[23];
        this.editLayout = (android.widget.RelativeLayout) bindings[4];
        this.etEmail = (android.widget.EditText) bindings[16];
        this.etMobile = (android.widget.EditText) bindings[14];
        this.etPwd = (android.widget.EditText) bindings[9];
        this.etReferee = (android.widget.EditText) bindings[18];
        this.etUsername = (android.widget.EditText) bindings[6];
        this.commonViewTitle = (com.evvirio.sjr.binding.CommonViewTitleBinding) bindings[1];
        // setContainedBinding registers the header as a child binding. Its pending state is
        // checked in hasPendingBindings, and its bindings run from executeBindings.
        setContainedBinding(this.commonViewTitle);
        this.iv = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phonecode = (android.widget.TextView) bindings[19];
        this.pwdHint = (android.widget.LinearLayout) bindings[10];
        this.remBtnLayout = (android.widget.LinearLayout) bindings[22];
        this.rgjeLayout = (android.widget.TextView) bindings[5];
        this.rgjeLayout1 = (android.widget.TextView) bindings[8];
        this.rgjeLayout2 = (android.widget.TextView) bindings[11];
        this.rgjeLayout3 = (android.widget.TextView) bindings[13];
        this.rhxy = (android.widget.TextView) bindings[24];
        this.sendVcode = (android.widget.Button) bindings[21];
        this.tvEmail = (android.widget.TextView) bindings[15];
        this.tvReferee = (android.widget.TextView) bindings[17];
        this.tvTip = (android.widget.TextView) bindings[3];
        this.usernameHint = (android.widget.LinearLayout) bindings[7];
        this.verCode = (android.widget.EditText) bindings[20];
        setRootTag(root);
        // This sets only bit 0x4, so the first pass sends the still-null title to the header.
        invalidateAll();
    }

    public static ActivityRegisterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view's tag must equal this string exactly. Otherwise, including a null tag, a
        // RuntimeException is thrown and no binding is made.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
    /**
     * Field id 0 sets bit 0x1 and returns true. Other ids return false without marking anything
     * dirty.
     */
    private boolean onChangeCommonViewTitle(CommonViewTitleBinding CommonViewTitle, int id) {
        boolean result = false;
        switch (id) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                result = true;
                break;
            }
        }
        return result;
    }
    /**
     * Bit 0x2 is checked through the 0x6 mask in executeBindings, so the next pass forwards this
     * title.
     */
    public void setTitle(Title Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // This is the same variable id 16 that setVariable routes to setTitle.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 16 : {
                setTitle((Title) variable);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonViewTitle((CommonViewTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed while holding the lock, so bits set by another thread
        // during the pass wait for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Title title = this.title;
        // For example, flags 0x2 after setTitle give 0x2 & 0x6 = 2, so the header receives the
        // title. Flags 0x1 alone give 0 and skip this call.
        if ((dirtyFlags & 0x6L) != 0) {
            this.commonViewTitle.setTitle(title);
        }
        // The header's own pass always runs here, even when this binding's bits did not require a
        // new title.
        executeBindingsOn(commonViewTitle);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This reports true while either this binding or the included header has unapplied
        // changes.
        return commonViewTitle.hasPendingBindings();
    }
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are dropped. 0x4 alone still
                // passes the 0x6 check in executeBindings().
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated as well, so its views are rebuilt from scratch on the next
        // pass.
        commonViewTitle.invalidateAll();
        requestRebind();
    }
}
