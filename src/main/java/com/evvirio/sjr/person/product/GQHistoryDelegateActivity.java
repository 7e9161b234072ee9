/*
 * Lists the user's historical orders within a chosen date range, with paging and pull-to-refresh.
 * The SelDate bean holds the range as compact strings for display, while startDate and endDate
 * hold the same range with dashes for the request. Each picker callback updates both together.
 * Choosing a date only changes these fields; the confirm action or the sel_data click calls
 * onRefresh, which sends the range without dashes together with pageNo and pageSize. Page 1
 * replaces the rows, and later pages append.
 */
package com.evvirio.sjr.person.product;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapters.list.StockHistoryAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.binding.UserActivityGqHistoryBinding;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.SelDate;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.stock.StockHistory;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.DateUtil;
import com.evvirio.sjr.util.ResultParser;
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

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 历史委托
 */
public class GQHistoryDelegateActivity extends BaseActivity implements XListView.XListViewListener {
    private UserActivityGqHistoryBinding binding;
    private Context context;
    private List<StockHistory> stockList;
    private StockHistoryAdapter adapter;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Dashed dates sent on the next load. They are set in initView, which runs from onCreate
     * before onStart triggers the first loadData, so they are never null when loadData reads them.
     */
    private String startDate;
    private String endDate;

    private void finishLoad() {
        binding.xlv.setPullLoadEnable(true);
        binding.xlv.stopRefresh();
        binding.xlv.stopLoadMore();
        binding.xlv.setRefreshTime(DateUtil.getCurrentDateTime());
    }

    @Override
    protected void initView() {
        // Starts the displayed range at seven days ago through today, matching the defaults given
        // to startDate and endDate below.
        final SelDate selDate = new SelDate(DateUtil.getSevenDaysAgoCompact(), DateUtil.getTodayCompact());
        selDate.setOnClickListener(new SelDate.OnClickListener() {
            @Override
            public void onStart(View view) {
                DatePickerDialog mSublimeDatePickerDialog = new DatePickerDialog();
                mSublimeDatePickerDialog.setCallback(new DatePickerDialog.DatePickerCallback() {
                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onDateSelected(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                        // The dialog is opened in date-picker mode, so the start of the selection
                        // is the picked day. Calendar.MONTH counts from 0, which is why 1 is
                        // added.
                        Calendar calendar = selectedDate.getStartDate();
                        int y = calendar.get(Calendar.YEAR);
                        int m = calendar.get(Calendar.MONTH) + 1;
                        int d = calendar.get(Calendar.DAY_OF_MONTH);
                        // The four branches zero-pad month and day separately, and the else-if
                        // order makes them cover every case. For example, month 3 and day 15 fail
                        // the first two tests and reach the third, which gives "03" then "15" in
                        // the compact form and "-03-15" in the dashed form.
                        if (m >= 10 && d >= 10) {
                            selDate.setStartDate(y + "" + m + "" + d);
                            startDate = String.valueOf(y + "-" + m + "-" + d);
                        } else if (m < 10 && d < 10) {
                            selDate.setStartDate(y + "0" + m + "0" + d);
                            startDate = String.valueOf(y + "-0" + m + "-0" + d);
                        } else if (m < 10) {
                            selDate.setStartDate(y + "0" + m + d);
                            startDate = String.valueOf(y + "-0" + m + "-" + d);
                        } else if (d < 10) {
                            selDate.setStartDate(y + "" + m + "0" + d);
                            startDate = String.valueOf(y + "-" + m + "-0" + d);
                        }
                        // Rebinding the same bean pushes the new text to the layout.
                        binding.setSelDate(selDate);
                    }
                });
                Bundle args = new Bundle();
                SublimeOptions options = new SublimeOptions()
                        .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
                args.putParcelable("SUBLIME_OPTIONS", options);
                mSublimeDatePickerDialog.setArguments(args);
                mSublimeDatePickerDialog.setStyle(DatePickerDialog.STYLE_NO_TITLE, 0);
                mSublimeDatePickerDialog.show(getSupportFragmentManager(), "SUBLIME_PICKER");
            }

            // Same dialog and padding rules as onStart, but the result is written to the end of
            // the range.
            @Override
            public void onEnd(View view) {
                DatePickerDialog mSublimeDatePickerDialog = new DatePickerDialog();
                mSublimeDatePickerDialog.setCallback(new DatePickerDialog.DatePickerCallback() {
                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onDateSelected(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                        Calendar calendar = selectedDate.getStartDate();
                        int y = calendar.get(Calendar.YEAR);
                        int m = calendar.get(Calendar.MONTH) + 1;
                        int d = calendar.get(Calendar.DAY_OF_MONTH);
                        if (m >= 10 && d >= 10) {
                            selDate.setEndDate(y + "" + m + "" + d);
                            //组织时间
                            endDate = String.valueOf(y + "-" + m + "-" + d);
                        } else if (m < 10 && d < 10) {
                            selDate.setEndDate(y + "0" + m + "0" + d);
                            endDate = String.valueOf(y + "-0" + m + "-0" + d);
                        } else if (m < 10) {
                            selDate.setEndDate(y + "0" + m + d);
                            endDate = String.valueOf(y + "-0" + m + "-" + d);
                        } else if (d < 10) {
                            selDate.setEndDate(y + "" + m + "0" + d);
                            endDate = String.valueOf(y + "-" + m + "-0" + d);
                        }
                        binding.setSelDate(selDate);
                    }
                });
                Bundle args = new Bundle();
                SublimeOptions options = new SublimeOptions()
                        .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
                args.putParcelable("SUBLIME_OPTIONS", options);
                mSublimeDatePickerDialog.setArguments(args);
                mSublimeDatePickerDialog.setStyle(DatePickerDialog.STYLE_NO_TITLE, 0);
                mSublimeDatePickerDialog.show(getSupportFragmentManager(), "SUBLIME_PICKER");

            }

            // Confirming is what applies the picked range: the refresh restarts at page 1 using
            // the current startDate and endDate.
            @Override
            public void confirm(View view) {
                onRefresh();
            }
        });

        binding.setTitle(new Title("历史委托", this));
        binding.setSelDate(selDate);
        stockList = new ArrayList<StockHistory>();
        adapter = new StockHistoryAdapter(context, stockList);
        binding.xlv.setAdapter(adapter);
        binding.xlv.setXListViewListener(this);

        startDate = DateUtil.getSevenDaysAgoDate();
        endDate = DateUtil.getTodayDate();
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadData();
    }

