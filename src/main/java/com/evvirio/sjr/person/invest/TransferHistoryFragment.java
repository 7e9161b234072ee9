/*
 * Lists transfer records for a date range, one page at a time. onCreateView runs initViews to find
 * the views and set a default range, then initData creates the list, adapter, listeners and
 * Handler and calls loadData for the first page. loadData posts page size, offset and both dates
 * with the session cookie; its callback clears records on the first page, appends parsed rows and
 * ends in finishRefresh, which also turns load-more on. Refresh, load-more and the query button
 * set pageOffset before calling loadData, failures step it back one page, and the date pickers
 * only change startDate, endDate and their labels.
 */
package com.evvirio.sjr.person.invest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.TranRecordAdapter;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.TranRecord;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.DateUtil;
import com.evvirio.sjr.util.InputValidator;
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

public class TransferHistoryFragment extends Fragment implements View.OnClickListener, XListView.XListViewListener {
	private TranRecordAdapter adapter;
	private Context context;
	private List<TranRecord> records;
	private Handler handler;
	/**
	 * Sent as rowcount and subtracted from pageOffset when a request fails.
	 */
	private int pageSize = 6;
	/**
	 * Sent as rowindex; zero marks the first page, whose response replaces records. Load-more
	 * moves it 0, 6, 12; a failure at 12 returns it to 6.
	 */
	private int pageOffset = 0;
	private XListView listView;
	private TextView queryButton;
	private TextView startTimeView;
	private TextView endTimeView;
	private String startDate, endDate;

