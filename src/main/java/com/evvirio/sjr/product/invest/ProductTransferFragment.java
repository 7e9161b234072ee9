/*
 * Shows a paged, sortable, filterable list of ProductTransfer items in an XListView, loaded by
 * POST through xUtils. Refresh, load-more, the sort headers and the filter screen change shared
 * state (pageNo, sortName, sortValue and four filter strings) and then call initData. Its callback
 * parses the response through ResultParser and Gson, then replaces the list for page 1 or appends
 * to it otherwise. Header taps reach a Handler that resets to page one, picks the sort column and
 * direction, and updates header colors and titles. initView, run from onCreateView, must come
 * before onStart, which loads the first page.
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
import com.evvirio.sjr.adapter.ProductTransferAdapter;
import com.evvirio.sjr.base.BaseFragment;
import com.evvirio.sjr.binding.TransferBinding;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.gsonbean.ProductTransfer;
import com.evvirio.sjr.product.GSLCFilterTransferActivity;
import com.evvirio.sjr.product.ProductTransferActivity;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.DateUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.view.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//转让Fragment
public class ProductTransferFragment extends BaseFragment implements View.OnClickListener, XListView.XListViewListener {

	private TransferBinding binding;

	private Context mContext;
	/**
	 * Shared with the adapter; cleared for a page-1 response and appended to for later pages.
	 */
	private List<ProductTransfer> productList;
	private ProductTransferAdapter adapter;

	/**
	 * Raw values from the filter screen. gzll, qx and gqlb go unchanged into the request, and all
	 * four go back to the filter screen when it reopens; qtjeFilter goes only there.
	 */
	private String gzllFilter = "";
	private String qxFilter = "";
	private String gqlbFilter = "";
	private String qtjeFilter = "";
	private boolean yqsylAscending = true;
	/**
	 * Direction flags for the three sortable headers: a repeated tap on the same header flips its
	 * flag, and a tap on a different view resets all three to true.
	 */
	private boolean zrjeAscending = true;
	private boolean jxrqAscending = true;// 是否是升序
	/**
	 * The default order is FID_WTH descending; message 0 restores it.
	 */
	private String sortName = "FID_WTH";
	private String sortValue = "DESC";
	/**
	 * Compared with the tapped view id to tell a repeated tap from a tap on a new header.
	 */
	private int lastViewId = 0;// 上次触摸的id
	private int pageNo = 1;
	private int pageSize = 6;

	/**
	 * Messages 0-3 from onClick select FID_WTH DESC, FID_SYL, FID_SYTS and FID_CJJE. For 1-3, the
	 * header's flag picks ASC or DESC. Each message first sets pageNo to 1 so the new order
	 * replaces the list from the first page.
	 */
	private Handler handler = new Handler() {
		@Override
		@SuppressLint({ "NewApi", "ResourceAsColor" })
		public void handleMessage(Message msg) {
			pageNo = 1;
			if (msg.what == 0) {// 默认
				sortName = "FID_WTH";
				sortValue = "DESC";
				initData();

				binding.tvMr.setTextColor(getResources().getColor(R.color.text_blue));
				binding.tvYqsyl.setTextColor(getResources().getColor(R.color.text_gray));
				binding.tvZrje.setTextColor(getResources().getColor(R.color.text_gray));
				binding.tvJxrq.setTextColor(getResources().getColor(R.color.text_gray));

				binding.tvYqsyl.setText(R.string.syl_titleg);
				binding.tvZrje.setText(R.string.zr_titleg);
				binding.tvJxrq.setText(R.string.jx_titleg);
			}
			if (msg.what == 1) { // 预期收益率
				sortName = "FID_SYL";
				binding.tvMr.setTextColor(getResources().getColor(R.color.text_gray));
				binding.tvZrje.setTextColor(getResources().getColor(R.color.text_gray));
				binding.tvJxrq.setTextColor(getResources().getColor(R.color.text_gray));
				binding.tvYqsyl.setTextColor(getResources().getColor(R.color.text_blue));

				if (yqsylAscending) {
					sortValue = "ASC";
					initData();
					binding.tvYqsyl.setText(R.string.syl_titleg);
				} else {
					sortValue = "DESC";
					initData();
					binding.tvYqsyl.setText(R.string.syl_titlexg);
				}
				binding.tvZrje.setText(R.string.zr_titleg);
				binding.tvJxrq.setText(R.string.jx_titleg);
			}
			if (msg.what == 2) {
				// Reached from the tv_zrje header, so FID_SYTS follows zrjeAscending and shows the
				// zr titles.
				sortName = "FID_SYTS";
				binding.tvMr.setTextColor(getResources().getColor(R.color.text_gray));
				binding.tvJxrq.setTextColor(getResources().getColor(R.color.text_gray));
				binding.tvYqsyl.setTextColor(getResources().getColor(R.color.text_gray));
				binding.tvZrje.setTextColor(getResources().getColor(R.color.text_blue));

				if (zrjeAscending) {
					sortValue = "ASC";
					initData();
					binding.tvZrje.setText(R.string.zr_titleg);
				} else {
					sortValue = "DESC";
					initData();
					binding.tvZrje.setText(R.string.zr_titlexg);
				}
				binding.tvYqsyl.setText(R.string.syl_titleg);
				binding.tvJxrq.setText(R.string.jx_titleg);
			}
			if (msg.what == 3) {
				// Reached from the tv_jxrq header, so FID_CJJE follows jxrqAscending and shows the
				// jx titles.
				sortName = "FID_CJJE";
				binding.tvMr.setTextColor(getResources().getColor(R.color.text_gray));
				binding.tvYqsyl.setTextColor(getResources().getColor(R.color.text_gray));
				binding.tvZrje.setTextColor(getResources().getColor(R.color.text_gray));
				binding.tvJxrq.setTextColor(getResources().getColor(R.color.text_blue));

				if (jxrqAscending) {
					sortValue = "ASC";
					initData();
					binding.tvJxrq.setText(R.string.jx_titleg);
				} else {
					sortValue = "DESC";
					initData();
					binding.tvJxrq.setText(R.string.jx_titlexg);
				}
				binding.tvYqsyl.setText(R.string.syl_titleg);
				binding.tvZrje.setText(R.string.zr_titleg);
			}
		}
	};

	@Override
	protected void initView() {
		binding.tvMr.setOnClickListener(this);
		binding.tvZrje.setOnClickListener(this);
		binding.tvJxrq.setOnClickListener(this);
		binding.tvYqsyl.setOnClickListener(this);
		binding.tvSx.setOnClickListener(this);

		productList = new ArrayList<ProductTransfer>();
		adapter = new ProductTransferAdapter(mContext, productList);
		binding.xListView.setAdapter(adapter);
		binding.xListView.setXListViewListener(this);
		binding.xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Opens the transfer screen only when AccountUtil.checkLoggedIn returns true,
				// passing the whole tapped item as a Serializable under "product".
				if (AccountUtil.checkLoggedIn(mContext)) {
					ProductTransfer product = (ProductTransfer) parent.getAdapter().getItem(position);
					Bundle bundle = new Bundle();
					bundle.putSerializable("product", product);
					navigateTo(ProductTransferActivity.class, bundle);
				}
			}
		});
	}

	/**
	 * Runs after both success and error; it stops the refresh or load-more spinner, re-enables
	 * load-more and stamps the refresh time.
	 */
	private void finishLoad() {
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
		RequestParams params = new RequestParams("https://www.exchange.example/app/jrzcjy/cpzr/wytz/loadData");
		// tzje is always sent empty; the filters are sent as raw strings, with no splitting into
		// bounds.
		params.addBodyParameter("tzje", "");
		params.addBodyParameter("gzll", gzllFilter);
		params.addBodyParameter("qx", qxFilter);
		params.addBodyParameter("gqlb", gqlbFilter);
		params.addBodyParameter("pageNo", String.valueOf(pageNo));
		params.addBodyParameter("pageSize", String.valueOf(pageSize));
		params.addBodyParameter("sortName", sortName);
		params.addBodyParameter("sortVal", sortValue);
		// Captured so the callback can tell which page this response answers, even if pageNo
		// changes before it arrives.
		final int requestPage = pageNo;
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Rolls back a failed load-more, e.g. pageNo 3 returns to 2, unless a refresh has
				// already moved pageNo elsewhere.
				if (requestPage > 1 && pageNo == requestPage)
					pageNo--;
				finishLoad();
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String response) {
				Result result = ResultParser.parse(response);
				try {
					if (requestPage == 1)
						productList.clear();
					Gson gson = new Gson();
					Type listType = new TypeToken<List<ProductTransfer>>() {
					}.getType();
					// The array sits in "dataList" inside the result's object, which is itself
					// parsed here as a JSON object.
					JSONObject json = new JSONObject(result.getObject());
					List<ProductTransfer> moreProductList = gson.fromJson(json.getString("dataList"), listType);
					productList.addAll(moreProductList);
					adapter.notifyDataSetChanged();
					// Only a first-page response scrolls the list back to the top.
					if (requestPage == 1) {
						binding.xListView.setSelection(0);
					}
				} catch (Exception e) {
					e.printStackTrace();
					adapter.notifyDataSetChanged();
				}
				finishLoad();
			}
		});
	}

	@Override
	public void onLoadMore() {
		// Incremented before the request so initData asks for the next page; onError reverts it on
		// failure.
		pageNo++;
		initData();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode is checked: RESULT_OK clears all four filters and RESULT_FIRST_USER
		// copies them verbatim from the returned intent. Both reload from page one.
		switch (resultCode) {
		case Activity.RESULT_OK:
			gzllFilter = "";
			gqlbFilter = "";
			qxFilter = "";
			qtjeFilter = "";
			pageNo = 1;
			initData();
			break;
		case Activity.RESULT_FIRST_USER:
			gzllFilter = data.getStringExtra("gzll");
			gqlbFilter = data.getStringExtra("gqlb");
			qxFilter = data.getStringExtra("qx");
			qtjeFilter = data.getStringExtra("qtje");
			pageNo = 1;
			initData();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Opens the transfer filter screen with request code 1, seeded with the current filter
		// values.
		if (v.getId() == R.id.tv_sx) {
			Intent intent = new Intent(getActivity(), GSLCFilterTransferActivity.class);
			intent.putExtra("gqlb", gqlbFilter);
			intent.putExtra("gzll", gzllFilter);
			intent.putExtra("qx", qxFilter);
			intent.putExtra("qtje", qtjeFilter);
			startActivityForResult(intent, 1);
			getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_fixed);
		} else {
			// tv_mr has no flag, so repeated taps on it only resend message 0.
			if (lastViewId == v.getId()) {
				switch (v.getId()) {
				case R.id.tv_yqsyl:
					yqsylAscending = !yqsylAscending;
					break;
				case R.id.tv_zrje:
					zrjeAscending = !zrjeAscending;
					break;
				case R.id.tv_jxrq:
					jxrqAscending = !jxrqAscending;
					break;
				}
			} else {
				yqsylAscending = true;
				zrjeAscending = true;
				jxrqAscending = true;
			}
			lastViewId = v.getId();
			switch (v.getId()) {
			case R.id.tv_mr:
				handler.sendEmptyMessage(0);
				break;
			case R.id.tv_yqsyl:
				handler.sendEmptyMessage(1);
				break;
			case R.id.tv_zrje:
				handler.sendEmptyMessage(2);
				break;
			case R.id.tv_jxrq:
				handler.sendEmptyMessage(3);
				break;
			}
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent. initView needs both binding and mContext, so it must follow
		// these lines.
		binding = DataBindingUtil.inflate(inflater, R.layout.product_frgm_transfer, null, false);
		mContext = binding.getRoot().getContext();
		initView();
		return binding.getRoot();
	}

	@Override
	public void onStart() {
		// The list is reloaded from the first page, with the current sort and filters, each time
		// the fragment starts.
		super.onStart();
		pageNo = 1;
		initData();
	}
}
