/*
 * Shows the post-investment records passed in the "thgl" extra as a list; tapping one opens
 * WebViewActivity titled with the record's type name, with a detail page address built from its
 * product code and id.
 */
package com.evvirio.sjr.product;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.GrtInvestManageAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.GRTProductDetail;
import com.evvirio.sjr.binding.ProductActivityGrtInvestDetailInvestManageBinding;
import com.evvirio.sjr.view.WebViewActivity;

import java.util.List;

/**
 * 投后管理
 */
public class GRTInvestManageActivity extends BaseActivity{
    private Activity activity;
    private ProductActivityGrtInvestDetailInvestManageBinding binding;
    private List<GRTProductDetail.THGL> records;    // 投后管理信息

    @Override
    protected void initView() {
        binding.setTitle(new Title("投后管理", this));
        // The cast is unchecked, so the extra must hold a List of THGL records.
        records = (List<GRTProductDetail.THGL>) getIntent().getSerializableExtra("thgl");
        GrtInvestManageAdapter adapter = new GrtInvestManageAdapter(activity, records);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GRTProductDetail.THGL manage = (GRTProductDetail.THGL) parent.getAdapter().getItem(position);
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("name", manage.getPLLX_MC());
                // The query carries the tapped record's CPDM and ID, and WebViewActivity gets the
                // address under the "URL" key.
                intent.putExtra("URL", "https://portal.example/page/app/xmdetail/xxpl_appDetail?cpdm=" + manage.getCPDM() + "&id=" + manage.getID());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_grt_invest_detail_invest_manage);
        activity = this;
        initView();
    }
}
