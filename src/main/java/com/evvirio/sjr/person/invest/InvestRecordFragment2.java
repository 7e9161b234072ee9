/*
 * Shows a paged history list for a date range the user picks, loaded from the server, and opens a
 * detail screen when a row is tapped. initViews finds the views and sets the default range from
 * seven days ago to today. initList wires the query button, both date labels and the list, then
 * runs the first loadData. Tapping a date label opens a picker that rewrites startDate or endDate
 * and its label; the query button calls reloadData, which empties the list and fetches page 1 for
 * the chosen range. Each loadData tags its request with the page it asked for, so replies for a
 * page that is no longer current are ignored.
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
import com.evvirio.sjr.adapter.EntrustAdapter;
import com.evvirio.sjr.bean.MyInvestTrans;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.product.GSLCDetailActivity;
import com.evvirio.sjr.util.DateUtil;
import com.evvirio.sjr.util.PreferenceStore;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.DatePickerDialog;
import com.evvirio.sjr.view.XListView;
import com.evvirio.sjr.session.SessionManager;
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

/**
 * 投资  -  历史记录
 *
 */

public class InvestRecordFragment2 extends Fragment implements
        View.OnClickListener, XListView.XListViewListener {

    private Context context;

    private TextView queryButton;
    private TextView startTimeView;
    private TextView endTimeView;

    /**
     * Current 1-based page. Each loadData copies it into requestPage so its callbacks can tell
     * whether it has changed since the request went out.
     */
    private int pageIndex = 1;
    private int pageSize = 6;

    /**
     * startDate and endDate are sent as ksrq and jsrq. A date picked in a dialog takes effect only
     * on the next loadData, usually the one the query button starts.
     */
    private String startDate;
    private String endDate;
    /**
     * Read once in initViews from preferences under "jrzc_gqlb" and sent as gqlb.
     */
    private String stockType;

    private XListView listView;
    private List<MyInvestTrans> recordList;
    private EntrustAdapter adapter;

    private Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_invset_record, null);
        // Set before initViews because the PreferenceStore lookup there needs it.
        context=getActivity();
        initViews(rootView);
        initList();
        return rootView;
    }

    /**
     * Reached from loadData once a response or a request error has been handled.
     */
    private void stopLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(DateUtil.getCurrentDateTime());
    }

    protected void initViews(View view) {
        stockType = PreferenceStore.getInstance(context).getString("jrzc_gqlb", "");
        listView = (XListView) view.findViewById(R.id.purrecord_xListView);
        listView.setEmptyView(null);
        queryButton = (TextView) view.findViewById(R.id.btn_query);
        startTimeView = (TextView) view.findViewById(R.id.starttime);
        endTimeView = (TextView) view.findViewById(R.id.endtime);

        // Default range is seven days ago through today. The labels show compact forms of the same
        // two days, while requests use startDate and endDate.
        startDate = DateUtil.getSevenDaysAgoDate();
        endDate = DateUtil.getCurrentDate();

        startTimeView.setText(DateUtil.getSevenDaysAgoCompact());
        endTimeView.setText(DateUtil.getCurrentCompactDate());
    }

    protected void initList() {
        recordList = new ArrayList<MyInvestTrans>();

        // The query button and both date labels route to onClick in this class.
        queryButton.setOnClickListener(this);
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        // Load-more stays off until a page has been parsed in onSuccess.
        listView.setPullLoadEnable(false);
        adapter = new EntrustAdapter(getActivity(), recordList);
        listView.setAdapter(adapter);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // 跳转到详情页
                MyInvestTrans trans = (MyInvestTrans) parent.getAdapter().getItem(position);
                // The tapped row's FID_GQDM is handed to GSLCDetailActivity as the "gqdm" extra.
                Intent intent = new Intent(context,GSLCDetailActivity.class);
                intent.putExtra("gqdm", trans.getFID_GQDM());
                startActivity(intent);
            }
        });
        // Bound to the thread running onCreateView, so the delayed refresh and load-more runnables
        // run on that thread.
        handler = new Handler();
        loadData();
    }

    /**
     * The picked date is written to startTimeView with digits only and to startDate with dashes.
     * Month and day below 10 get a leading zero. Nothing reloads until the query button is
     * pressed, and cancelling leaves both unchanged.
     */
    @SuppressLint("DefaultLocale")
    public void showStartDatePicker() {
        DatePickerDialog pickerDialog = new DatePickerDialog();
        pickerDialog.setCallback(new DatePickerDialog.DatePickerCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onDateSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                Calendar c=selectedDate.getStartDate();
                int year = c.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so 1 is added to get the month number 1 to 12.
                int month = c.get(Calendar.MONTH)+1;
                int da = c.get(Calendar.DAY_OF_MONTH);

                // The four branches cover each mix of one- and two-digit month and day. Example:
                // month 3 and day 5 take the second branch, giving the label year+"0305" and
                // startDate year+"-03-05". Month 11 and day 5 take the last branch, giving
                // year+"1105" and year+"-11-05".
                if (month>=10 && da>=10){
                    // The leading "" makes this string concatenation; without it year+month+da
                    // would be summed as numbers.
                    startTimeView.setText(""+year+month+da);
                    startDate = String.valueOf(year+"-"+month+"-"+da);
                } else if (month<10 && da<10){
                    startTimeView.setText(year+"0"+month+"0"+da);
                    startDate = String.valueOf(year+"-0"+month+"-0"+da);

                } else if (month<10){
                    startTimeView.setText(year+"0"+month+da);
                    startDate = String.valueOf(year+"-0"+month+"-"+da);

                } else if (da<10){
                    startTimeView.setText(""+year+month+"0"+da);
                    startDate = String.valueOf(year+"-"+month+"-0"+da);

                }
            }
        });

        Bundle bundle = new Bundle();
        // The picker gets its options under "SUBLIME_OPTIONS" with only the date picker activated.
        bundle.putParcelable("SUBLIME_OPTIONS", new SublimeOptions().setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER));
        pickerDialog.setArguments(bundle);
        pickerDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerDialog.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    @SuppressLint("DefaultLocale")
    public void showEndDatePicker() {
        DatePickerDialog pickerDialog = new DatePickerDialog();
        pickerDialog.setCallback(new DatePickerDialog.DatePickerCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onDateSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                Calendar c=selectedDate.getStartDate();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH)+1;
                int da = c.get(Calendar.DAY_OF_MONTH);
                if (month>=10 && da>=10){
                    // The leading "" forces concatenation, the same as in the start picker.
                    endTimeView.setText(""+year+month+da);
                    endDate = String.valueOf(year+"-"+month+"-"+da);
                } else if (month<10 && da<10){
                    endTimeView.setText(year+"0"+month+"0"+da);
                    endDate = String.valueOf(year+"-0"+month+"-0"+da);

                } else if (month<10){
                    endTimeView.setText(year+"0"+month+da);
                    endDate = String.valueOf(year+"-0"+month+"-"+da);

                } else if (da<10){
                    endTimeView.setText(""+year+month+"0"+da);
                    endDate = String.valueOf(year+"-"+month+"-0"+da);

                }
            }
        });

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", new SublimeOptions().setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER));
        pickerDialog.setArguments(bundle);

        pickerDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerDialog.show(getFragmentManager(), "SUBLIME_PICKER");

    }



    @Override
    public void onLoadMore() {
        // pageIndex is raised only when the runnable runs, 500 ms later; loadData then captures
        // the new value as requestPage.
        handler.postDelayed(new Runnable() {
            public void run() {
                pageIndex++;
                loadData();
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.starttime:
                // 选择开始时间
                showStartDatePicker();
                break;
            case R.id.endtime:
                // 选择结束时间
                showEndDatePicker();
                break;
            case R.id.btn_query:
                // 按下searchButton 刷新页面记录
                reloadData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {

        // Refresh keeps the current range and the shown rows until the reply arrives; the page-1
        // reply then clears them before adding the new rows.
        handler.postDelayed(new Runnable() {
            public void run() {
                pageIndex = 1;
                loadData();
            }
        }, 500);
    }

    /**
     * Unlike onRefresh, this clears the rows at once and loads without delay, so rows from the old
     * range disappear before the new range's reply arrives.
     */
    public void reloadData(){
        recordList.clear();
        adapter.notifyDataSetChanged();
        pageIndex=1;
        loadData();
    }

    /**
     * 加载数据
     */
    public void loadData() {
        final RequestParams params=new RequestParams("https://www.exchange.example/app/jrzcjy/wdtz/loadData");
        // The page this request asks for. Example: a load-more sets pageIndex to 2, then a refresh
        // resets it to 1 before the page-2 reply returns. That reply sees 2 ≠ 1 and is dropped, so
        // page-2 rows are not appended under the new page 1.
        final int requestPage = pageIndex;
        params.addBodyParameter("wtlb", "15,1,59");
        params.addBodyParameter("type", "1");
        params.addBodyParameter("gqlb", stockType);
        // The range from initViews or the pickers; no check on order is made here.
        params.addBodyParameter("ksrq", startDate);
        params.addBodyParameter("jsrq", endDate);
        params.addBodyParameter("pageIndex",Integer.toString(pageIndex));
        params.addBodyParameter("pageSize",Integer.toString(pageSize));
        /** 设置请求头 **/
        params.setHeader("Cookie","JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showMessage(context, "请求失败,请检查网络是否可用");
                // Rolls back only if the failed request is still the current page, so a late
                // failure of an older request cannot move a page that a newer request set.
                if (requestPage == pageIndex && pageIndex > 1) {
                    pageIndex--;
                }
                stopLoading();
            }

            @Override
            public void onFinished() {


            }

            @Override
            public void onSuccess(String result) {
                // A stale reply returns before any toast, parsing or stopLoading; the callback of
                // the newer request stops the indicators.
                if (requestPage != pageIndex) {
                    return;
                }
                Result ret=ResultParser.parse(result);
                // Past the staleness check, pageIndex equals requestPage here, so the rollback
                // undoes this request's own page step.
                if (!ret.isSuccess()){
                    ToastUtil.showMessage(getActivity(), ret.getMsg());
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    stopLoading();
                }else{
                    try{
                        // An empty or "[]" object only shows a toast. new JSONObject then throws
                        // on either text, which lands in the catch, so on page 1 the list ends up
                        // cleared and empty.
                        if(ret.getObject().equals("")){
                            ToastUtil.showMessage(getActivity(), "无记录");
                        }else if(ret.getObject().equals("[]")){
                            ToastUtil.showMessage(getActivity(), "无记录");
                        }
                        // Clearing comes before parsing, so a page-1 reply that fails to parse
                        // still empties the list.
                        if(pageIndex==1){
                            recordList.clear();
                        }
                        // 解析JSONobject
                        JSONObject object=new JSONObject(ret.getObject());
                        JSONArray data=new JSONArray(object.getString("dataList"));
                        for(int i=0;i<data.length();i++){
                            JSONObject row=data.getJSONObject(i);
                            MyInvestTrans trans = new MyInvestTrans();
                            trans.setFID_CPMC(row.getString("FID_CPMC"));
                            trans.setFID_WTRQ(row.getString("FID_WTRQ"));
                            trans.setFID_WTJE(row.getString("FID_BJ"));
                            trans.setFID_GQDM(row.getString("FID_GQDM"));
                            trans.setFID_WTSJ(row.getString("FID_WTSJ"));
                            // zt is optional. When present it must parse as an integer, and 99 or
                            // more also requires recordNo, bqUrl and rgxyUri. A non-numeric zt or
                            // a missing key throws and ends the loop at that row, keeping earlier
                            // rows.
                            if(!row.isNull("zt")) {
                                trans.setZt(row.getString("zt"));
                                if (Integer.parseInt(trans.getZt())>=99) {
                                    trans.setRecordNo(row.getString("recordNo"));
                                    trans.setBqUrl(row.getString("bqUrl"));
                                    trans.setRgxyUri(row.getString("rgxyUri"));
                                }
                            }
                            recordList.add(trans);
                        }
                        // Turned on after every parse that completes, even one with an empty
                        // dataList.
                        listView.setPullLoadEnable(true);
                        adapter.notifyDataSetChanged();


                    }catch (Exception e){
                        e.printStackTrace();
                        // Rows added before the exception stay in the list and are shown.
                        adapter.notifyDataSetChanged();
                    }finally {
                        // Runs on both parse outcomes, so the indicators stop after every reply
                        // that passes the staleness check.
                        stopLoading();
                    }
                }
            }
        });
    }
}
