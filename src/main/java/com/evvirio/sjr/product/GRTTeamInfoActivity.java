/*
 * Lists a product's team members through GrtProductTeamAdapter; the members arrive ready-made in
 * the "tdxx" intent extra, and no request is made.
 */
package com.evvirio.sjr.product;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.GrtProductTeamAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.GRTProductDetail;
import com.evvirio.sjr.binding.ProductActivityGrtInvestDetailTeamlBinding;

import java.util.List;

public class GRTTeamInfoActivity extends BaseActivity {
    private Activity activity;
    private ProductActivityGrtInvestDetailTeamlBinding binding;
    private List<GRTProductDetail.TDXX> teamMembers;

    @Override
    protected void initView() {
        binding.setTitle(new Title("团队信息", this));
        Intent intent = getIntent();

        // Unchecked cast: the extra must be a serializable list of TDXX entries, because the
        // adapter receives it as it is.
        teamMembers = (List<GRTProductDetail.TDXX>) intent.getSerializableExtra("tdxx");

        GrtProductTeamAdapter adapter = new GrtProductTeamAdapter(activity, teamMembers);
        binding.listView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_grt_invest_detail_teaml);
        // activity must be set before initView, which gives it to the adapter as its context.
        activity = this;
        initView();
    }
}
