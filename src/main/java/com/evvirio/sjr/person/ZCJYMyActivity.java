/*
 * Shows the "my asset trading" screen through data binding. onCreate sets the layout with
 * DataBindingUtil, which returns the binding, and then initView gives that binding its Title.
 * initView must run after setContentView, because binding is null before then.
 */
package com.evvirio.sjr.person;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.binding.ZcjyMyBinding;

public class ZCJYMyActivity extends BaseActivity {

	// 页面布局名数据绑定
	private ZcjyMyBinding binding;

	// 上下文环境
	private Context context;

	// --------------------------------------------------------------------------

	@Override
	protected void initView() {
		// 设置页面标题
		binding.setTitle(new Title("我的资产交易", this));
	}

	/**
	 * 点击事件
	 */
	public void onClick(View v) {
		// No view id is matched, so every click falls through to default and does nothing.
		switch (v.getId()) {

		default:
			break;
		}
	}

	// --------------------------------------------------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取Binding
		binding = DataBindingUtil.setContentView(this, R.layout.user_activity_zcjy_my);

		context = this;

		initView();
	}
}
