/*
 * Lists the user's friend-referral records in a paged, pull-to-refresh XListView. onCreate builds
 * the views and loads page 1. Pull-down (onRefresh) resets pageIndex to 1 and pull-up (onLoadMore)
 * advances it; both call loadRecords, which posts to the record service with the session cookie.
 * On success, page 1 replaces the shared records list and later pages are appended to it. On
 * failure, a later page is stepped back so the next pull-up asks for it again.
 */
package com.evvirio.sjr.person;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.RecommendAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Recommend;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.DateUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.view.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 推荐好友记录
 */
public class RecommendRecordActivity extends BaseActivity implements View.OnClickListener, XListView.XListViewListener {

	private TextView titleView;
	private ImageView backButton;

	/**
	 * 1-based page being requested. onLoadMore increments it before the request, and both failure
	 * paths decrement it again.
	 */
	private int pageIndex = 1;
	private int pageSize = 10;

	private XListView listView;
	private List<Recommend> records;
	private RecommendAdapter adapter;

	private void loadRecords() {
		// The ksrq, jsrq and sfbk filters are sent empty, and paging goes as strings; a second
		// pull-up with size 10 sends pageIndex "2" and pageSize "10".
		RequestParams params = new RequestParams("https://www.portal.example/service/recommend/appRecordData");
		params.addBodyParameter("ksrq", "");
		params.addBodyParameter("jsrq", "");
		params.addBodyParameter("sfbk", "");
		params.addBodyParameter("pageIndex", "" + pageIndex);
		params.addBodyParameter("pageSize", "" + pageSize);

		params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());

		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException cex) {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				showToast("请求失败,请检查网络是否可用");
				// Rolls back the increment from onLoadMore so the next pull-up retries the same
				// page; page 1 is never moved below 1.
				if (pageIndex > 1) {
					pageIndex--;
				}
			}

			@Override
			public void onFinished() {
				// onFinished runs after either success or error, so the refresh and load-more
				// indicators stop in both cases.
				refreshListView();
			}

			@Override
			public void onSuccess(String result) {

				Result parseResult = ResultParser.parse(result);

				if (!parseResult.isSuccess()) {
					showToast(parseResult.getMsg());
					if (pageIndex > 1) {
						pageIndex--;
					}
					return;
				}

				try {
					// Clearing only on page 1 makes a refresh replace the list, while pages 2 and
					// later append to it.
					if (pageIndex == 1) {
						records.clear();
					}

					// The result object is read as a JSON array of Recommend; if parsing throws,
					// the catch below skips the append and the notify.
					List<Recommend> list = new Gson().fromJson(parseResult.getObject(), new TypeToken<List<Recommend>>() {
					}.getType());
					records.addAll(list);
					adapter.notifyDataSetChanged();
					// Load-more is switched on here, once a page has arrived.
					listView.setPullLoadEnable(true);
					refreshListView();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 列表刷新效果
	 */
	private void refreshListView() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtil.getCurrentDateTime());
	}

	@Override
	public void onRefresh() {
		// A pull-down always restarts from page 1, so a successful response clears the old rows
		// first.
		pageIndex = 1;
		loadRecords();
	}

	protected void initViews() {
		titleView = (TextView) findViewById(R.id.title_old);
		titleView.setText("推荐好友记录");
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);

		listView = (XListView) findViewById(R.id.lv_recommend);
		records = new ArrayList<Recommend>();
		adapter = new RecommendAdapter(this, records);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
	}

	protected void bindListeners() {

		backButton.setOnClickListener(this);
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request; the error and failed-result paths roll it back.
		pageIndex++;
		loadRecords();
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.user_activity_recommend_record);
		// The views and adapter must exist before listeners are bound and before loadRecords,
		// whose callbacks use listView, records and adapter.
		initViews();
		bindListeners();

		loadRecords();
	}
}
