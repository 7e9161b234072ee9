/*
 * Shows a paged, pull-to-refresh list of GRTLeadRecord rows from the server, filtered by a date
 * range and a single status code chosen on GRTLeadRecordFilterActivity. initView sets up the date
 * selector and adapter, and onStart, confirm and the list gestures set pageIndex before
 * requestRecords posts it. The callback ignores replies for a page that is no longer current,
 * clears the list for page 1 and appends otherwise, and shows a short failure toast when loading
 * or parsing fails. The chosen status comes back in onActivityResult under result code 1 and the
 * "status" extra.
 */
package com.evvirio.sjr.person.product;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.GrtLeadRecordAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.binding.LeadRecordBinding;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.SelDate;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.GRTLeadRecord;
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 项目领投申请记录列表，支持按日期和状态筛选
 */
public class GRTLeadRecordActivity extends BaseActivity implements XListView.XListViewListener {
    /**
     * Assigned in onCreate before initView, which passes it to the adapter and later to toasts.
     */
    private Context context;

    private LeadRecordBinding binding;

    /**
     * Shared with the adapter; cleared for page 1 and appended to for later pages inside the
     * request callback.
     */
    private List<GRTLeadRecord> records;
    /**
     * One-based page; onRefresh resets it, onLoadMore raises it, and onError lowers it back after
     * a failed load-more.
     */
    private int pageIndex = 1;
    /**
     * Rows asked for per request.
     */
    private int pageSize = 6;
    /**
     * Dashed year-month-day bounds sent as "ksrq" and "jsrq", separate from the compact text
     * SelDate shows.
     */
    private String startDate;
    private String endDate;
    private GrtLeadRecordAdapter adapter;
    /**
     * Sent as the "status" body field; empty is the starting value and the one RESULT_OK restores.
     */
    private String status;

    /**
     * Runs after every request ends, stopping both spinners, re-enabling load-more and stamping
     * the refresh time.
     */
    private void finishRefresh() {
        binding.listView.setPullLoadEnable(true);
        binding.listView.stopRefresh();
        binding.listView.stopLoadMore();
        binding.listView.setRefreshTime(DateUtil.getCurrentDateTime());
    }

