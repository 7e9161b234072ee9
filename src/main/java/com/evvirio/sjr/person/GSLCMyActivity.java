/*
 * A menu screen titled 我的可转债, built from user_activity_lc_my through data binding. onCreate binds
 * the layout, stores the context and then sets the title. onClick translates four view ids into
 * activity classes passed to navigateTo and does nothing for any other id.
 */
package com.evvirio.sjr.person;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.binding.LcMyBinding;
import com.evvirio.sjr.person.product.GSLCAssetsActivity;
import com.evvirio.sjr.person.product.GSLCDaysApplyActivity;
import com.evvirio.sjr.person.product.GSLCInvestMyActivity;
import com.evvirio.sjr.person.product.GSLCProceedsActivity;

/**
 * 我的可转债页面
 */
public class GSLCMyActivity extends BaseActivity {

    private LcMyBinding binding;

    private Context activity;

    @Override
    protected void initView() {
        binding.setTitle(new Title("我的可转债", GSLCMyActivity.this));
    }

    /**
     * Only the view id is used; the tzjl and yhsy ids here lead to this product's own record
     * screens.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gslc:
                // 股市理财资产
                navigateTo(GSLCAssetsActivity.class);
                break;
            case R.id.tzjl:
                // 投资记录
                navigateTo(GSLCInvestMyActivity.class);
                break;
            case R.id.yhsy:
                // 用户收益
                navigateTo(GSLCProceedsActivity.class);
                break;
            case R.id.drsq:
                // 当日申请
                navigateTo(GSLCDaysApplyActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.user_activity_lc_my);
        activity = GSLCMyActivity.this;
        // Must follow the binding assignment, since initView writes the title into it.
        initView();
    }
}
