/*
 * Confirmation screen shown after a permission application. It binds its title on creation and
 * finishes when the close control is tapped, which returns to the screen below it on the back
 * stack.
 */
package com.evvirio.sjr.person.permission;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.binding.PermissionSuccActivityBinding;

/**
 * 申请成功
 */
public class PermissionSuccActivity extends BaseActivity {
    private PermissionSuccActivityBinding binding;
    private Context context;


    @Override
    protected void initView() {
        binding.setTitle(new Title("申请权限成功",this));

    }

    /**
     * Called from the layout; it does no work beyond finish().
     */
    public void close(View view){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.person_activity_permission_succ);
        context = this;
        initView();
    }
}