    protected void loadData() {
        RequestParams requestParams = new RequestParams("https://www.exchange.example/service/wdzh/gqzc/lswt/appLoadData");
        requestParams.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());

        requestParams.addBodyParameter("pageNo", Integer.toString(pageNo));
        requestParams.addBodyParameter("pageSize", Integer.toString(pageSize));
        // The server receives the dates without dashes, so the dashed fields and the compact
        // display strings reduce to the same digits.
        requestParams.addBodyParameter("ksrq", startDate.replace("-", ""));
        requestParams.addBodyParameter("jsrq", endDate.replace("-", ""));
        // Both type and Class are fixed on every request; only the page and dates vary.
        requestParams.addBodyParameter("type", "5");
        requestParams.addBodyParameter("Class", "gq");
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                try {
                    // Here the rows sit inside a "dataList" array of the returned object. A
                    // missing key throws and is caught below.
                    JSONObject jsonObject = new JSONObject(r.getObject());
                    List<StockHistory> list = new Gson().fromJson(jsonObject.getString("dataList"),
                            new TypeToken<List<StockHistory>>() {
                            }.getType());
                    // The clear runs only after dataList has parsed, so a failed first page keeps
                    // the rows already shown.
                    if (pageNo == 1)
                        stockList.clear();
                    stockList.addAll(list);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure only shows a toast. pageNo keeps its incremented value here,
                    // unlike the onError path below.
                    showToast("加载失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoes the load-more increment so the same page is requested on the next pull.
                if (pageNo > 1)
                    pageNo--;
                showToast("加载失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Stops both loading indicators and turns paging back on, whatever the outcome.
                finishLoad();
            }
        });
    }

    @Override
    public void onLoadMore() {
        pageNo++;
        loadData();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sel_data:
                onRefresh();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.user_activity_gq_history);
        context = this;
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every return to this screen reloads page 1 with the range currently held in startDate
        // and endDate.
        onRefresh();
    }
}
