/*
 * Shows a fixed confirmation screen after a transfer request, binding a Title with its heading
 * text, and closes when onClick is called with any view.
 */
package com.evvirio.sjr.person.product;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.binding.TransferSuccessActivityBinding;
import com.evvirio.sjr.bean.Title;

public class TransferSuccActivity extends BaseActivity{
	private TransferSuccessActivityBinding binding;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this,R.layout.product_activity_transfer_succss);
		activity =this;
		initView();
	}
	private Activity activity;
	@Override
	protected void initView() {
		binding.setTitle(new Title("转让申请成功",this));
	}


	/**
	 * Public with a View parameter, which matches a click-handler signature; it ignores which view
	 * was clicked.
	 */
	public void onClick(View v){
		this.finish();
	}
}
