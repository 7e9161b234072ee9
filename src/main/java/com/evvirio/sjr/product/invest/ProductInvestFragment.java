/*
 * Shows a paged, sortable, filterable list of ProductInvestNew items in an XListView, loaded by
 * POST through xUtils and parsed with Gson. Pull-to-refresh, load-more, the sort headers and the
 * filter screen all change shared state (pageNo, sortType, sortName and the lower/upper bound
 * strings) and then call initData. initData sends that state, and its callback replaces or extends
 * the list. Sort taps go through a Handler that resets to page one, sets the sort fields and
 * recolors and retitles the headers. onCreateView must run before onStart, because initView
 * creates the list and adapter that the first response fills.
 */
package com.evvirio.sjr.product.invest;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.ProductInvestNewAdapter;
import com.evvirio.sjr.base.BaseFragment;
import com.evvirio.sjr.binding.ProductFrgmInvestBinding;
import com.evvirio.sjr.bean.gsonbean.GslcLb;
import com.evvirio.sjr.bean.gsonbean.ProductInvestNew;
import com.evvirio.sjr.product.GSLCDetailActivity;
import com.evvirio.sjr.product.GSLCFilterActivity;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.DateUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.view.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//投资Fragment
public class ProductInvestFragment extends BaseFragment implements View.OnClickListener, XListView.XListViewListener {

	/**
	 * Set in onCreateView; every other method reaches the views through it, so none of them may
	 * run before the view is inflated.
	 */
	private ProductFrgmInvestBinding binding;

	private Context mContext;
	/**
	 * Backing list shared with the adapter: the response callback clears it for a page-1 response,
	 * appends otherwise, then notifies the adapter.
	 */
	private List<ProductInvestNew> productList;
	private ProductInvestNewAdapter adapter;

	/***
	 * 过滤
	 */
	private String gzllFilter = "";// 过滤
	private String qxFilter = "";// 过滤
	/**
	 * Replaced in onStart when the host activity's intent carries a GslcLb; it is handed only to
	 * the filter screen and is not part of the list request.
	 */
	private String gqlbFilter = "98";// 过滤

	private String qtjeFilter = "";// 过滤
	/**
	 * Direction flags, one per sort header. onClick flips one only on a repeated tap on the same
	 * header and resets all three to true when a different view is tapped.
	 */
	private boolean yqsylAscending = true;
	private boolean tzqxAscending = true;
	private boolean qtjeAscending = true;// 是否是升序
	private String sortValue;
	private String sortName;
	/**
	 * Sent with sortName and encodes column and direction together: 1/2 for PMLL, 3/4 for TZQX,
	 * 5/6 for QSCPXX, and empty for the default order.
	 */
	private String sortType = "";
	/**
	 * Compared with the tapped view id to tell a repeated tap, which toggles direction, from a tap
	 * on a new header.
	 */
	private int lastViewId = 0;// 上次触摸的id
	/**
	 * One-based page sent to the server; load-more increments it before the request and onError
	 * rolls it back.
	 */
	private int pageNo = 1;
	private int pageSize = 5;
	private GslcLb gslcLb;

	/**
	 * Bounds derived in onActivityResult from the raw filter strings and sent as gzlld/gzllu,
	 * qxd/qxu and qtjed/qtjeu; an empty string leaves that side open.
	 */
	private String gzllUpper = "";
	private String gzllLower = "";
	private String qxUpper = "";
	private String qxLower = "";
	private String qtjeLower = "";
	private String qtjeUpper = "";

