/*
 * Lists entries in a user-chosen date range as pages, starting with the last seven days up to
 * today. initViews sets the request dates and their compact display text, and initList wires the
 * list, the date views and the query button before loading page 1. The date pickers only change
 * startDate and endDate; the query button's reload clears the list and requests page 1 with them.
 * Refresh and load-more post a 500 ms delayed change of pageIndex and then call loadData. loadData
 * captures the page it asked for and drops a success response when pageIndex has since changed, so
 * rows from an older request do not mix into a newer one.
 */
package com.evvirio.sjr.person.invest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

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

public class InvestRecordFragment extends Fragment implements View.OnClickListener,
		XListView.XListViewListener {

	private Context context;
	private Handler handler;

	private XListView listView;
	private EntrustAdapter adapter;
	private TextView startTimeView; // 开始时间
	private TextView endTimeView; // 结束时间
	private TextView queryButton; // 查询
	private List<MyInvestTrans> records;

	/**
	 * Dash-separated values sent as ksrq and jsrq; the text views show the same dates without
	 * separators, and the picker callbacks update both.
	 */
	private String startDate;
	private String endDate;

	private int pageIndex = 1;
	private int pageSize = 6;

	private String stockType;

	protected void initViews(View view) {

		listView = (XListView) view.findViewById(R.id.purrecord_xListView);

		listView.setEmptyView(null);

		queryButton = (TextView) view.findViewById(R.id.btn_query);
		startTimeView = (TextView) view.findViewById(R.id.starttime);
		endTimeView = (TextView) view.findViewById(R.id.endtime);

		// The request values and the shown text come from separate DateUtil calls, so the two
		// forms are set side by side here.
		startDate = DateUtil.getSevenDaysAgoDate();
		endDate = DateUtil.getCurrentDate();
		
		startTimeView.setText(DateUtil.getSevenDaysAgoCompact());
		endTimeView.setText(DateUtil.getCurrentCompactDate());
	}

	private void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtil.getCurrentDateTime());
	}

	protected void initList() {

		// 获取HGB 股权类别
		PreferenceStore pf = PreferenceStore.getInstance(context);
		stockType = pf.getString("hgb_gqlb", "");

		records = new ArrayList<MyInvestTrans>();

		// All three views go through onClick, which picks the action by view id.
		queryButton.setOnClickListener(this);
		startTimeView.setOnClickListener(this);
		endTimeView.setOnClickListener(this);

		listView.setPullLoadEnable(false);
		adapter = new EntrustAdapter(getActivity(), records);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				MyInvestTrans trans = (MyInvestTrans) parent.getAdapter().getItem(position);

				Intent intent = new Intent(context, HGBDetailActivity.class);
				intent.putExtra("gqdm", trans.getFID_GQDM());
				startActivity(intent);

			}
		});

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
	
	/**
	 * Clearing and notifying first removes the old rows from view before the response arrives;
	 * unlike onRefresh this runs with no delay.
	 */
	public void reload() {
		records.clear();
		adapter.notifyDataSetChanged();
		pageIndex = 1;
		loadData();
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

		View view = inflater.inflate(R.layout.fragment_invset_record, null);
		context = getActivity();

		initViews(view);
		initList();

		return view;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.starttime:
			showStartDatePicker();
			break;
		case R.id.endtime:
			showEndDatePicker();
			break;
		case R.id.btn_query:

			reload();

			break;

		}
	}

	public void loadData() {
		RequestParams params = new RequestParams("https://www.exchange.example/app/jrzcjy/wdtz/loadData");
		// The snapshot is compared with pageIndex in the callbacks to spot a response that a later
		// refresh or load-more has overtaken.
		final int requestPage = pageIndex;

		params.addBodyParameter("wtlb", "15,1,59");
		params.addBodyParameter("type", "1");
		params.addBodyParameter("gqlb", stockType);
		params.addBodyParameter("ksrq", startDate);
		params.addBodyParameter("jsrq", endDate);
		params.addBodyParameter("pageIndex", Integer.toString(pageIndex));
		params.addBodyParameter("pageSize", Integer.toString(pageSize));
		params.setHeader("Cookie", "JSESSIONID="+ SessionManager.getInstance().getSession().getSessionId());
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String data) {
				// Example: load-more sends page 2, then a refresh sets pageIndex to 1; the late
				// page-2 response arrives, 2 differs from 1, and it is ignored.
				if (requestPage != pageIndex) {
					return;
				}
				Result result = ResultParser.parse(data);
				if (result.isSuccess()) {

					try {

						// These cases only toast; new JSONObject then throws on "" or "[]", so the
						// catch below handles them.
						if (result.getObject().equals("")) {
							ToastUtil.showMessage(getActivity(), "无记录");

						} else if (result.getObject().equals("[]")) {

							ToastUtil.showMessage(getActivity(), "无记录");

						}

						// Page 1 replaces the rows and later pages append to them.
						if (pageIndex == 1) {
							records.clear();
						}

						JSONObject jsonObject = new JSONObject(result.getObject());
						// Each item needs all five FID_ keys; a missing key ends the loop, and
						// earlier rows stay in records.
						JSONArray jsonArray = new JSONArray(jsonObject.getString("dataList"));
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObjectItem = jsonArray.getJSONObject(i);
							MyInvestTrans trans = new MyInvestTrans();
							trans.setFID_CPMC(jsonObjectItem.getString("FID_CPMC"));
							trans.setFID_WTRQ(jsonObjectItem.getString("FID_WTRQ"));
							trans.setFID_WTJE(jsonObjectItem.getString("FID_BJ"));
							trans.setFID_GQDM(jsonObjectItem.getString("FID_GQDM"));
							trans.setFID_WTSJ(jsonObjectItem.getString("FID_WTSJ"));
							
							// When zt parses to 99 or more, recordNo, bqUrl and rgxyUri must all
							// be present; a non-numeric zt throws into the catch.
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
						// Notifying inside the try means a full parse shows the new rows; the
						// catch does its own notify for a partial one.
						adapter.notifyDataSetChanged();

					} catch (Exception e) {
						e.printStackTrace();
						// Rows parsed before the error stay, but the page is stepped back, for
						// example from 3 to 2, so the next load-more requests page 3 again.
						if (pageIndex > 1) {
							pageIndex--;
						}
						adapter.notifyDataSetChanged();
					} finally {
						// Runs after both the full parse and the parse error.
						stopLoading();
					}

				} else {
					ToastUtil.showMessage(getActivity(), result.getMsg());
					// Example: a failed page 2 returns pageIndex to 1 so the same page is asked
					// for again; page 1 stays at 1.
					if (pageIndex > 1) {
						pageIndex--;
					}
					stopLoading();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				ToastUtil.showMessage(context, "请求失败,请检查网络是否可用");
				// The step back happens only for the latest request: if requestPage is 2 but a
				// refresh already set pageIndex to 1, it is left alone.
				if (requestPage == pageIndex && pageIndex > 1) {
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
	
	/**
	 * Opens a date-only picker; the chosen date is written to startTimeView and startDate but
	 * nothing is reloaded until the query button is pressed.
	 */
	@SuppressLint("DefaultLocale")
	public void showStartDatePicker() {

		final DatePickerDialog datePickerDialog = new DatePickerDialog();

		datePickerDialog.setCallback(new DatePickerDialog.DatePickerCallback() {

			@Override
			public void onCancelled() {

			}

			@Override
			public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
					int hourOfDay, int minute,
					SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
					String recurrenceRule) {
				Calendar cal = selectedDate.getStartDate();
				
				int year = cal.get(Calendar.YEAR);
				// Calendar.MONTH counts from 0, so 1 is added to get the calendar month.
				int month = cal.get(Calendar.MONTH) + 1;
				int day = cal.get(Calendar.DAY_OF_MONTH);
				
				// The four branches zero-pad month and day below 10: month 3 and day 5 give "0305"
				// after the year in the text view and "-03-05" after the year in startDate, while
				// month 11 and day 20 give "1120" and "-11-20".
				if (month >= 10 && day >= 10) {
					startTimeView.setText("" + year + month + "" + day);
					startDate = String.valueOf(year + "-" + month + "-" + day);
				} else if (month < 10 && day < 10) {
					startTimeView.setText("" + year + "0" + month + "0" + day);
					startDate = String.valueOf(year + "-0" + month + "-0" + day);
				} else if (month < 10) {
					startTimeView.setText("" + year + "0" + month + "" + day);
					startDate = String.valueOf(year + "-0" + month + "-" + day);
				} else if (day < 10) {
					startTimeView.setText("" + year + month + "0" + day);
					startDate = String.valueOf(year + "-" + month + "-0" + day);
				}
			}
		});

		Bundle bundle = new Bundle();
		// The options bundle turns on only the date picker, so the hour, minute and recurrence
		// arguments of the callback go unused.
		bundle.putParcelable("SUBLIME_OPTIONS", new SublimeOptions().setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER));
		datePickerDialog.setArguments(bundle);
		datePickerDialog.setStyle(1, 0);
		datePickerDialog.show(getFragmentManager(), "SUBLIME_PICKER");

	}
	
	/**
	 * Works like showStartDatePicker but writes endTimeView and endDate, with the same
	 * zero-padding of month and day.
	 */
	@SuppressLint("DefaultLocale")
	public void showEndDatePicker() {

		final DatePickerDialog datePickerDialog = new DatePickerDialog();

		datePickerDialog.setCallback(new DatePickerDialog.DatePickerCallback() {

			@Override
			public void onCancelled() {

			}

			@Override
			public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
					int hourOfDay, int minute,
					SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
					String recurrenceRule) {
				
				Calendar cal = selectedDate.getStartDate();
				
				int year = cal.get(Calendar.YEAR);
				int month = cal.get(Calendar.MONTH) + 1;
				int day = cal.get(Calendar.DAY_OF_MONTH);

				if (month >= 10 && day >= 10) {
					endTimeView.setText("" + year + month + "" + day);
					endDate = String.valueOf(year + "-" + month + "-" + day);
				} else if (month < 10 && day < 10) {
					endTimeView.setText("" + year + "0" + month + "0" + day);
					endDate = String.valueOf(year + "-0" + month + "-0" + day);
				} else if (month < 10) {
					endTimeView.setText("" + year + "0" + month + "" + day);
					endDate = String.valueOf(year + "-0" + month + "-" + day);
				} else if (day < 10) {
					endTimeView.setText("" + year + month + "0" + day);
					endDate = String.valueOf(year + "-" + month + "-0" + day);
				}
			}
		});

		Bundle bundle = new Bundle();
		bundle.putParcelable("SUBLIME_OPTIONS", new SublimeOptions().setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER));
		datePickerDialog.setArguments(bundle);
		datePickerDialog.setStyle(1, 0);
		datePickerDialog.show(getFragmentManager(), "SUBLIME_PICKER");
	}

}
