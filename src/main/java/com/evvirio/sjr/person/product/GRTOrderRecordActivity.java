/*
 * Lists booking records fetched with a POST that carries the user's session cookie, displayed
 * through GrtOrderRecordAdapter on a pull-to-refresh XListView. The records list is shared with
 * the adapter: each load clears it and refills it from the response, so refresh, load-more and
 * every onStart all replace the whole list instead of appending. onCreate binds the layout and
 * sets context before initView, because the adapter is built with that context.
 */
package com.evvirio.sjr.person.product;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.Toast;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.GrtOrderRecordAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.binding.GrtOrderRecordBinding;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.GRTOrderRecord;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.DateUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.view.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GRTOrderRecordActivity extends BaseActivity implements XListView.XListViewListener{
    private List<GRTOrderRecord> records;
    private GrtOrderRecordBinding binding;
    private GrtOrderRecordAdapter adapter;
    private Context context;

    /**
     * Called from onFinished, which xUtils runs after success, error or cancel, so the list's
     * spinners stop on every outcome; load-more is enabled each time.
     */
    private void finishLoading() {
        binding.listView.setPullLoadEnable(true);
        binding.listView.stopRefresh();
        binding.listView.stopLoadMore();
        binding.listView.setRefreshTime(DateUtil.getCurrentDateTime());
    }

    @Override
    protected void initView() {
        // The Title binding supplies the header text and the back handling tied to this activity.
        binding.setTitle(new Title("预约认购记录", this));
        records = new ArrayList<>();
        // records is handed to the adapter by reference, so later clear and addAll calls change
        // what the list shows once notified.
        adapter = new GrtOrderRecordAdapter(context, records);
        binding.listView.setAdapter(adapter);
        // Pull-down and load-more both call loadRecords, so neither pages; each refetches the full
        // set.
        binding.listView.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {
        loadRecords();
    }

    /**
     * Sends the current session id as a JSESSIONID cookie so the server ties the request to the
     * logged-in user.
     */
    protected void loadRecords(){
        String url = "https://www.finance-portal.example/service/sjrapp/wdgrt/getYyrgData";
        RequestParams params = new RequestParams(url);
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // ResultParser splits the response so getObject yields the JSON array text of
                // records.
                Result res = ResultParser.parse(result);

                try{
                    // Cleared before parsing, so a parse failure leaves an empty list rather than
                    // the old rows.
                    records.clear();

                    Gson gson = new Gson();
                    // If the object text is "null", Gson returns null and addAll throws; the catch
                    // then shows the empty list and the failure toast.
                    List<GRTOrderRecord> grtOrderRecordList = gson.fromJson(res.getObject(),
                            new TypeToken<List<GRTOrderRecord>>(){}.getType());

                    records.addAll(grtOrderRecordList);
                    adapter.notifyDataSetChanged();

                }catch (Exception e){
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                    Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only a toast here; the old rows stay on screen because the list is cleared only
                // on success.
                Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                finishLoading();
            }

        });
    }

    @Override
    public void onLoadMore() {
        loadRecords();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.user_activity_grt_order_record);
        context = this;
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, so the list is reloaded after coming back from
        // another screen.
        loadRecords();
    }
}