	/**
	 * Messages 0-3 come from onClick: 0 default order, 1 PMLL, 2 TZQX, 3 QSCPXX. Each sets pageNo
	 * to 1 first so the new order reloads from the first page and replaces the list.
	 */
	private Handler handler = new Handler() {
		@Override
		@SuppressLint({ "NewApi", "ResourceAsColor" })
		public void handleMessage(Message msg) {
			pageNo = 1;
			if (msg.what == 0) {
				// Clearing both sort parameters requests the server's default order, and all three
				// column titles go back to their plain form.
				sortName = "";
				sortValue = "";
				sortType = "";
				initData();
				binding.tvMr.setTextColor(getResources().getColor(R.color.text_blue));
				binding.tvYqsyl.setTextColor(getResources().getColor(R.color.text_gray));
				binding.tvTzqx.setTextColor(getResources().getColor(R.color.text_gray));
				binding.tvQtje.setTextColor(getResources().getColor(R.color.text_gray));

				binding.tvYqsyl.setText(R.string.syl_titleg);
				binding.tvTzqx.setText(R.string.qx_titleg);
				binding.tvQtje.setText(R.string.je_titleg);
			}
			if (msg.what == 1) { // 意向收益率
				sortName = "PMLL";
				binding.tvMr.setTextColor(getResources().getColor(R.color.text_gray));
				binding.tvTzqx.setTextColor(getResources().getColor(R.color.text_gray));
				binding.tvQtje.setTextColor(getResources().getColor(R.color.text_gray));
				binding.tvYqsyl.setTextColor(getResources().getColor(R.color.text_blue));

				// Example: the first tap here after another header resets yqsylAscending to true,
				// sending sortType "1"; a second tap flips it, sending "2" and showing
				// syl_titlexg.
				if (yqsylAscending) {
					sortType = "1";
					sortValue = "1";
					initData();
					binding.tvYqsyl.setText(R.string.syl_titleg);
				} else {
					sortType = "2";
					sortValue = "2";
					initData();
					binding.tvYqsyl.setText(R.string.syl_titlexg);
				}

				binding.tvTzqx.setText(R.string.qx_titleg);
				binding.tvQtje.setText(R.string.je_titleg);
			}
			if (msg.what == 2) {
				sortName = "TZQX";
				binding.tvMr.setTextColor(getResources().getColor(R.color.text_gray));
				binding.tvQtje.setTextColor(getResources().getColor(R.color.text_gray));
				binding.tvYqsyl.setTextColor(getResources().getColor(R.color.text_gray));
				binding.tvTzqx.setTextColor(getResources().getColor(R.color.text_blue));

				if (tzqxAscending) {
					sortValue = "1";
					sortType = "3";
					initData();
					binding.tvTzqx.setText(R.string.qx_titleg);
				} else {
					sortValue = "2";
					sortType = "4";
					initData();
					binding.tvTzqx.setText(R.string.qx_titlexg);
				}
				binding.tvYqsyl.setText(R.string.syl_titleg);
				binding.tvQtje.setText(R.string.je_titleg);
			}
			if (msg.what == 3) {
				sortName = "QSCPXX";
				binding.tvMr.setTextColor(getResources().getColor(R.color.text_gray));
				binding.tvYqsyl.setTextColor(getResources().getColor(R.color.text_gray));
				binding.tvTzqx.setTextColor(getResources().getColor(R.color.text_gray));
				binding.tvQtje.setTextColor(getResources().getColor(R.color.text_blue));

				if (qtjeAscending) {
					sortValue = "1";
					sortType = "5";
					initData();
					binding.tvQtje.setText(R.string.je_titleg);
				} else {
					sortValue = "2";
					sortType = "6";
					initData();
					binding.tvQtje.setText(R.string.je_titlexg);
				}
				binding.tvYqsyl.setText(R.string.syl_titleg);
				binding.tvTzqx.setText(R.string.qx_titleg);
			}

		}
	};

