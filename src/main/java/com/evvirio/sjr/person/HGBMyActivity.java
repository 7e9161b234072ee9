/*
 * Personal menu for 回购宝: onCreate binds user_activity_hgb_my, stores the activity as context and
 * sets the title through initView, in that order because initView uses the binding. onClick maps
 * five view ids (quotes, payables, holdings, investments, earnings) onto activity classes given to
 * navigateTo. Unknown ids are ignored.
 */
package com.evvirio.sjr.person;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.binding.HgbMyBinding;
import com.evvirio.sjr.person.product.HGBMyHGBActivity;
import com.evvirio.sjr.person.product.HGBMyInvestActivity;
import com.evvirio.sjr.person.product.HGBOfferActivity;
import com.evvirio.sjr.person.product.HGBPayActivity;
import com.evvirio.sjr.person.product.HGBProceedsActivity;

/**
 * 回购宝个人中心
 */
public class HGBMyActivity extends BaseActivity {

    private HgbMyBinding binding;

    private Context activity;

    @Override
    protected void initView() {
        binding.setTitle(new Title("我的回购宝", HGBMyActivity.this));
    }

    /**
     * Selection is by view id alone; the switch has no default, so other views do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rzbj:
                // 融资报价
                navigateTo(HGBOfferActivity.class);
                break;
            case R.id.wdyf:
                // 我的应付
                navigateTo(HGBPayActivity.class);
                break;
            case R.id.wdhgb:
                // 我的回购宝
                navigateTo(HGBMyHGBActivity.class);
                break;
            case R.id.tzjl:
                // 投资记录
                navigateTo(HGBMyInvestActivity.class);
                break;
            case R.id.yhsy:
                // 用户收益
                navigateTo(HGBProceedsActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.user_activity_hgb_my);
        activity = HGBMyActivity.this;
        // Runs after binding is set, which initView depends on.
        initView();
    }
}
