/*
 * Shows the signed-in user's Myproceed records between a start date and an end date, fetched by an
 * HTTP POST and shown through ProceedsAdapter in an XListView. onCreate sets the context and
 * builds the views, then initData wires the listeners, sets the range to the last seven days and
 * runs the first loadData. Pull-to-refresh, the query button and the two date pickers all work
 * through the shared startDate, endDate and stockType fields, which loadData reads at the moment
 * it is called. The error, failure and success branches of a request each end in stopRefreshing,
 * so the list's header and footer indicators reset.
 */
package com.evvirio.sjr.person.product;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.ProceedsAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Myproceed;
import com.evvirio.sjr.bean.Result;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HGBProceedsActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
	
	@SuppressWarnings("unused")
	private TextView titleView,startTimeView,endTimeView,queryButton;
	private ImageView backButton;
	private XListView listView;
	private ProceedsAdapter adapter;
	/**
	 * This is the list the adapter was built on, and loadData refills this same instance in place,
	 * so notifyDataSetChanged is enough for the adapter to show new rows without being rebuilt.
	 */
	private List<Myproceed> proceedList;
	/**
	 * Created in initData on the main thread, so the delayed refresh and load-more work runs on
	 * the UI thread.
	 */
	private Handler handler;
	/**
	 * loadData reads these when it is called. The two dates hold hyphenated year-month-day text
	 * set by initData or the pickers, and stockType is read from preferences once, in initViews.
	 */
	private String startDate,endDate,stockType;
	private Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_proceeeds);
		// Must be set before initViews, which reads stockType from PreferenceStore with this
		// context.
		context = this;
		// initViews has to run first because initData attaches listeners and the adapter to the
		// views it looks up.
		initViews();
		initData();
	}
	/**
	 * Sends the date range and the stock type, with the session id as a JSESSIONID cookie. A good
	 * reply replaces the whole list instead of appending to it, so repeated queries never
	 * duplicate rows.
	 */
	@SuppressWarnings("unchecked")
	private void loadData() {
		RequestParams params = new RequestParams("https://www.exchange.example/app/jrzcjy/wdsy/loadData");
		params.addBodyParameter("ksrq", startDate);
		params.addBodyParameter("jsrq", endDate);
		// This third field is always sent empty.
		params.addBodyParameter("cpmc", "");
		params.addBodyParameter("gqlb", stockType);
		params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onCancelled(CancelledException exception) {
			}

			@Override
			public void onError(Throwable throwable, boolean isOnCallback) {
				showToast("请求失败,请检查网络是否可用");
				stopRefreshing();
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String resultStr) {
				Result result = ResultParser.parse(resultStr);
				// When the server marks the reply as failed, its message is shown and the current
				// rows stay untouched.
				if (!result.isSuccess()) {
					ToastUtil.showMessage(HGBProceedsActivity.this, result.getMsg());
					stopRefreshing();
					return;
				}
				try {
					if (result.getObject().equals("") || !result.getObject().equals("[]")) {
					}
					// Parsing happens before the clear, so a malformed body throws into the catch
					// and the old rows stay on screen.
					List<Myproceed>proceedsList = new Gson().fromJson(result.getObject(), new TypeToken<List<Myproceed>>(){}.getType());
					proceedList.clear();
					// With a null parse result the list stays cleared and the screen shows no
					// rows.
					if (proceedsList != null) {
						proceedList.addAll(proceedsList);
					}
					// Pull-to-load starts disabled in initData and is switched on only after a
					// reply has been parsed. Even then, onLoadMore only reports that nothing more
					// exists.
					listView.setPullLoadEnable(true);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				e.printStackTrace();
				} finally {
					// The finally block runs whether parsing succeeded or threw, so the spinner
					// always stops after a successful HTTP reply.
					stopRefreshing();
				}

			}
		});
	}
	/**
	 * Ends both the pull-down and the load-more animations and stamps the header with the current
	 * time. It is called from loadData's error, failure and success branches and from onLoadMore.
	 */
	private void stopRefreshing() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtil.getCurrentDateTime());
		
	}
	/**
	 * Reloads the same date range after 500 ms through the handler, replacing the list.
	 */
	@Override
	public void onRefresh() { 
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				loadData();
			}
		}, 500);
	}
	protected void initViews() {
		// Read once each time the activity is created, so a later change to this preference is
		// seen only by a new instance.
		stockType = PreferenceStore.getInstance(context).getString("hgb_gqlb", "");
		titleView = (TextView)findViewById(R.id.title_old);
		titleView.setText("我的收益");
		backButton = (ImageView)findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		listView = (XListView)findViewById(R.id.myproceed);
		listView.setEmptyView(null);
		queryButton = (TextView)findViewById(R.id.btn_query);
		startTimeView = (TextView)findViewById(R.id.starttime);
		endTimeView = (TextView)findViewById(R.id.endtime);
	}
	protected void initData() {
		proceedList = new ArrayList<>();
		backButton.setOnClickListener(this);
		
		startTimeView.setOnClickListener(this);
	    endTimeView.setOnClickListener(this);
	    // Load-more stays off until the first parsed reply in loadData enables it.
	    listView.setPullLoadEnable(false);
		queryButton.setOnClickListener(this);
		adapter = new ProceedsAdapter(this, proceedList);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		handler = new Handler();
		// The stored dates are hyphenated while the views show compact digits, and the pickers
		// keep both forms in step.
		startDate = DateUtil.getSevenDaysAgoDate();
		endDate = DateUtil.getTodayDate();
		startTimeView.setText(DateUtil.getSevenDaysAgoCompact());
		endTimeView.setText(DateUtil.getTodayCompact());
		// The first fetch runs at once with the default seven-day range.
		loadData();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.starttime:
			showStartDatePicker();
			break;
		case R.id.endtime:
			showEndDatePicker();
			break;
		// The query button re-sends whatever dates the pickers last stored, because picking a date
		// alone does not reload.
		case R.id.btn_query:
			loadData();
		}
	}
	/**
	 * Opens a picker limited to dates. On selection it writes the start date twice: compact digits
	 * to the view and hyphenated text to startDate.
	 */
	public void showStartDatePicker(){
		com.evvirio.sjr.view.DatePickerDialog pickerDialog = new com.evvirio.sjr.view.DatePickerDialog();
		pickerDialog.setCallback(new DatePickerDialog.DatePickerCallback() {
			@Override
			public void onCancelled() {
				
			}
			@Override
			public void onDateSelected(SelectedDate selectedDate, int hourOfDay, int minute,SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
				Calendar cal =selectedDate.getStartDate() ;
				int y =cal.get(Calendar.YEAR);
				// Calendar counts months from zero, so one is added and January becomes 1.
				int m =cal.get(Calendar.MONTH)+1;
				int d =cal.get(Calendar.DAY_OF_MONTH);
				
				// Month and day are zero-padded by hand across four branches. For example, month 3
				// and day 15 take the m<10 branch, which gives view text y0315 and startDate
				// y-03-15.
				if(m>=10&&d>=10){
				startTimeView.setText(""+y+""+m+""+d);
				startDate = String.valueOf(y+"-"+m+"-"+d);
				} else if(m<10&&d<10){
			    	startTimeView.setText(""+y+"0"+m+"0"+d);
			    	startDate = String.valueOf(y+"-0"+m+"-0"+d);
			    }else if(m<10){
			    	startTimeView.setText(""+y+"0"+m+""+d);
			    	startDate = String.valueOf(y+"-0"+m+"-"+d);
			    }else if(d<10){
			    	startTimeView.setText(""+y+""+m+"0"+d);
			    	startDate = String.valueOf(y+"-"+m+"-0"+d);
			    }
			}
		});
		Bundle bundle = new Bundle();
		bundle.putParcelable("SUBLIME_OPTIONS", new SublimeOptions().setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER));
		pickerDialog.setArguments(bundle);
		pickerDialog.setStyle(DatePickerDialog.STYLE_NO_TITLE, 0);
		pickerDialog.show(getSupportFragmentManager(), "SUBLIME_PICKER");
	}
	/**
	 * No further page is requested. After 500 ms the footer is reset and a toast says there is
	 * nothing more.
	 */
	@Override
	public void onLoadMore() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				stopRefreshing();
				ToastUtil.showMessage(HGBProceedsActivity.this, "没有更多");
			}
		}, 500);
	}
	/**
	 * Works like the start picker but writes endTimeView and endDate instead.
	 */
	public void showEndDatePicker(){
		com.evvirio.sjr.view.DatePickerDialog pickerDialog = new com.evvirio.sjr.view.DatePickerDialog();
		pickerDialog.setCallback(new DatePickerDialog.DatePickerCallback() {
			@Override
			public void onCancelled() {
				
			}
			@Override
			public void onDateSelected(SelectedDate selectedDate, int hourOfDay, int minute,SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
				Calendar cal =selectedDate.getStartDate() ;
				int y =cal.get(Calendar.YEAR);
				int m =cal.get(Calendar.MONTH)+1;
			    int d =cal.get(Calendar.DAY_OF_MONTH);
			    
			    // For example, month 11 and day 4 fall through to the last branch, which gives
			    // view text y1104 and endDate y-11-04.
			    if(m>=10&&d>=10){
					endTimeView.setText(""+y+""+m+""+d);
					endDate = String.valueOf(y+"-"+m+"-"+d);
					} else if(m<10&&d<10){
				    	endTimeView.setText(""+y+"0"+m+"0"+d);
				    	endDate = String.valueOf(y+"-0"+m+"-0"+d);
				    }else if(m<10){
				    	endTimeView.setText(""+y+"0"+m+""+d);
				    	endDate = String.valueOf(y+"-0"+m+"-"+d);
				    }else if(d<10){
				    	endTimeView.setText(""+y+""+m+"0"+d);
				    	endDate = String.valueOf(y+"-"+m+"-0"+d);
				    }
			}
		});
		Bundle bundle = new Bundle();
		bundle.putParcelable("SUBLIME_OPTIONS", new SublimeOptions().setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER));
		pickerDialog.setArguments(bundle);
		pickerDialog.setStyle(DatePickerDialog.STYLE_NO_TITLE, 0);
		pickerDialog.show(getSupportFragmentManager(), "SUBLIME_PICKER");
	}
}
