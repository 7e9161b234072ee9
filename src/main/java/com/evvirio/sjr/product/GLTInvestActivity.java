/*
 * Shows a "coming soon" screen whose title and message are picked by the "pro" intent extra.
 */
package com.evvirio.sjr.product;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.binding.ActivityGltinvestBinding;

/**
 * 产品即将上线提示Activity
 */
public class GLTInvestActivity extends BaseActivity {
	 /**
	  * 布局
	  */
     private ActivityGltinvestBinding binding;		
	 /**
	  * 上下文
	  */
     private Context context;
	/**
	 * 初始化基本界面
	 */
	@Override
	protected void initView() {
		String pro = getIntent().getStringExtra("pro");
		String title = "";
		String jqqd = "";
		// The three checks are independent. A value matching none of them leaves the title and
		// message empty, and a missing extra makes equals throw.
		if(pro.equals("grt")) {
			title = "股融通";
			jqqd = "股融通项目即将上线……";
		}
		if(pro.equals("zcjy")) {
			title = "资产交易";
			jqqd = "资产交易即将上线……";
		}
		if(pro.equals("smz")) {
			title = "我的可转债";
			jqqd = "我的可转债即将上线……";
		}
		binding.setTitle(new Title(title, this));
		binding.jqqd.setText(jqqd);
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// binding must be assigned before initView, because initView writes through it.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_gltinvest);
		context = this;
		initView();
	}

}