	@Override
	protected void initView() {
		// All five header views share onClick, which tells them apart by id.
		binding.tvMr.setOnClickListener(this);
		binding.tvTzqx.setOnClickListener(this);
		binding.tvQtje.setOnClickListener(this);
		binding.tvYqsyl.setOnClickListener(this);
		binding.tvSx.setOnClickListener(this);

		// Created here, before onStart's first initData, because the response callback appends
		// into this list.
		productList = new ArrayList<ProductInvestNew>();
		adapter = new ProductInvestNewAdapter(mContext, productList);
		binding.xListView.setAdapter(adapter);
		binding.xListView.setXListViewListener(this);
		binding.xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Navigation happens only when AccountUtil.checkLoggedIn returns true, and items
				// without a GQDM are ignored.
				if (AccountUtil.checkLoggedIn(mContext)) {
					ProductInvestNew product = (ProductInvestNew) parent.getAdapter().getItem(position);
					if(product != null && product.getGQDM() != null){
						Bundle bundle = new Bundle();
						bundle.putString("gqdm", product.getGQDM());
						bundle.putString("gqlb", product.getGQLB());
						bundle.putString("qszt", product.getIsQszt());
						navigateTo(GSLCDetailActivity.class, bundle);
					}
				}

			}
		});
	}

	/**
	 * Runs after both success and error: it stops whichever spinner started the request,
	 * re-enables load-more and stamps the refresh time. The cancel callback does not call it.
	 */
	private void finishListLoad() {
		binding.xListView.setPullLoadEnable(true);
		binding.xListView.stopRefresh();
		binding.xListView.stopLoadMore();
		binding.xListView.setRefreshTime(DateUtil.getCurrentDateTime());
	}

	@Override
	public void onRefresh() {
		pageNo = 1;
		initData();
	}

	@Override
	protected void initData() {
		RequestParams params = new RequestParams("https://www.exchange.example/service/jrzcjy/website/app_tzzq_list");
		params.addBodyParameter("gzlld", gzllLower);
		params.addBodyParameter("gzllu", gzllUpper);
		params.addBodyParameter("qxd", qxLower);
		params.addBodyParameter("qxu", qxUpper);
		params.addBodyParameter("qtjed", qtjeLower);
		params.addBodyParameter("qtjeu", qtjeUpper);
		params.addBodyParameter("pageNo", Integer.toString(pageNo));
		// Captured so the callback knows which page this response belongs to, even if pageNo
		// changes while the request is in flight.
		final int requestPage = pageNo;
		params.addBodyParameter("pageSize", Integer.toString(pageSize));
		params.addBodyParameter("sortType", sortType);
		params.addBodyParameter("sortName", sortName);
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Undoes a failed load-more. Example: load-more takes pageNo from 2 to 3 and the
				// request fails, so pageNo returns to 2 and the next load-more asks for page 3
				// again. If a refresh reset pageNo to 1 meanwhile, it no longer equals 3 and is
				// left alone.
				if (requestPage > 1 && pageNo == requestPage)
					pageNo--;
				finishListLoad();

			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String response) {
				ResultParser.parse(response);
				try {
					// A page-1 response replaces the list; any later page appends.
					if (requestPage == 1)
						productList.clear();
					Gson gson = new Gson();
					Type listType = new TypeToken<List<ProductInvestNew>>() {
					}.getType();
					JSONObject json = new JSONObject(response);
					// The "object" field holds the product array as JSON text, which Gson turns
					// into ProductInvestNew items.
					String productListJson = json.getString("object");
					List<ProductInvestNew> moreProductList = gson.fromJson(productListJson, listType);
					productList.addAll(moreProductList);
					adapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Scrolls to the top when the page counter is 1, as after a refresh, sort or
				// filter change.
				if (pageNo == 1) {
					binding.xListView.setSelection(0);
				}
				finishListLoad();
			}
		});
	}

	@Override
	public void onLoadMore() {
		pageNo++;
		initData();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode is checked. RESULT_OK clears the six bounds and reloads but keeps the
		// raw filter strings handed back to the filter screen; RESULT_FIRST_USER applies the
		// returned filters.
		switch (resultCode) {
		case Activity.RESULT_OK:
			gzllUpper = "";
			gzllLower = "";
			qxUpper = "";
			qxLower = "";
			qtjeLower = "";
			qtjeUpper = "";
			pageNo = 1;
			initData();
			break;
		case Activity.RESULT_FIRST_USER:
			gzllFilter = data.getStringExtra("gzll");

			// 分三种情况来判断 1.选择一个区间情况 2.选择全部 3.不选择时
			if (!"".equals(gzllFilter)) {
				// Example: "3-5" gives lower "3" and upper "5", while "0-5" gives lower "" and
				// upper "5". Index 1 is read without a hyphen check, so a non-empty value here
				// must have the lower-upper form.
				String[] gzlls = gzllFilter.split("-");
				gzllLower = "0".equals(gzlls[0]) ? "" : gzlls[0];
				gzllUpper = gzlls[1];
			} else {
				gzllLower = "";
				gzllUpper = "";
			}

			qxFilter = data.getStringExtra("qx");
			if (!"".equals(qxFilter)) {
				// A value with no hyphen, such as "12", is taken as a lower bound only, leaving
				// the upper bound open.
				if (qxFilter.contains("-")) {
					String[] qxs = qxFilter.split("-");
					qxLower = "0".equals(qxs[0]) ? "" : qxs[0];
					qxUpper = qxs[1];
				} else {
					qxLower = qxFilter;
					qxUpper = "";
				}
			} else {
				qxLower = "";
				qxUpper = "";
			}

			qtjeFilter = data.getStringExtra("qtje");
			if (!"".equals(qtjeFilter)) {
				if (qtjeFilter.contains("-")) {
					String[] qtjes = qtjeFilter.split("-");
					qtjeLower = "0".equals(qtjes[0]) ? "" : qtjes[0];
					qtjeUpper = qtjes[1];
				} else {
					qtjeLower = qtjeFilter;
					qtjeUpper = "";
				}
			} else {
				qtjeLower = "";
				qtjeUpper = "";
			}

			pageNo = 1;
			initData();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Opens the filter screen with request code 1, seeded with the current raw filter values
		// so it can show the previous choice.
		if (v.getId() == R.id.tv_sx) {
			Intent intent = new Intent(getActivity(), GSLCFilterActivity.class);
			intent.putExtra("gqlb", gqlbFilter);
			intent.putExtra("gzll", gzllFilter);
			intent.putExtra("qx", qxFilter);
			intent.putExtra("qtje", qtjeFilter);
			startActivityForResult(intent, 1);
			getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_fixed);
		} else {
			// tv_mr has no direction flag, so repeated taps on it only resend message 0.
			if (lastViewId == v.getId()) {
				switch (v.getId()) {
				case R.id.tv_tzqx:
					tzqxAscending = !tzqxAscending;
					break;
				case R.id.tv_qtje:
					qtjeAscending = !qtjeAscending;
					break;
				case R.id.tv_yqsyl:
					yqsylAscending = !yqsylAscending;
					break;
				}
			} else {
				yqsylAscending = true;
				tzqxAscending = true;
				qtjeAscending = true;
			}
			lastViewId = v.getId();

			switch (v.getId()) {
			case R.id.tv_mr:
				handler.sendEmptyMessage(0);
				break;
			case R.id.tv_yqsyl:
				handler.sendEmptyMessage(1);
				break;
			case R.id.tv_tzqx:
				handler.sendEmptyMessage(2);
				break;
			case R.id.tv_qtje:
				handler.sendEmptyMessage(3);
				break;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent and returned as the root. initView needs both binding and
		// mContext, so it must come after these two lines.
		binding = DataBindingUtil.inflate(inflater, R.layout.product_frgm_invest, null, false);
		mContext = binding.getRoot().getContext();
		initView();
		return binding.getRoot();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The host activity's intent may carry a serialized GslcLb under "gqlb"; when present, its
		// category replaces the default gqlbFilter.
		gslcLb = (GslcLb) getActivity().getIntent().getSerializableExtra("gqlb");
		if (gslcLb != null) {
			gqlbFilter = gslcLb.getGqlb();
		}
		// Each start reloads from page one with the current sort and filters.
		pageNo = 1;
		initData();
	}

}
