/*
 * Shows a paged list of today's transfer records fetched over HTTP. setupList creates the shared
 * list and adapter and starts the first loadData. Refresh and load more each move rowOffset, then
 * post a delayed reload. Each answer becomes TranRecord rows on the list the adapter shows, and
 * finishLoad ends the loading states and enables load more. When a request fails, the offset goes
 * back one page so the next pull repeats it.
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
import com.evvirio.sjr.adapter.TranRecordAdapter;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.TranRecord;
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

public class TransferRecordFragment extends Fragment implements View.OnClickListener, XListView.IXListViewListener {
	// 转账记录列表XLISTVIEW
	private XListView listView;
	// 列表数据源
	private List<TranRecord> transList;
	
	// 适配器
	private TranRecordAdapter transAdapter;
	private Handler handler;
	private Context context;
	
	private int pageSize = 6;       //每次访问6条记录
	/**
	 * A row index that moves in steps of pageSize: 0, then 6, then 12. An offset of 0 means a
	 * first load that clears the list.
	 */
	private int rowOffset;             //查询的位置
   
	
	// 加载完成
	private void finishLoad() {
		// Load more is turned on only once a success answer has been handled; setupList starts
		// with it off.
		listView.setPullLoadEnable(true);	
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtil.getCurrentDateTime());
	}
	
	// 设置列表
	protected void setupList() {
		this.transList = new ArrayList<TranRecord>();
	
		listView.setPullLoadEnable(false);                  
		transAdapter = new TranRecordAdapter(getActivity(), transList);
		listView.setAdapter(transAdapter);
		listView.setXListViewListener(this);  
		// onRefresh and onLoadMore post through this handler, so it is created before the first
		// load.
		handler = new Handler();
		
		loadData();
	}
	
	// 初始化控件
	protected void findViews(View view) {
		listView = (XListView) view.findViewById(R.id.nowtranrecord);
		listView.setEmptyView(null);
	}
	
	
	@Override
	public void onRefresh() {
		
		//从第一条记录开始刷新
		handler.postDelayed(new Runnable() {
			public void run() {
				// At 0, the next success clears transList before adding rows.
				rowOffset = 0; 
				loadData();
			}
		}, 500);
		
	}

	@Override
	public void onLoadMore() {
	
		handler.postDelayed(new Runnable() {
			public void run() {
				// Moved ahead before the request is sent; a failure moves it back by pageSize.
				rowOffset += pageSize;
				loadData();
			}
		}, 500);
	}
	
	
	/**
	 * 获取转账记录
	 * 
	 */
	public void loadData() {
		RequestParams params = new RequestParams("https://www.exchange.example/app/zjgl/index/transRecord/transRecordList");
		params.addBodyParameter("rowcount", Integer.toString(pageSize));   //每次访问记录个数
		params.addBodyParameter("rowindex", Integer.toString(rowOffset));  //当前位置
		// Start and end are both today's date in dashed form, so the request covers a single day.
		params.addBodyParameter("ksrq", DateUtil.getCurrentDate());//开始日期
		params.addBodyParameter("jsrq", DateUtil.getCurrentDate());  //结束日期
		params.setHeader("Cookie", "JSESSIONID="+SessionManager.getInstance().getSession().getSessionId());
		
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				
			}

			@Override
			public void onError(Throwable throwable, boolean isCallback) {
				ToastUtil.showMessage(context, "请求失败,请检查网络是否可用");
				// Stays at 0 for a failed first load instead of going negative.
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
                		// An empty or bracket-only result means no rows; on a first load it
                		// empties the list. The return still runs the finally block, so finishLoad
                		// ends the loading state.
                		if(InputValidator.isBlankOrBracket(rs.getObject())){
							if(rowOffset==0){
								transList.clear();
								transAdapter.notifyDataSetChanged();
							}
							return;
						}
                		// Later pages append to the rows already shown.
                		if(rowOffset==0){
                			transList.clear();      ////每次刷新时现清空链表里面的数据
						}
                		
                		// The result object is itself the row array. A missing field throws, which
                		// keeps the rows already added; the catch still updates the adapter.
                		JSONArray data = new JSONArray(rs.getObject());
		            	 for(int i=0; i<data.length(); i++){
		            		
		            		 JSONObject obj = data.getJSONObject(i);
		            		 TranRecord record = new TranRecord();
		            		 record.setFID_SQRQ(obj.getString("FID_SQRQ"));
		            		 record.setFID_SQSJ(obj.getString("FID_SQSJ"));
		            		 record.setFID_FSJE(obj.getString("FID_FSJE"));
		            		 record.setFID_BCZJYE(obj.getString("FID_BCZJYE"));
		            		 record.setFID_YWLB(obj.getString("FID_YWLB"));
		            		 // The status value is filled from the FID_JGSM field.
		            		 record.setFID_CLJG(obj.getString("FID_JGSM"));
		            		 transList.add(record);
		            	 }
		            	
		            	 transAdapter.notifyDataSetChanged();
                	} catch (Exception e) {
						e.printStackTrace();
						transAdapter.notifyDataSetChanged();
                	}finally {                                       
                		// The finally block runs on every path, including the early return and
                		// parse errors.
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
		View rootView = inflater.inflate(R.layout.fragment_nowtransfer, null);
		// context is set before loadData can run, so the error toast has it.
		context = getActivity();
		findViews(rootView);
		setupList();
		return rootView;
	}

}