	private void finishRefresh() {
		// Turned on for every response, including failed and empty ones, so load-more stays
		// available after the first answer.
		listView.setPullLoadEnable(true);
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtil.getCurrentDateTime());
	}

	/**
	 * 初始化数据
	 */
	protected void initData() {
		// Uses the views found by initViews, so it must run after them; it also starts the first
		// request.
		records = new ArrayList<>();

		queryButton.setOnClickListener(this);
		startTimeView.setOnClickListener(this);
		endTimeView.setOnClickListener(this);

		listView.setPullLoadEnable(false);// 关闭上拉加载功能
		adapter = new TranRecordAdapter(getActivity(), records);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		// Created before loadData, so refresh and load-more always have a Handler to post to.
		handler = new Handler();
		// 获取服务端数据
		loadData();
	}

	protected void initViews(View view) {
		listView = (XListView) view.findViewById(R.id.histran_xListView);
		listView.setEmptyView(null);
		queryButton = (TextView) view.findViewById(R.id.btn_query);
		startTimeView = (TextView) view.findViewById(R.id.starttime);
		endTimeView = (TextView) view.findViewById(R.id.endtime);

		// 设置查询日期
		startDate = DateUtil.getSevenDaysAgoDate();
		// The label below uses the compact form of the same day so both describe one range.
		endDate = DateUtil.getCurrentDate();
		startTimeView.setText(DateUtil.getSevenDaysAgoCompact());
		endTimeView.setText(DateUtil.getCurrentCompactDate());
	}

	@Override
	public void onRefresh() {
		// After 500 ms this resets to the first page and requests again, so the response replaces
		// the shown rows.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				pageOffset = 0;
				loadData();
			}
		}, 500);
	}

	/**
	 * 加载数据
	 */
	protected void loadData() {
		// 请求服务端
		RequestParams params = new RequestParams("https://www.fundserver.example/app/zjgl/index/transRecord/transRecordList");
		params.addBodyParameter("rowcount", Integer.toString(pageSize));
		params.addBodyParameter("rowindex", Integer.toString(pageOffset));
		params.addBodyParameter("ksrq", startDate);
		params.addBodyParameter("jsrq", endDate);
		// The session id goes out as the JSESSIONID cookie; SessionManager must hold a user when a
		// request is built.
		params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());

		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Result roc = ResultParser.parse(result);
				// A non-success result returns without a message and without touching the list,
				// after calling finishRefresh.
				if (!roc.isSuccess()) {
					// Undoes the step taken by onLoadMore so the next load-more asks for the same
					// page; zero stays zero.
					if (pageOffset > 0) pageOffset -= pageSize;
					finishRefresh();
					return;
				} else {
					try {
						// A blank or bracket-only object means no rows: the first page is emptied,
						// later pages keep what is shown.
						if (InputValidator.isBlankOrBracket(roc.getObject())) {
							// 清空原有数据，并刷新
							if (pageOffset == 0) {
								records.clear();
								adapter.notifyDataSetChanged();
							}
							finishRefresh();
							return;
						}

						// 清空原有数据
						if (pageOffset == 0)
							records.clear();

						JSONArray arr = new JSONArray(roc.getObject());
						for (int i = 0; i < arr.length(); i++) {
							JSONObject tranObject = arr.getJSONObject(i);
							TranRecord tran = new TranRecord();
							// Date and time are kept as separate fields here, unlike the fund
							// record list.
							tran.setFID_SQRQ(tranObject.getString("FID_SQRQ"));
							tran.setFID_SQSJ(tranObject.getString("FID_SQSJ"));
							tran.setFID_FSJE(tranObject.getString("FID_FSJE"));
							tran.setFID_BCZJYE(tranObject.getString("FID_BCZJYE"));
							tran.setFID_YWLB(tranObject.getString("FID_YWLB"));
							// The FID_JGSM value is stored through setFID_CLJG.
							tran.setFID_CLJG(tranObject.getString("FID_JGSM"));
							records.add(tran);
						}
						adapter.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
						adapter.notifyDataSetChanged();
					} finally {
						// The only finishRefresh call on this path, so indicators stop and
						// load-more turns on after parse errors too.
						finishRefresh();
					}
				}
			}

			@Override
			public void onError(Throwable error, boolean isOnCallback) {
				// A network failure shows a fixed message through the context saved in
				// onCreateView and steps pageOffset back.
				ToastUtil.showMessage(context, "请求失败,请检查网络是否可用");
				if (pageOffset > 0) pageOffset -= pageSize;
				finishRefresh();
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
	 * Runs at once, with no delay, and starts from the first page so the query button replaces the
	 * list with the chosen range.
	 */
	public void reload() {
		pageOffset = 0;
		loadData();
	}

	@SuppressLint("DefaultLocale")
	public void showStartDatePicker() {
		// Opens a date-only picker; a chosen date changes startDate and its label but sends no
		// request by itself.
		final DatePickerDialog ldd = new DatePickerDialog();
		ldd.setCallback(new DatePickerDialog.DatePickerCallback() {
			@Override
			public void onDateSet(SelectedDate selectedDate, int hourOfDay, int minute,
					SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
				Calendar date = selectedDate.getStartDate();
				int year = date.get(Calendar.YEAR);
				// Calendar months start at zero, so one is added.
				int month = date.get(Calendar.MONTH) + 1;
				int day = date.get(Calendar.DAY_OF_MONTH);
				// Exactly one branch matches, padding only the parts under 10. Month 11 and day 7
				// take the last branch: the label is the year then 1107, the request value
				// year-11-07.
				if (month >= 10 && day >= 10) {
					startTimeView.setText("" + year + month + day);
					startDate = String.valueOf(year + "-" + month + "-" + day);
				} else if (month < 10 && day < 10) {
					startTimeView.setText(year + "0" + month + "0" + day);
					startDate = String.valueOf(year + "-0" + month + "-0" + day);
				} else if (month < 10) {
					startTimeView.setText(year + "0" + month + "" + day);
					startDate = String.valueOf(year + "-0" + month + "-" + day);
				} else if (day < 10) {
					startTimeView.setText("" + year + month + "0" + day);
					startDate = String.valueOf(year + "-" + month + "-0" + day);

				}
			}

			@Override
			public void onCancel() {
			}
		});

		Bundle bundle = new Bundle();
		SublimeOptions options = new SublimeOptions()
				.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
		// Passes the options under "SUBLIME_OPTIONS", turning on only the date picker.
		bundle.putParcelable("SUBLIME_OPTIONS", options);
		ldd.setArguments(bundle);
		ldd.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

		ldd.show(getFragmentManager(), "SUBLIME_PICKER");
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Steps by a literal 6, matching pageSize's initial value.
				pageOffset = pageOffset + 6;
				loadData();
			}
		}, 500);
	}

	@SuppressLint("DefaultLocale")
	public void showEndDatePicker() {
		// Works like the start picker but writes endDate and its label.
		final DatePickerDialog ldd = new DatePickerDialog();
		ldd.setCallback(new DatePickerDialog.DatePickerCallback() {
			@Override
			public void onDateSet(SelectedDate selectedDate, int hourOfDay, int minute,
					SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
				Calendar date = selectedDate.getStartDate();
				int year = date.get(Calendar.YEAR);
				int month = date.get(Calendar.MONTH) + 1;
				int day = date.get(Calendar.DAY_OF_MONTH);
				if (month >= 10 && day >= 10) {
					endTimeView.setText("" + year + month + day);
					endDate = String.valueOf(year + "-" + month + "-" + day);
				} else if (month < 10 && day < 10) {
					endTimeView.setText(year + "0" + month + "0" + day);
					endDate = String.valueOf(year + "-0" + month + "-0" + day);
				} else if (month < 10) {
					endTimeView.setText(year + "0" + month + "" + day);
					endDate = String.valueOf(year + "-0" + month + "-" + day);
				} else if (day < 10) {
					endTimeView.setText("" + year + month + "0" + day);
					endDate = String.valueOf(year + "-" + month + "-0" + day);
				}
			}

			@Override
			public void onCancel() {
			}
		});

		Bundle bundle = new Bundle();
		SublimeOptions options = new SublimeOptions()
				.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
		bundle.putParcelable("SUBLIME_OPTIONS", options);
		ldd.setArguments(bundle);
		ldd.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

		ldd.show(getFragmentManager(), "SUBLIME_PICKER");
	}

	@Override
	public void onClick(View v) {
		// Date labels open their pickers; the query button reloads from the first page.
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


			default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the container argument is not used.
		View convertView = inflater.inflate(R.layout.fragment_histransfer, null);
		this.context = getActivity();
		initViews(convertView);
		initData();
		return convertView;
	}
}
