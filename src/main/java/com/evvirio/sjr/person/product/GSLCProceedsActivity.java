/*
 * Lists the user's proceeds for a date range and reloads them on request. onCreate sets the
 * layout, then initViews finds the views and setupViews wires the listeners and adapter, sets the
 * range to seven days ago through today and makes the first load. loadProceeds posts ksrq/jsrq
 * with the session cookie and refills the one list the adapter shares. The query button and
 * pull-to-refresh reload the list; load-more only stops the indicator. Picking a date changes the
 * stored range but triggers no reload until the query button is pressed.
 */
package com.evvirio.sjr.person.product;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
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

public class GSLCProceedsActivity extends BaseActivity implements View.OnClickListener, XListView.XListViewListener {

    private TextView titleView, queryButton, startTimeView, endTimeView;
    private ImageView backButton;
    private XListView listView;
    /**
     * The same list instance is held by the adapter, so it is cleared and refilled in place and
     * followed by notifyDataSetChanged.
     */
    private List<Myproceed> proceeds;
    private ProceedsAdapter adapter;
    private Context context;
    /**
     * Posts the refresh and load-more work with a 500 ms delay.
     */
    private Handler handler;
    /**
     * Dash-separated dates sent as ksrq and jsrq; the pickers rewrite them, and the next load
     * reads them.
     */
    private String startDate, endDate;


    private void loadProceeds() {
        RequestParams params = new RequestParams(
                "https://www.backend.example/app/jrzcjy/wdsy/loadData");

        params.addBodyParameter("ksrq", startDate);
        params.addBodyParameter("jsrq", endDate);
        params.addBodyParameter("cpmc", "");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure only toasts; the current rows stay.
                showToast("请求失败,请检查网络是否可用");
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the refresh indicators always stop.
                finishListLoading();
            }

