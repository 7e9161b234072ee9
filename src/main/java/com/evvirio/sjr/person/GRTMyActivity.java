/*
 * A menu screen for 我的股融通: onCreate inflates user_activity_grt_my with data binding, stores the
 * context and sets the title through initView. onClick looks at the tapped view's id and hands one
 * of five activity classes to navigateTo. Ids not listed are ignored.
 */
package com.evvirio.sjr.person;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.binding.UserActivityGrtMyBinding;
import com.evvirio.sjr.person.product.GRTApplyLeadActivity;
import com.evvirio.sjr.person.product.GRTCancelRecordActivity;
import com.evvirio.sjr.person.product.GRTInvestRecordActivity;
import com.evvirio.sjr.person.product.GRTLeadRecordActivity;
import com.evvirio.sjr.person.product.GRTOrderRecordActivity;

/**
 * 我的股融通页面
 */
public class GRTMyActivity extends BaseActivity {

    private UserActivityGrtMyBinding binding;

    private Context activity;

    @Override
    protected void initView() {
        binding.setTitle(new Title("我的股融通", GRTMyActivity.this));
    }

    /**
     * Each of the five ids maps one to one onto a record or application screen. The switch has no
     * default, so any other id falls through with no effect.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wdtz:
                navigateTo(GRTInvestRecordActivity.class);
                break;
            case R.id.cdjl:
                navigateTo(GRTCancelRecordActivity.class);
                break;
            case R.id.sqrtr:
                navigateTo(GRTApplyLeadActivity.class);
                break;
            case R.id.ltsqjl:
                navigateTo(GRTLeadRecordActivity.class);
                break;
            case R.id.yyrgjl:
                navigateTo(GRTOrderRecordActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.user_activity_grt_my);
        activity = GRTMyActivity.this;
        // initView needs binding, so it runs after the layout is bound.
        initView();
    }
}
