/*
 * Lists same-day applications for the user, filtered by a status code chosen through four tabs, in
 * a pull-to-refresh XListView. loadApplies posts statusCode with the session cookie, refills the
 * applies list shared with DayApplyAdapter, and calls stopRefreshing on each path. Pull-down
 * reloads after a 500 ms delay through handler, while load-more fetches nothing and only reports
 * that there is no more. onCreate must run initViews, then setupViews, then create handler before
 * the first load.
 */
package com.evvirio.sjr.person.product;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.DayApplyAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.DayApply;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.DateUtil;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.view.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GSLCDaysApplyActivity extends BaseActivity implements View.OnClickListener,XListView.XListViewListener{
	private Context context;
	private TextView titleView;
	private ImageView backButton;
	private XListView listView;
	private TabLayout tabLayout;
	private DayApplyAdapter adapter;
	/**
	 * Shared by reference with the adapter; loads clear and refill it, then notify the adapter.
	 */
	private List<DayApply> applies;
	private Handler handler;
	/**
	 * Sent as the "sbjg" parameter; "" for the "全部" tab, else the code set by the tab listener.
	 */
	private String statusCode = "";

	/**
	 * Reads statusCode at call time, so a tab switch sets the code first and then calls this.
	 */
	private void loadApplies(){
		String url = "https://www.finance-portal.example/service/wdzh/drsq/data";
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("sbjg", statusCode);
		params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());

		x.http().post(params, new Callback.CommonCallback<String>(){

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// The previous rows stay visible, since the list is only cleared on a successful
				// response.
				showToast("请求失败,请检查网络是否可用");
				stopRefreshing();
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				Result res = ResultParser.parse(result);

				// A server-side failure shows the server's message and keeps the old rows.
				if(!res.isSuccess()){
					showToast(res.getMsg());
					stopRefreshing();
				}else{
					try{
						// A blank or bracket-only object means no records: the list is emptied and
						// the spinners stopped before returning.
						if(InputValidator.isBlankOrBracket(res.getObject())){
							applies.clear();
							adapter.notifyDataSetChanged();
							stopRefreshing();
							return;
						}

						// Rows are added one by one after clearing, so if getString throws on,
						// say, the third object for a missing key, the first two stay and are
						// shown by the notify in the catch.
						applies.clear();
						JSONArray jsonArray = new JSONArray(res.getObject());
						for (int i = 0; i < jsonArray.length(); i++){
							JSONObject obj = jsonArray.getJSONObject(i);
							DayApply apply = new DayApply();
							apply.setFID_CPMC(obj.getString("FID_CPMC"));
							apply.setFID_LBMC(obj.getString("FID_LBMC"));
							apply.setFID_WTSL(obj.getString("FID_WTSL"));
							apply.setFID_WTJG(obj.getString("FID_WTJG"));
							apply.setFID_WTJE(obj.getString("FID_WTJE"));
							apply.setFID_JGSM(obj.getString("FID_JGSM"));
							apply.setFID_CJSL(obj.getString("FID_CJSL"));
							apply.setFID_WTLB(obj.getString("FID_WTLB"));
							apply.setFID_SBJG(obj.getString("FID_SBJG"));
							apply.setFID_WTH(obj.getString("FID_WTH"));
							apply.setFID_WTFS(obj.getString("FID_WTFS"));
							applies.add(apply);
						}

						// Load-more becomes available only after a successful parse; setupViews
						// starts with it off.
						listView.setPullLoadEnable(true);

						adapter.notifyDataSetChanged();
					}catch (Exception e){
						e.printStackTrace();
						adapter.notifyDataSetChanged();
						showToast("加载失败");
					}finally {
						// Runs on success and on parse failure, so the refresh and load-more
						// indicators always stop.
						stopRefreshing();
					}
				}
			}

		});
	}

	private void stopRefreshing(){
		listView.stopRefresh();
		listView.stopLoadMore();

		listView.setRefreshTime(DateUtil.getCurrentDateTime());
	}

	@Override
	public void onRefresh() {
		// The reload runs 500 ms after the pull, on the thread that created handler.
		handler.postDelayed(new Runnable(){

			@Override
			public void run() {
				loadApplies();
			}

		}, 500);
	}

	protected void initViews(){
		titleView = (TextView)findViewById(R.id.title_old);
		titleView.setText(R.string.nowapply);
		backButton=(ImageView)findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		listView = (XListView)findViewById(R.id.myproceed);
		// No placeholder view is set, so an empty result shows an empty list.
		listView.setEmptyView(null);
		tabLayout = (TabLayout)findViewById(R.id.tablayout);
	}

	protected void setupViews(){
		applies = new ArrayList<DayApply>();
		backButton.setOnClickListener(this);
		// Off until the first successful load turns it on.
		listView.setPullLoadEnable(false);
		adapter = new DayApplyAdapter(this, applies);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);

		// Tabs are added before the listener is attached, so selecting "全部" here fires no load;
		// onCreate makes the first call itself.
		tabLayout.addTab(tabLayout.newTab().setText("全部"), true);
		tabLayout.addTab(tabLayout.newTab().setText("已申报"), false);
		tabLayout.addTab(tabLayout.newTab().setText("已成交"), false);
		tabLayout.addTab(tabLayout.newTab().setText("已撤单"), false);

		tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){

			@Override
			public void onTabReselected(android.support.design.widget.TabLayout.Tab tab) {

			}

			@Override
			public void onTabSelected(android.support.design.widget.TabLayout.Tab tab) {
				// Each tab text maps to one code: "全部" to "", "已申报" to "2", "已成交" to "6", "已撤单" to
				// "8"; unmatched text does nothing.
				if("全部".equals(tab.getText().toString())){
					statusCode = "";
					loadApplies();
				}else if("已申报".equals(tab.getText().toString())){
					statusCode = "2";
					loadApplies();
				}else if("已成交".equals(tab.getText().toString())){
					statusCode = "6";
					loadApplies();
				}else if("已撤单".equals(tab.getText().toString())){
					statusCode = "8";
					loadApplies();
				}
			}

			@Override
			public void onTabUnselected(android.support.design.widget.TabLayout.Tab tab) {

			}

		});
	}

	@Override
	public void onLoadMore() {
		// Makes no request: after 500 ms it just stops the indicators and reports that no more
		// items exist.
		handler.postDelayed(new Runnable(){

			@Override
			public void run() {
				stopRefreshing();
				showToast("没有更多");
			}

		}, 500);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_days_apply);
		initViews();
		setupViews();
		// Created before any pull can reach onRefresh or onLoadMore, which both post to it.
		handler = new Handler();
		// Initial fetch for the default "全部" tab with statusCode "".
		loadApplies();
	}
}
