/*
 * Shows today's entries for the stored stock category as a paged list, where tapping a row opens
 * the detail screen for its code. onCreateView finds the list, and initList wires the shared
 * records list into the adapter and requests page 1. Pull-to-refresh and load-more each post a 500
 * ms delayed runnable that sets pageIndex and calls loadData. loadData posts a form with the
 * session cookie. Its callback clears records for page 1, parses dataList into records, and on a
 * failed response or network error moves pageIndex back so the same page is asked for again.
 */
package com.evvirio.sjr.person.invest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.EntrustAdapter;
import com.evvirio.sjr.bean.MyInvestTrans;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.product.HGBDetailActivity;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.DateUtil;
import com.evvirio.sjr.util.PreferenceStore;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class InvestApplyFragment extends Fragment implements View.OnClickListener,
		XListView.XListViewListener {

	private View rootView;
	private Context context;
	private Handler handler;

	private XListView listView;
	private EntrustAdapter adapter;
	/**
	 * The adapter holds this same list; loadData changes it in place and then notifies, so it must
	 * not be swapped for a new list after initList.
	 */
	private List<MyInvestTrans> records;

	/**
	 * Pages are 1-based; onLoadMore increments before sending, so a failed request has to
	 * decrement it again.
	 */
	private int pageIndex = 1;
	private int pageSize = 6;

	private String stockType;

	protected void initViews(View view) {

		listView = (XListView) view.findViewById(R.id.purapply_xListView);

		listView.setEmptyView(null);
	}

	private void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtil.getCurrentDateTime());
	}

	protected void initList() {

		// 获取HGB 股权类别
		PreferenceStore pf = PreferenceStore.getInstance(context);
		// An empty string is stored when nothing was saved, and loadData sends it unchanged as
		// gqlb.
		stockType = pf.getString("hgb_gqlb", "");

		records = new ArrayList<MyInvestTrans>();

		// Load-more stays off until a page has parsed fully, which happens at the
		// setPullLoadEnable(true) call in loadData.
		listView.setPullLoadEnable(false);
		adapter = new EntrustAdapter(getActivity(), records);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Reading through parent.getAdapter() resolves position against the adapter the
				// list view really uses instead of indexing records directly.
				MyInvestTrans trans = (MyInvestTrans) parent.getAdapter().getItem(position);

				Intent intent = new Intent(context, HGBDetailActivity.class);
				intent.putExtra("gqdm", trans.getFID_GQDM());
				startActivity(intent);

			}
		});

		// The Handler is bound to the thread running onCreateView, so the delayed refresh and
		// load-more runnables run on that thread.
		handler = new Handler();
		loadData();
	}

	@Override
	public void onRefresh() {

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {

				pageIndex = 1;
				loadData();

			}
		}, 500);
	}

	@Override
	public void onLoadMore() {

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {

				pageIndex++;
				loadData();

			}
		}, 500);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_invest_apply, null);
		context = getActivity();

		initViews(rootView);
		initList();

		return rootView;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		default:
			break;

		}
	}

	public void loadData() {
		RequestParams params = new RequestParams("https://www.exchange.example/app/jrzcjy/wdtz/loadData");

		params.addBodyParameter("wtlb", "15,1,59");
		params.addBodyParameter("type", "2"); 
		params.addBodyParameter("gqlb", stockType);
		// 两个日期都是今天
		params.addBodyParameter("ksrq", DateUtil.getCurrentDate());
		params.addBodyParameter("jsrq", DateUtil.getCurrentDate());
		params.addBodyParameter("pageIndex", Integer.toString(pageIndex));
		params.addBodyParameter("pageSize", Integer.toString(pageSize));
		// The session must already exist, because getSession().getSessionId() is read on every
		// request.
		params.setHeader("Cookie", "JSESSIONID="+ SessionManager.getInstance().getSession().getSessionId());
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String data) {
				Result result = ResultParser.parse(data);
				if (result.isSuccess()) {

					try {

						// Both cases only show a toast and parsing continues; new JSONObject on ""
						// or "[]" throws, so the catch runs and finally refreshes the list, which
						// is empty if this was page 1.
						if (result.getObject().equals("")) {
							ToastUtil.showMessage(getActivity(), "无记录");

						} else if (result.getObject().equals("[]")) {

							ToastUtil.showMessage(getActivity(), "无记录");

						}

						// Page 1 replaces the rows and later pages append; clearing happens before
						// parsing, so a page-1 parse error leaves an empty list.
						if (pageIndex == 1) {
							records.clear();
						}

						JSONObject jsonObject = new JSONObject(result.getObject());
						// dataList holds a JSON array inside the object. Each item needs all five
						// FID_ keys; a missing key throws and ends the loop. Rows added before
						// that point stay in records and are shown by the finally block.
						JSONArray jsonArray = new JSONArray(jsonObject.getString("dataList"));
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObjectItem = jsonArray.getJSONObject(i);
							MyInvestTrans trans = new MyInvestTrans();
							trans.setFID_CPMC(jsonObjectItem.getString("FID_CPMC"));
							trans.setFID_WTRQ(jsonObjectItem.getString("FID_WTRQ"));
							trans.setFID_WTSJ(jsonObjectItem.getString("FID_WTSJ"));
							trans.setFID_GQDM(jsonObjectItem.getString("FID_GQDM"));
							trans.setFID_WTJE(jsonObjectItem.getString("FID_BJ"));

							// zt is optional. When it parses to 99 or more, for example "99",
							// three more keys are required; "98" leaves them unset, and a
							// non-numeric zt throws into the catch.
							if (!jsonObjectItem.isNull("zt")) {
								trans.setZt(jsonObjectItem.getString("zt"));
								if(Integer.parseInt(trans.getZt()) >= 99) {
									trans.setRecordNo(jsonObjectItem.getString("recordNo"));
									trans.setBqUrl(jsonObjectItem.getString("bqUrl"));
									trans.setRgxyUri(jsonObjectItem.getString("rgxyUri"));
								}
							}

							records.add(trans);
						}

						listView.setPullLoadEnable(true);

					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						// The finally block refreshes the list and stops the header and footer even when parsing throws.
						adapter.notifyDataSetChanged();
						stopLoading();
					}

				} else {
					ToastUtil.showMessage(getActivity(), result.getMsg());
					// Example: load-more moves pageIndex from 2 to 3, the request fails and it
					// returns to 2, so the next load-more asks for page 3 again; page 1 never goes
					// below 1.
					if (pageIndex > 1) {
						pageIndex--;
					}
					stopLoading();

				}

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// On a network error the list is left as it is and the loading indicators stop.
				ToastUtil.showMessage(context, "请求失败,请检查网络是否可用");
				if (pageIndex > 1) {
					pageIndex--;
				}
				stopLoading();
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}

}
