/*
 * Lists the user's entrust trade records for a chosen date range, paged by page number. findViews
 * reads the account and the default range (seven days ago to today). setupList wires the query
 * button, the two date fields and the list, then starts the first load. The date pickers only
 * change startDate and endDate; the query button, pull to refresh and load more each call
 * loadData, which sends them with pageIndex and pageSize and turns the rows into MyInvestTrans
 * items on the shared list. Each answer is checked against the page it was sent for, and a failed
 * page is taken back so the next pull repeats it.
 */
package com.evvirio.sjr.person.invest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.TransactionAdapter;
import com.evvirio.sjr.bean.MyInvestTrans;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.product.GSLCDetailActivity;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.DateUtil;
import com.evvirio.sjr.util.PreferenceStore;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.DatePickerDialog;
import com.evvirio.sjr.view.XListView;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class InvestTransFragment extends Fragment implements View.OnClickListener, XListView.IXListViewListener {
	// 交易记录列表
	private XListView listView;	
	private List<MyInvestTrans> investList;
	// 适配器
	private TransactionAdapter investAdapter;
	
	private TextView startTimeView, endTimeView;
	private TextView queryButton;
	/**
	 * Hold dashed year-month-day text that is sent to the server, while the two TextViews show the
	 * same day in compact form.
	 */
	private String startDate, endDate;
	
	private Handler handler;
	private Context context;
	
	/**
	 * Read once in findViews from stored preferences, falling back to an empty string, and sent as
	 * gqlb with every request.
	 */
	private String fundAccount;
	/**
	 * Counts from 1. Page 1 replaces the list and higher pages append; every failure path steps it
	 * back but never below 1.
	 */
	private int pageIndex = 1;  //分页
    private int pageSize = 6;
    
	
	// 加载完成
	private void finishLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtil.getCurrentDateTime());
	}
	
	// 设置列表
	protected void setupList() {
		this.investList = new ArrayList<MyInvestTrans>();
	
		queryButton.setOnClickListener(this);
		startTimeView.setOnClickListener(this);
		endTimeView.setOnClickListener(this);
		
		// Load more stays off until a page has been parsed; onSuccess turns it on.
		listView.setPullLoadEnable(false);                  
		investAdapter = new TransactionAdapter(getActivity(), investList);
		listView.setAdapter(investAdapter);
		listView.setXListViewListener(this);  
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item is taken from the list's own adapter at the clicked position, and its
				// FID_GQDM goes to the detail screen as gqdm.
				MyInvestTrans item = (MyInvestTrans) parent.getAdapter().getItem(position);
				Intent intent = new Intent(context, GSLCDetailActivity.class);
				intent.putExtra("gqdm", item.getFID_GQDM());
				startActivity(intent);
			}
			
		});
		
		
		handler = new Handler();
		loadData();
	}
	
	// 初始化控件
	protected void findViews(View view) {
		// Needs context, which onCreateView sets before calling this method.
		fundAccount = PreferenceStore.getInstance(context).getString("jrzc_gqlb", "");
		
		listView = (XListView) view.findViewById(R.id.transrecord_xListView);
		listView.setEmptyView(null);
		queryButton = (TextView) view.findViewById(R.id.btn_query);
		startTimeView = (TextView) view.findViewById(R.id.starttime);
		endTimeView = (TextView) view.findViewById(R.id.endtime);
		// The default range runs from seven days ago to today, in both the request values and the
		// on-screen text.
		startDate = DateUtil.getSevenDaysAgoDate();
		endDate = DateUtil.getCurrentDate();
		startTimeView.setText(DateUtil.getSevenDaysAgoCompact());
		endTimeView.setText(DateUtil.getCurrentCompactDate());
	}
	

	@Override
	public void onRefresh() {
		
		//从第一页开始刷新
		handler.postDelayed(new Runnable() {
			public void run() {
				// Going back to page 1 makes onSuccess clear the list before it adds rows.
				pageIndex = 1;
				loadData();
			}
		}, 500);
		
	}

	@Override
	public void onLoadMore() {

		handler.postDelayed(new Runnable() {
			public void run() {
				// The page moves ahead before the request is sent; if the request fails it is
				// stepped back, so the same page is asked for again.
				pageIndex++;
				loadData();
			}
		}, 500);
	}

	
	/**
	 * 加载投融资委托交易记录
	 */
	public void loadData() {
		RequestParams params = new RequestParams("https://www.exchange.example/app/jrzcjy/wdtz/loadData");
		// Keeps the page this request asked for, so its callbacks can tell whether pageIndex has
		// moved on since it was sent.
		final int requestPage = pageIndex;
		params.addBodyParameter("wtlb", "2,60");
		params.addBodyParameter("type", "3");
		params.addBodyParameter("gqlb", fundAccount);
		params.addBodyParameter("ksrq", startDate);
		params.addBodyParameter("jsrq", endDate);
		params.addBodyParameter("pageIndex", Integer.toString(pageIndex));
		params.addBodyParameter("pageSize", Integer.toString(pageSize));
		params.setHeader("Cookie", "JSESSIONID="+SessionManager.getInstance().getSession().getSessionId());
		
		x.http().post(params, new Callback.CommonCallback<String>() {
			
			@Override
			public void onCancelled(Callback.CancelledException cex) {
				
			}

			@Override
			public void onError(Throwable throwable, boolean isCallback) {
				ToastUtil.showMessage(context, "请求失败,请检查网络是否可用");
				// Steps back only when no newer request has changed the page and the page is above
				// 1. For example, page 3 that fails while still current goes back to 2.
				if(requestPage==pageIndex && pageIndex>1){
					pageIndex--;
				}
				finishLoad();
			}

			@Override
			public void onFinished() {
				
			}

			@Override
			public void onSuccess(String result) {
				// An answer for a page that is no longer current is dropped, so a slow reply
				// cannot add rows out of order; finishLoad is not called for it.
				if(requestPage!=pageIndex){
					return;
				}
				Result rs = ResultParser.parse(result);
				if(!rs.isSuccess()){
                	ToastUtil.showMessage(getActivity(), rs.getMsg());
                	if(pageIndex>1){
                		pageIndex--;
                	}
                	finishLoad();
                } else {
                	try{  
                		
                		// Empty or bracket-only results only show a no-records notice here.
                		// Parsing then goes on, and because neither text is a JSON object the
                		// JSONObject constructor throws into the catch, which rolls the page back.
                		if(rs.getObject().equals("")){
            				ToastUtil.showMessage(getActivity(), "无记录");
							
                		}else if (rs.getObject().equals("[]")) {
    						ToastUtil.showMessage(getActivity(), "无记录");
						}
                		
                		if(pageIndex==1){
							investList.clear();       ////每次刷新时现清空数据源里面的数据
						}
                		JSONObject json = new JSONObject(rs.getObject());
                		// The rows sit under dataList inside the result object. A missing key or
                		// field throws; the catch then notifies the adapter of any rows already
                		// added.
                		JSONArray data = new JSONArray(json.getString("dataList"));

                		for(int i=0; i<data.length(); i++){
                			JSONObject obj = data.getJSONObject(i);
                			
                			MyInvestTrans record  = new MyInvestTrans();
                			
                			record.setFID_CPMC(obj.getString("FID_CPMC"));
                			record.setFID_WTRQ(obj.getString("FID_WTRQ"));
                			// The amount shown is taken from the FID_BJ field.
                			record.setFID_WTJE(obj.getString("FID_BJ"));
                			record.setFID_WTLB(obj.getString("FID_WTLB"));
                			record.setFID_JGSM(obj.getString("FID_JGSM"));
                			investList.add(record);
                		}
                		
						listView.setPullLoadEnable(true);                    ////在这里使能为TRUE
						investAdapter.notifyDataSetChanged();		
                	} catch (Exception e) {
						e.printStackTrace();
						investAdapter.notifyDataSetChanged();
						// A page that could not be read is taken back, so load more asks for it
						// again.
						if(pageIndex>1){
							pageIndex--;
						}
                	}finally {                                       
                		// Ends the refresh and load-more states on every success-branch path,
                		// including parse errors.
                		finishLoad();
                	}
                }
			}
		});
	}
	
	//点击查询按钮
	public void reloadData() {
		// The query button restarts from page 1 with the current startDate and endDate; picking a
		// date alone does not reload.
		pageIndex = 1;
		loadData();
	}
	
		
	/**
	 * 显示开始日期选择器
	 */
	@SuppressLint("DefaultLocale")
	public void showStartDatePicker() {
		DatePickerDialog dialog = new DatePickerDialog();
		dialog.setCallback(new DatePickerDialog.DatePickerCallback() {
			@Override
            public void onCancelled() {
			}
			
			@SuppressWarnings("static-access")
            @Override
            public void onDateSet(SelectedDate selectedDate, int hourOfDay, int minute,
                    SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
				// Calendar months count from 0, so 1 is added. The branches below pad a month or
				// day under 10 with a leading 0: month 3 and day 5 take the second branch, showing
				// year+"0305" and storing year+"-03-05".
				Calendar calendar = selectedDate.getStartDate();
				int mYear = calendar.get(calendar.YEAR);
				int mMonth = calendar.get(calendar.MONTH)+1;
				int mDay = calendar.get(calendar.DAY_OF_MONTH);
				// A month and day of 10 or more need no padding: month 11 and day 20 give
				// year+"1120" and year+"-11-20".
				if (mMonth>=10 && mDay>=10) {
					startTimeView.setText(""+mYear+mMonth+mDay);
					startDate = String.valueOf( mYear+"-"+mMonth+"-"+mDay) ;
				} else if (mMonth<10 && mDay<10) {
					startTimeView.setText(""+mYear+"0"+mMonth+"0"+mDay);
					startDate = String.valueOf( mYear+"-0"+mMonth+"-0"+mDay) ;
				} else if (mMonth<10) {
					startTimeView.setText(""+mYear+"0"+mMonth+mDay);
					startDate = String.valueOf( mYear+"-0"+mMonth+"-"+mDay) ;
				} else if (mDay<10) {
					startTimeView.setText(""+mYear+mMonth+"0"+mDay);
					startDate = String.valueOf( mYear+"-"+mMonth+"-0"+mDay) ;
				} 
				
				
            }
			
		});
		
		//显示选择器
		Bundle bundle = new Bundle();
        // The options bundle turns on only the date picker part of the Sublime picker.
        bundle.putParcelable("SUBLIME_OPTIONS", new SublimeOptions()
                .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER));
        dialog.setArguments(bundle);
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        dialog.show(getFragmentManager(), "SUBLIME_PICKER");
	}
	
	
	/**
	 * 显示结束日期选择器
	 */
	@SuppressLint("DefaultLocale")
	public void showEndDatePicker() {
		DatePickerDialog dialog = new DatePickerDialog();
		dialog.setCallback(new DatePickerDialog.DatePickerCallback() {
			@Override
            public void onCancelled() {
            }
			
			@SuppressWarnings("static-access")
            @Override
            public void onDateSet(SelectedDate selectedDate, int hourOfDay, int minute,
                    SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
				// Same conversion as the start picker, but it writes endTimeView and endDate.
				Calendar calendar = selectedDate.getStartDate();
				int mYear = calendar.get(calendar.YEAR);
				int mMonth = calendar.get(calendar.MONTH)+1;
				int mDay = calendar.get(calendar.DAY_OF_MONTH);
				if (mMonth>=10 && mDay>=10) {
					endTimeView.setText(""+mYear+mMonth+mDay);
					endDate = String.valueOf( mYear+"-"+mMonth+"-"+mDay) ;
				} else if (mMonth<10 && mDay<10) {
					endTimeView.setText(""+mYear+"0"+mMonth+"0"+mDay);
					endDate = String.valueOf( mYear+"-0"+mMonth+"-0"+mDay) ;
				} else if (mMonth<10) {
					endTimeView.setText(""+mYear+"0"+mMonth+mDay);
					endDate = String.valueOf( mYear+"-0"+mMonth+"-"+mDay) ;
				} else if (mDay<10) {
					endTimeView.setText(""+mYear+mMonth+"0"+mDay);
					endDate = String.valueOf( mYear+"-"+mMonth+"-0"+mDay) ;
				} 
            }
			
		});
		
		//显示选择器
		Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", new SublimeOptions()
                .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER));
        dialog.setArguments(bundle);
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        dialog.show(getFragmentManager(), "SUBLIME_PICKER");
	}
	@Override
	public void onClick(View v) {
		// These ids match the three views whose click listener setupList set to this fragment.
		switch (v.getId()) {
		case R.id.starttime:
			showStartDatePicker();
			break;
		case R.id.endtime:
			showEndDatePicker();
			break;
		case R.id.btn_query:
			reloadData();
			break;
		default:
			break;
		}
		
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_trans_record, null);
		// context is set first because findViews reads preferences through it.
		context = getActivity();
		findViews(rootView);
		setupList();
		return rootView;
	}

}
