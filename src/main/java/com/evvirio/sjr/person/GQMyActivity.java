/*
 * A menu screen for 我的股权: it inflates user_activity_gq_my through data binding, sets the title and
 * turns taps into navigation. onClick maps each of five view ids to an activity class passed to
 * navigateTo, and the default branch ignores any other id. onCreate must set binding before
 * initView runs, because initView writes the title into it.
 */
package com.evvirio.sjr.person;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.binding.UserActivityGqMyBinding;
import com.evvirio.sjr.person.product.GQFreezeActivity;
import com.evvirio.sjr.person.product.GQHistoryDelegateActivity;
import com.evvirio.sjr.person.product.GQProductActivity;
import com.evvirio.sjr.person.product.GQTodayDelegateActivity;
import com.evvirio.sjr.person.product.GQTransferRecordActivity;

public class GQMyActivity extends BaseActivity {

    private Context activity;

    private UserActivityGqMyBinding binding;

    @Override
    protected void initView() {
        binding.setTitle(new Title("我的股权", GQMyActivity.this));
    }

    /**
     * Only the tapped view's id is read, so any view carrying one of these ids leads to the same
     * screen.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gqzc:
                // 股权资产
                navigateTo(GQProductActivity.class);
                break;
            case R.id.lswt:
                // 历史委托
                navigateTo(GQHistoryDelegateActivity.class);
                break;
            case R.id.drwt:
                // 当日委托
                navigateTo(GQTodayDelegateActivity.class);
                break;
            case R.id.djmx:
                // 冻结明细
                navigateTo(GQFreezeActivity.class);
                break;
            case R.id.cjjl:
                // 成交记录
                navigateTo(GQTransferRecordActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.user_activity_gq_my);
        activity = GQMyActivity.this;
        // Called last so that binding and the stored context are already in place.
        initView();
    }
}