            @Override
            public void onSuccess(String json) {
                Result result = ResultParser.parse(json);
                if (result.isSuccess()) {
                    try {
                        if (result.getObject().equals("") || !result.getObject().equals("[]")) {
                        }
                        Gson gson = new Gson();
                        // Clearing happens before parsing, so a parse failure leaves the list
                        // empty; the catch still notifies the adapter so the empty list is drawn.
                        proceeds.clear();
                        List<Myproceed> mProceeds = gson.fromJson(result.getObject(),
                                new TypeToken<List<Myproceed>>() {
                                }.getType());

                        proceeds.addAll(mProceeds);
                        // setupViews starts with load-more off; it is switched on only after a
                        // successful parse.
                        listView.setPullLoadEnable(true);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        adapter.notifyDataSetChanged();
                        showToast("加载失败");
                    } finally {
                        finishListLoading();
                    }
                } else {
                    // A non-success result shows the server message and leaves the list untouched.
                    ToastUtil.showMessage(GSLCProceedsActivity.this, result.getMsg());
                }

            }
        });
    }

    private void finishListLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
        // Stamps the current time as the last refresh time.
        listView.setRefreshTime(DateUtil.getCurrentDateTime());
    }

    @Override
    public void onRefresh() {
        // Reloads the current range after 500 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadProceeds();
            }
        }, 500);
    }

    protected void initViews() {
        titleView = (TextView) findViewById(R.id.title_old);
        titleView.setText("我的收益");
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        listView = (XListView) findViewById(R.id.myproceed);
        listView.setEmptyView(null);
        queryButton = (TextView) findViewById(R.id.btn_query);
        startTimeView = (TextView) findViewById(R.id.starttime);
        endTimeView = (TextView) findViewById(R.id.endtime);
    }

    protected void setupViews() {
        proceeds = new ArrayList<Myproceed>();
        backButton.setOnClickListener(this);
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        listView.setPullLoadEnable(false);
        queryButton.setOnClickListener(this);
        adapter = new ProceedsAdapter(this, proceeds);
        listView.setAdapter(adapter);
        listView.setXListViewListener(this);
        handler = new Handler();
        // The request dates and the compact display text are set separately and describe the same
        // seven-day range.
        startDate = DateUtil.getSevenDaysAgoDate();
        endDate = DateUtil.getCurrentDate();
        startTimeView.setText(DateUtil.getSevenDaysAgoCompact());
        endTimeView.setText(DateUtil.getCurrentCompactDate());
        loadProceeds();
    }

    /**
     * Calendar months are 0-based, hence the +1. Each branch zero-pads whichever of month and day
     * is below 10; for example, month 3 and day 5 show year + "0305" and send year + "-03-05".
     */
    public void showStartDatePicker() {
        final DatePickerDialog dialog = new DatePickerDialog();
        dialog.setCallback(new DatePickerDialog.DatePickerCallback() {

            @Override
            public void onCancel() {
                // 取消
            }

            @Override
            public void onDateSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                  SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                Calendar calendar = selectedDate.getStartDate();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DATE);
                if (month >= 10 && day >= 10) {
                    startTimeView.setText("" + year + month + day);
                    startDate = String.valueOf(year + "-" + month + "-" + day);
                } else if (month < 10 && day < 10) {
                    startTimeView.setText(year + "0" + month + "0" + day);
                    startDate = String.valueOf(year + "-0" + month + "-0" + day);
                } else if (month < 10) {
                    startTimeView.setText(year + "0" + month + day);
                    startDate = String.valueOf(year + "-0" + month + "-" + day);
                } else if (day < 10) {
                    startTimeView.setText("" + year + month + "0" + day);
                    startDate = String.valueOf(year + "-" + month + "-0" + day);
                }
            }
        });

        Bundle bundle = new Bundle();
        // Options turn on only the date picker; the dialog is shown without a title under the
        // "SUBLIME_PICKER" tag.
        bundle.putParcelable("SUBLIME_OPTIONS", new SublimeOptions()
                .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER));

        dialog.setArguments(bundle);
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        dialog.show(getSupportFragmentManager(), "SUBLIME_PICKER");
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishListLoading();
                ToastUtil.showMessage(GSLCProceedsActivity.this, "没有更多");
            }
        }, 500);
    }

    /**
     * Same formatting as the start picker, but it writes only endDate and endTimeView.
     */
    public void showEndDatePicker() {
        final DatePickerDialog dialog = new DatePickerDialog();
        dialog.setCallback(new DatePickerDialog.DatePickerCallback() {

            @Override
            public void onCancel() {
                // 取消
            }

            @Override
            public void onDateSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                  SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                Calendar calendar = selectedDate.getStartDate();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DATE);
                if (month >= 10 && day >= 10) {
                    endTimeView.setText("" + year + month + day);
                    endDate = String.valueOf(year + "-" + month + "-" + day);
                } else if (month < 10 && day < 10) {
                    endTimeView.setText(year + "0" + month + "0" + day);
                    endDate = String.valueOf(year + "-0" + month + "-0" + day);
                } else if (month < 10) {
                    endTimeView.setText(year + "0" + month + day);
                    endDate = String.valueOf(year + "-0" + month + "-" + day);
                } else if (day < 10) {
                    endTimeView.setText("" + year + month + "0" + day);
                    endDate = String.valueOf(year + "-" + month + "-0" + day);
                }
            }
        });

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", new SublimeOptions()
                .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER));

        dialog.setArguments(bundle);
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        dialog.show(getSupportFragmentManager(), "SUBLIME_PICKER");
    }

    @Override
    public void onClick(View v) {
        // The query button reloads with the dates currently stored; back closes the screen.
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
            case R.id.btn_query:
                loadProceeds();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, which looks views up by id; setupViews then
        // uses the fields that initViews filled.
        setContentView(R.layout.activity_proceeeds);
        context = this;
        initViews();
        setupViews();
    }
}
