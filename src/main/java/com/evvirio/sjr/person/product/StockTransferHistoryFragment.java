/*
 * Lists stock transfer records for a date range the user picks, ten per page, fetched by HTTP POST
 * with the session cookie and shown through StockTransferAdapter in an XListView. onCreateView
 * inflates the data-bound layout, and initView builds the adapter, the SelDate model and its
 * picker handlers, after which onStart runs the first load. pageNo is shared state: onRefresh
 * resets it to 1, onLoadMore increments it, initData sends it, and the response handler clears the
 * list only for page 1, so later pages append. Picking a date only updates the stored range; the
 * confirm action is what reloads.
 */
package com.evvirio.sjr.person.product;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapters.list.StockTransferAdapter;
import com.evvirio.sjr.base.BaseFragment;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.SelDate;
import com.evvirio.sjr.bean.stock.StockTransfer;
import com.evvirio.sjr.binding.GqTransferHistoryBinding;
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

public class StockTransferHistoryFragment extends BaseFragment implements XListView.IXListViewListener {

    /**
     * Set in onCreateView. initView and stopRefreshing reach the list through it, so neither can
     * run before inflation.
     */
    private GqTransferHistoryBinding binding;
    private List<StockTransfer> stockList;
    private StockTransferAdapter adapter;
    private Context context;
    /**
     * The page to request next. It starts at 1 and is stepped back by one when a request for a
     * later page fails, so retrying load-more asks for the same page again.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Hyphenated year-month-day strings. initData strips the hyphens before sending, so both the
     * DateUtil defaults and the picker results must use that form.
     */
    private String startDate, endDate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and not attached, so the fragment returns the root for the host
        // to attach; the adapter uses the root's context.
        binding = DataBindingUtil.inflate(inflater, R.layout.user_frgm_gq_transfer_history, null, false);
        context = binding.getRoot().getContext();
        initView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start from page 1, which clears the list.
        onRefresh();
    }

    /**
     * Turns pull-to-load on and resets both indicators. It runs from onFinished, so load-more is
     * re-enabled after every finished request, however many rows the page returned.
     */
    private void stopRefreshing() {
        binding.listView.setPullLoadEnable(true);
        binding.listView.stopRefresh();
        binding.listView.stopLoadMore();
        binding.listView.setRefreshTime(DateUtil.getCurrentDateTime());
    }

    @Override
    protected void initView() {
        // Must run before onStart's first refresh, because the response handler writes into
        // stockList and the adapter built here.
        stockList = new ArrayList<>();
        adapter = new StockTransferAdapter(context, stockList);
        binding.listView.setAdapter(adapter);
        binding.listView.setXListViewListener(this);

        startDate = DateUtil.getSevenDaysAgoDate();
        endDate = DateUtil.getTodayDate();
        // SelDate holds the compact display strings, while startDate and endDate hold the
        // hyphenated forms; both defaults cover the last seven days.
        final SelDate selDate = new SelDate(DateUtil.getSevenDaysAgoCompact(), DateUtil.getTodayCompact());
        binding.setSelDate(selDate);
        selDate.setOnClickListener(new SelDate.OnClickListener() {
            // Choosing a start date only changes the stored range, and nothing reloads until
            // confirm.
            @Override
            public void onStart(View v) {
                DatePickerDialog pickerDialog = new DatePickerDialog();
                pickerDialog.setCallback(new DatePickerDialog.DatePickerCallback() {
                    @Override
                    public void onCancelled() {
                    }

                    @Override
                    public void onDateSelected(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                        Calendar cal = selectedDate.getStartDate();
                        int y = cal.get(Calendar.YEAR);
                        // Calendar months are zero-based, hence the added one.
                        int m = cal.get(Calendar.MONTH) + 1;
                        int d = cal.get(Calendar.DAY_OF_MONTH);

                        // Pads month and day to two digits. For example, month 7 and day 21 take
                        // the m<10 branch, which gives display y0721 and startDate y-07-21, and
                        // initData later sends that as y0721.
                        if (m >= 10 && d >= 10) {
                            selDate.setStartDate("" + y + "" + m + "" + d);
                            startDate = String.valueOf(y + "-" + m + "-" + d);
                        } else if (m < 10 && d < 10) {
                            selDate.setStartDate(y + "0" + m + "0" + d);
                            startDate = String.valueOf(y + "-0" + m + "-0" + d);
                        } else if (m < 10) {
                            selDate.setStartDate(y + "0" + m + "" + d);
                            startDate = String.valueOf(y + "-0" + m + "-" + d);
                        } else if (d < 10) {
                            selDate.setStartDate("" + y + "" + m + "0" + d);
                            startDate = String.valueOf(y + "-" + m + "-0" + d);
                        }
                        // Setting the same SelDate on the binding again makes the layout re-read
                        // the changed strings.
                        binding.setSelDate(selDate);
                    }
                });
                Bundle bundle = new Bundle();
                bundle.putParcelable("SUBLIME_OPTIONS", new SublimeOptions().setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER));
                pickerDialog.setArguments(bundle);
                pickerDialog.setStyle(DatePickerDialog.STYLE_NO_TITLE, 0);
                // The picker is hosted by the activity's fragment manager, so getActivity must be
                // non-null when the user taps.
                pickerDialog.show(getActivity().getSupportFragmentManager(), "SUBLIME_PICKER");
            }

            @Override
            public void onEnd(View v) {
                DatePickerDialog pickerDialog = new DatePickerDialog();
                pickerDialog.setCallback(new DatePickerDialog.DatePickerCallback() {
                    @Override
                    public void onCancelled() {
                    }

                    @Override
                    public void onDateSelected(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                        Calendar cal = selectedDate.getStartDate();
                        int y = cal.get(Calendar.YEAR);
                        int m = cal.get(Calendar.MONTH) + 1;
                        int d = cal.get(Calendar.DAY_OF_MONTH);

                        // For example, month 12 and day 3 reach the last branch, which gives
                        // display y1203 and endDate y-12-03.
                        if (m >= 10 && d >= 10) {
                            selDate.setEndDate("" + y + "" + m + "" + d);
                            endDate = String.valueOf(y + "-" + m + "-" + d);
                        } else if (m < 10 && d < 10) {
                            selDate.setEndDate(y + "0" + m + "0" + d);
                            endDate = String.valueOf(y + "-0" + m + "-0" + d);
                        } else if (m < 10) {
                            selDate.setEndDate(y + "0" + m + "" + d);
                            endDate = String.valueOf(y + "-0" + m + "-" + d);
                        } else if (d < 10) {
                            selDate.setEndDate("" + y + "" + m + "0" + d);
                            endDate = String.valueOf(y + "-" + m + "-0" + d);
                        }
                        binding.setSelDate(selDate);
                    }
                });
                Bundle bundle = new Bundle();
                bundle.putParcelable("SUBLIME_OPTIONS", new SublimeOptions().setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER));
                pickerDialog.setArguments(bundle);
                pickerDialog.setStyle(DatePickerDialog.STYLE_NO_TITLE, 0);
                pickerDialog.show(getActivity().getSupportFragmentManager(), "SUBLIME_PICKER");
            }

            // Reloads from page 1 with the current range, replacing the rows shown.
            @Override
            public void confirm(View v) {
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 before the request is what makes the response handler clear the list
        // instead of appending.
        pageNo = 1;
        initData();
    }

    @Override
    protected void initData() {
        RequestParams params = new RequestParams("https://www.exchange.example/service/wdzh/gqzc/cjjl/loadData");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
        // The hyphens are removed so the server gets compact digits; for example, y-07-21 is sent
        // as y0721.
        params.addBodyParameter("ksrq", startDate.replace("-", ""));
        params.addBodyParameter("jsrq", endDate.replace("-", ""));
        params.addBodyParameter("pageNo", Integer.toString(pageNo));
        params.addBodyParameter("pageSize", Integer.toString(pageSize));
        params.addBodyParameter("rowcount", "-1");
        params.addBodyParameter("sort", "1");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoes the increment made by onLoadMore, so pageNo again names the last page
                // that loaded; page 1 is never decremented.
                if (pageNo > 1) pageNo--;
            }

            @Override
            public void onFinished() {
                // Runs once the request has ended, so the indicators stop after both success and
                // error.
                stopRefreshing();
            }

            @Override
            public void onSuccess(String resultStr) {
                Result result = ResultParser.parse(resultStr);
                try {
                    // Only page 1 clears, so a refresh replaces the rows and load-more appends to
                    // them. For example, asking for page 3 after two full pages of ten can leave
                    // up to 30 rows.
                    if (pageNo == 1) stockList.clear();
                    List<StockTransfer> stockData = new Gson().fromJson(result.getObject(), new TypeToken<List<StockTransfer>>() {
                    }.getType());
                    // Gson returns null for an empty or null body, and then nothing is added.
                    if (stockData != null) stockList.addAll(stockData);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // On page 1 the list was already cleared, so a parse failure leaves it empty;
                    // on later pages the earlier rows remain.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Moves to the next page before requesting it; a failed request steps the page back in
     * onError.
     */
    @Override
    public void onLoadMore() {
        pageNo++;
        initData();
    }
}