    @Override
    protected void initView() {
        status = "";
        final SelDate selDate = new SelDate(DateUtil.getSevenDaysAgoCompact(), DateUtil.getTodayCompact());
        selDate.setOnClickListener(new SelDate.OnClickListener() {
            @Override
            public void onStart(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog();
                datePickerDialog.setCallback(new DatePickerDialog.DatePickerCallback() {
                    @Override
                    public void onDateSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                          SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                        Calendar calendar = selectedDate.getStartDate();
                        int year = calendar.get(Calendar.YEAR);
                        // Calendar months start at 0, hence the added 1.
                        int month = calendar.get(Calendar.MONTH) + 1;
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        // Each branch zero-pads whichever of month and day is below 10; month 11
                        // with day 5 takes the last branch, giving 1105 after the year on screen
                        // and -11-05 in startDate.
                        if (month >= 10 && day >= 10) {
                            selDate.setStartDate(year + "" + month + "" + day);
                            startDate = String.valueOf(year + "-" + month + "-" + day);
                        } else if (month < 10 && day < 10) {
                            selDate.setStartDate(year + "" + 0 + month + "" + 0 + day);
                            startDate = String.valueOf(year + "-" + 0 + month + "-" + 0 + day);
                        } else if (month < 10) {
                            selDate.setStartDate(year + "" + 0 + month + "" + day);
                            startDate = String.valueOf(year + "-" + 0 + month + "-" + day);
                        } else if (day < 10) {
                            selDate.setStartDate(year + "" + month + "" + 0 + day);
                            startDate = String.valueOf(year + "-" + month + "-" + 0 + day);
                        }
                        // Pushes the updated start text to the layout.
                        binding.setSelDate(selDate);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                Bundle args = new Bundle();
                args.putParcelable("SUBLIME_OPTIONS", new SublimeOptions().setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER));
                datePickerDialog.setArguments(args);
                datePickerDialog.setStyle(DatePickerDialog.STYLE_NO_TITLE, 0);
                datePickerDialog.show(getSupportFragmentManager(), "SUBLIME_PICKER");
            }

            @Override
            public void onEnd(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog();
                datePickerDialog.setCallback(new DatePickerDialog.DatePickerCallback() {
                    @Override
                    public void onDateSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                          SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                        Calendar calendar = selectedDate.getStartDate();
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH) + 1;
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        if (month >= 10 && day >= 10) {
                            selDate.setEndDate(year + "" + month + "" + day);
                            endDate = String.valueOf(year + "-" + month + "-" + day);
                        } else if (month < 10 && day < 10) {
                            selDate.setEndDate(year + "" + 0 + month + "" + 0 + day);
                            endDate = String.valueOf(year + "-" + 0 + month + "-" + 0 + day);
                        } else if (month < 10) {
                            selDate.setEndDate(year + "" + 0 + month + "" + day);
                            endDate = String.valueOf(year + "-" + 0 + month + "-" + day);
                        } else if (day < 10) {
                            selDate.setEndDate(year + "" + month + "" + 0 + day);
                            endDate = String.valueOf(year + "-" + month + "-" + 0 + day);
                        }
                        binding.setSelDate(selDate);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                Bundle args = new Bundle();
                args.putParcelable("SUBLIME_OPTIONS", new SublimeOptions().setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER));
                datePickerDialog.setArguments(args);
                datePickerDialog.setStyle(DatePickerDialog.STYLE_NO_TITLE, 0);
                datePickerDialog.show(getSupportFragmentManager(), "SUBLIME_PICKER");
            }

            @Override
            public void confirm(View view) {
                // Reloads page 1 with the range now held in startDate and endDate.
                onRefresh();
            }
        });
        binding.setTitle(new Title("项目领投申请记录", this));
        binding.setSelDate(selDate);
        records = new ArrayList<>();
        adapter = new GrtLeadRecordAdapter(context, records);
        binding.listView.setAdapter(adapter);
        binding.listView.setXListViewListener(this);

        // Default request window, matching the selector's seven days in dashed form.
        startDate = DateUtil.getSevenDaysAgoDate();
        endDate = DateUtil.getTodayDate();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestRecords();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        requestRecords();
    }

    /**
     * Posts paging, date range and status with the session cookie; the callback updates the list
     * or reports failure and always ends in finishRefresh.
     */
    protected void requestRecords() {
        String url = "https://www.service.example/service/sjrapp/wdgrt/getLtsqjl";
        RequestParams params = new RequestParams(url);
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUserInfo().getSessionId());
        params.addBodyParameter("pageIndex", Integer.toString(pageIndex));
        params.addBodyParameter("pageSize", Integer.toString(pageSize));
        params.addBodyParameter("ksrq", startDate);
        params.addBodyParameter("jsrq", endDate);
        params.addBodyParameter("status", status);
        // Captured at send time so the callback can tell whether pageIndex has since moved on to
        // another page.
        final int requestPage = pageIndex;

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Result result = ResultParser.parse(s);
                // A response for a page that is no longer the current one is dropped.
                if (requestPage != pageIndex) {
                    return;
                }
                try {
                    // The clear runs before parsing, so a page-1 parse failure leaves an empty
                    // list and a toast.
                    if (requestPage == 1) {
                        records.clear();
                    }
                    Gson gson = new Gson();
                    // The payload is parsed as a JSON array; a parse error or missing list goes to
                    // the catch.
                    List<GRTLeadRecord> list = gson.fromJson(result.getObject(), new TypeToken<List<GRTLeadRecord>>() {
                    }.getType());
                    records.addAll(list);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                    Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // Undoes the load-more increment only while this page is still current, so the
                // next load-more retries it; page 1 is never lowered.
                if (requestPage > 1 && requestPage == pageIndex) {
                    pageIndex--;
                }
                Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
                finishRefresh();
            }
        });
    }

    @Override
    protected void onStart() {
        // Runs on first show and on each return to the foreground, such as after the filter screen
        // closes, reloading page 1 with the current dates and status.
        super.onStart();
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on result code alone: 1 takes the "status" extra, RESULT_OK clears it, and
        // other codes leave it unchanged.
        switch (resultCode) {
            case 1:
                status = data.getStringExtra("status");
                onRefresh();
                break;
            case RESULT_OK:
                status = "";
                onRefresh();
                break;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sel_data:
                onRefresh();
                break;
            case R.id.filter:
                // Sends the current status so the filter screen can show it; the reply arrives in
                // onActivityResult.
                Intent intent = new Intent(context, GRTLeadRecordFilterActivity.class);
                intent.putExtra("status", status);
                startActivityForResult(intent, 1);
                this.overridePendingTransition(R.anim.push_left_in, R.anim.push_fixed);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initView, which sets the title, selector and list
        // adapter through it.
        binding = DataBindingUtil.setContentView(this, R.layout.user_activity_grt_lead_record);
        context = this;
        initView();
    }
}
