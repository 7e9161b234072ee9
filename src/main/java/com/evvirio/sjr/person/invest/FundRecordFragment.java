/*
 * Shows a paged list of today's fund flow rows fetched over HTTP. onCreateView finds the list, and
 * setupList builds an empty list and adapter and starts the first loadData. Pull to refresh and
 * pull to load more each post a delayed call that moves rowOffset and loads again. Each answer is
 * parsed into FundRecord rows on the shared list the adapter reads, and finishLoad ends the list's
 * refresh and load-more states. When a request fails, the offset steps back so the next pull asks
 * for the same rows.
 */
package com.evvirio.sjr.person.invest;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.FundRecordAdapter;
import com.evvirio.sjr.bean.FundRecord;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.util.DateUtil;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.view.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FundRecordFragment extends Fragment implements View.OnClickListener, XListView.IXListViewListener {
	// 资金流水列表XLISTVIEW
	private XListView listView;
	// 列表数据源
	private List<FundRecord> fundList;
	
	// 适配器
	private FundRecordAdapter fundAdapter;
	private Handler handler;
	private Context context;
	
	private int pageSize = 6;       //每次访问6条记录
	/**
	 * A row index, not a page number: it starts at 0 and moves in steps of pageSize, so pulls ask
	 * for rows 0, 6, 12 and so on. An offset of 0 marks a first load that replaces the list.
	 */
	private int rowOffset;             //查询的位置
   
	
	// 加载完成
	private void finishLoad() {
		// Load more is switched on here, so the footer only works once the first answer has been
		// handled; setupList keeps it off until then.
		listView.setPullLoadEnable(true);	
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtil.getCurrentDateTime());
	}
	
	// 设置列表
	protected void setupList() {
		this.fundList = new ArrayList<FundRecord>();
	
		listView.setPullLoadEnable(false);                  
		fundAdapter = new FundRecordAdapter(getActivity(), fundList);
		listView.setAdapter(fundAdapter);
		listView.setXListViewListener(this);  
		// onRefresh and onLoadMore post through this handler, so it is created before any pull can
		// happen.
		handler = new Handler();
		
		loadData();
	}
	
	// 初始化控件
	protected void findViews(View view) {
		listView = (XListView) view.findViewById(R.id.nowfundrecord);
		listView.setEmptyView(null);
	}
	
	
	@Override
	public void onRefresh() {
		
		//从第一条记录开始刷新
		handler.postDelayed(new Runnable() {
			public void run() {
				// Resetting to 0 makes onSuccess clear the list before it adds the new rows.
				rowOffset = 0; 
				loadData();
			}
		}, 500);
		
	}

	@Override
	public void onLoadMore() {
	
		handler.postDelayed(new Runnable() {
			public void run() {
				// The offset moves before the request is sent; onError and a failed result undo
				// this step, so a retry asks for the same rows.
				rowOffset += pageSize;
				loadData();
			}
		}, 500);
	}
	
	
	/**
	 * 获取资金流水
	 * 
	 */
	public void loadData() {
		RequestParams params = new RequestParams("https://www.exchange.example/app/zjgl/index/myfunds/fundslist");
		params.addBodyParameter("rowcount", Integer.toString(pageSize));   //每次访问记录个数
		params.addBodyParameter("rowindex", Integer.toString(rowOffset));  //当前位置
		// Start and end date are both today's date, so the request covers a single day.
		params.addBodyParameter("ksrq", DateUtil.getCurrentCompactDate());//开始日期
		params.addBodyParameter("jsrq", DateUtil.getCurrentCompactDate());  //结束日期
		// The session id from SessionManager is sent as the JSESSIONID cookie.
		params.setHeader("Cookie", "JSESSIONID="+SessionManager.getInstance().getSession().getSessionId());
		
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				
			}

			@Override
			public void onError(Throwable throwable, boolean isCallback) {
				ToastUtil.showMessage(context, "请求失败,请检查网络是否可用");
				// Only steps back when above 0, so a failed first load leaves the offset at 0
				// instead of making it negative.
				if(rowOffset>0) rowOffset -= pageSize;
				listView.stopRefresh();
				listView.stopLoadMore();
			}

			@Override
			public void onFinished() {
				
			}

			@Override
			public void onSuccess(String result) {
				Result rs = ResultParser.parse(result);
				if(!rs.isSuccess()){
                	ToastUtil.showMessage(getActivity(), rs.getMsg());
                	if(rowOffset>0) rowOffset -= pageSize;
                	listView.stopRefresh();
                	listView.stopLoadMore();
                }else{
                	try {
                		// An empty or bracket-only result means there are no rows. On a first load
                		// it also empties the list, so rows from before the refresh do not stay on
                		// screen.
                		if(InputValidator.isBlankOrBracket(rs.getObject())){
							if(rowOffset==0){
								fundList.clear();
								fundAdapter.notifyDataSetChanged();
							}
							finishLoad();
							return;
						}
                		// Later pages append to the rows already shown.
                		if(rowOffset==0){
                			fundList.clear();      ////每次刷新时现清空链表里面的数据
						}
                		
                		// Here the result object is itself the array of rows. A missing field
                		// throws, which keeps the rows already added; the catch updates the adapter.
                		JSONArray data = new JSONArray(rs.getObject());
		            	 for(int i=0; i<data.length(); i++){
		            		 JSONObject obj = data.getJSONObject(i);
		            		 FundRecord hold = new FundRecord();
		            		 // The shown time joins the date field and the time field with a
		            		 // space.
		            		 hold.setFID_RQ(obj.getString("FID_RQ")+" "+obj.getString("FID_FSSJ"));
		            		 hold.setFID_SRJE(obj.getString("FID_SRJE"));
		            		 hold.setFID_FCJE(obj.getString("FID_FCJE"));
		            		 hold.setFID_BCZJYE(obj.getString("FID_BCZJYE"));
		            		 hold.setFID_ZY(obj.getString("FID_ZY"));
		            		 fundList.add(hold);
		            	 }
		            	
		            	 fundAdapter.notifyDataSetChanged();
                	} catch (Exception e) {
						e.printStackTrace();
						fundAdapter.notifyDataSetChanged();
                	}finally {                                       
                		// Runs on every path of the success branch, including a thrown parse
                		// error, so the list does not stay in its loading state.
                		finishLoad();
                	}
                }
			}
		});
		
		
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
		
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_nowfundrecord, null);
		// context is set before findViews and setupList, so the error toast in loadData has it.
		context = getActivity();
		findViews(rootView);
		setupList();
		return rootView;
	}

}
