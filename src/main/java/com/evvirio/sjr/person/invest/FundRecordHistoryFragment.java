/*
 * Lists fund records for a date range, one page at a time, and lets the user change the range.
 * onCreateView finds the views and sets a default range, then initList wires the adapter,
 * listeners and Handler and makes the first request through initData. initData posts the page
 * size, pageOffset and both dates with the session cookie, and its callback clears records on the
 * first page, appends parsed rows and stops the list indicators. Refresh, load-more and the query
 * button only set pageOffset before calling initData, a failed request steps it back one page, and
 * the date pickers only change startDate, endDate and their labels.
 */
package com.evvirio.sjr.person.invest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.FundRecordAdapter;
import com.evvirio.sjr.base.BaseFragment;
import com.evvirio.sjr.bean.FundRecord;
import com.evvirio.sjr.bean.Result;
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

public class FundRecordHistoryFragment extends BaseFragment implements View.OnClickListener, XListView.XListViewListener {
	private XListView listView;
	private View rootView;
	private Context context;
	private TextView queryButton;
	private TextView startTimeView;
	private TextView endTimeView;
	private FundRecordAdapter adapter;
	private Handler handler;
	/**
	 * Sent as rowcount, and the amount a failed request subtracts from pageOffset.
	 */
	private int pageSize = 6;
	/**
	 * Sent as rowindex; zero marks the first page, which replaces records instead of extending
	 * them. After two load-mores it is 12; a failed third one raises it to 18 and steps back to
	 * 12.
	 */
	private int pageOffset = 0;
	private List<FundRecord> records;
	/**
	 * Values sent as ksrq and jsrq; the pickers write them as year-month-day with dashes and
	 * two-digit month and day, while the labels show the same date without dashes.
	 */
	private String startDate, endDate;

	/**
	 * 停止刷新
	 */
	private void finishRefresh() {
		// Stops both indicators, whichever one started the request, and records the current time
		// as the last refresh.
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtil.getCurrentDateTime());
	}

	@SuppressLint("CutPasteId")
	protected void initViews(View view) {
		listView = (XListView) view.findViewById(R.id.hisfund_xListView);
		listView.setEmptyView(null);
		queryButton = (TextView) view.findViewById(R.id.btn_query);
		startTimeView = (TextView) view.findViewById(R.id.starttime);
		endTimeView = (TextView) view.findViewById(R.id.endtime);

		// 设置查询日期
		startDate = DateUtil.getSevenDaysAgoDate();
		endDate = DateUtil.getTodayDate();

		// Labels get the compact forms while the fields above hold the request forms, so both
		// describe the same range.
		startTimeView.setText(DateUtil.getSevenDaysAgoCompact());
		endTimeView.setText(DateUtil.getTodayCompact());
	}

	@Override
	public void onRefresh() {
		// After 500 ms the Handler made in initList resets to the first page and requests again,
		// so the response replaces the list.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				pageOffset = 0;
				initData();
			}
		}, 500);
	}

	@Override
	public void initData() {
		// 请求服务端
		RequestParams params = new RequestParams("https://www.fundserver.example/app/zjgl/index/myfunds/fundslist");
		params.addBodyParameter("rowcount", Integer.toString(pageSize));
		params.addBodyParameter("rowindex", Integer.toString(pageOffset));
		params.addBodyParameter("ksrq", startDate);
		params.addBodyParameter("jsrq", endDate);
		// The session id from SessionManager's user goes out as the JSESSIONID cookie, so a user
		// must be present when a request is built.
		params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Result roc = ResultParser.parse(result);
				// On a server-side failure the server message is shown and the step taken by
				// onLoadMore is undone, so the next load-more asks for the same page; an offset of
				// zero stays zero.
				if (!roc.isSuccess()) {
					ToastUtil.showMessage(getActivity(), roc.getMsg());
					if (pageOffset > 0) pageOffset -= pageSize;
					finishRefresh();
					return;
				}

				try {
					// A blank or bracket-only object means no rows. On the first page old rows are
					// dropped so a new range shows no stale data; on later pages the shown rows
					// stay and only the indicators stop.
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

					JSONArray array = new JSONArray(roc.getObject());
					for (int i = 0; i < array.length(); i++) {
						JSONObject object = array.getJSONObject(i);
						FundRecord record = new FundRecord();
						// Date and time are joined with one space into one value; getString throws
						// on a missing key, which jumps to the catch and keeps rows parsed so far.
						record.setFID_RQ(object.getString("FID_RQ") + " " + object.getString("FID_FSSJ"));
						record.setFID_SRJE(object.getString("FID_SRJE"));
						record.setFID_FCJE(object.getString("FID_FCJE"));
						record.setFID_BCZJYE(object.getString("FID_BCZJYE"));
						record.setFID_ZY(object.getString("FID_ZY"));
						records.add(record);
					}

					// 重新开启上拉加载数据
					listView.setPullLoadEnable(true);
					// Load-more is enabled only after a non-empty page has been parsed; initList
					// starts with it off.
					adapter.notifyDataSetChanged();
					finishRefresh();
				} catch (Exception e) {
					e.printStackTrace();
					adapter.notifyDataSetChanged();
				} finally {
					// Runs after either branch, so the indicators also stop after a parse error.
					finishRefresh();
				}
			}

			@Override
			public void onError(Throwable e, boolean isOnCallback) {
				// A network failure shows a fixed message through the context saved in
				// onCreateView, then steps pageOffset back as a server failure does.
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
	 * 初始化数据
	 */
	protected void initList() {
		// The adapter gets this same list object, so clears and adds in the callback appear once
		// notifyDataSetChanged runs.
		records = new ArrayList<>();
		queryButton.setOnClickListener(this);
		startTimeView.setOnClickListener(this);
		endTimeView.setOnClickListener(this);
		listView.setPullLoadEnable(false);// 关闭上拉加载功能
		adapter = new FundRecordAdapter(getActivity(), records);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		// The handler is created here, so onRefresh and onLoadMore need initList to have run
		// first.
		handler = new Handler();
		// 获取服务端数据
		initData();
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Steps by a literal 6, matching pageSize's initial value: 0, 6, 12.
				pageOffset = pageOffset + 6;
				initData();
			}
		}, 500);
	}

	/**
	 * Runs at once, with no delay, and resets to the first page so the response replaces the list
	 * for the current range.
	 */
	public void reload() {
		pageOffset = 0;
		initData();
	}

	@SuppressLint("DefaultLocale")
	public void showStartDatePicker() {
		// Opens a date-only picker; a chosen date updates startDate and its label but sends no
		// request until a refresh or the query button.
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
				// The four branches cover every case of month and day being under 10, padding only
				// those parts. Month 3 and day 15 take the third branch: the label is the year
				// then 0315, the request value year-03-15.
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
		// Date labels open their pickers; the query button reloads from the first page with the
		// chosen dates.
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
		rootView = inflater.inflate(R.layout.fragment_hisfundrecord, null);
		this.context = getActivity();
		// initViews must run first, because initList uses the views it looks up and then starts
		// the first request.
		initViews(rootView);
		initList();
		return rootView;
	}
}
