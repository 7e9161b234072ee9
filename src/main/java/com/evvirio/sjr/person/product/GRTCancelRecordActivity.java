/*
 * Lists the user's cancelled orders in a pull-to-refresh list that loads pages of six. onStart
 * triggers onRefresh, so page 1 is fetched each time the screen comes to the front, and onLoadMore
 * asks for the next page. requestRecords posts pageIndex and pageSize with the session cookie; its
 * callback replaces or extends records, the list the adapter shows, and onFinished resets the
 * list's pull state.
 */
package com.evvirio.sjr.person.product;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.Toast;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.GrtCancelRecordAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.GRTCancelRecord;
import com.evvirio.sjr.binding.UserActivityGrtInvestBinding;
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

/**
 * 撤单记录列表
 */
public class GRTCancelRecordActivity extends BaseActivity implements XListView.XListViewListener {
    private Context context;
    private UserActivityGrtInvestBinding binding;
    private List<GRTCancelRecord> records;
    private GrtCancelRecordAdapter adapter;
    /**
     * 1-based page number shared by the request and its callback; raised before a load-more
     * request and lowered again if that request fails.
     */
    private int pageIndex = 1;
    private int pageSize = 6;

    /**
     * Runs after every request, good or failed, so pull-up loading is re-enabled, both spinners
     * stop and the refresh time is stamped.
     */
    private void finishRefresh() {
        binding.xlv.setPullLoadEnable(true);
        binding.xlv.stopRefresh();
        binding.xlv.stopLoadMore();
        binding.xlv.setRefreshTime(DateUtil.getCurrentDateTime());
    }

    @Override
    protected void initView() {
        binding.setTitle(new Title("撤单记录", this));
        records = new ArrayList<>();
        adapter = new GrtCancelRecordAdapter(context, records);
        binding.xlv.setAdapter(adapter);
        binding.xlv.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestRecords();
    }

    @Override
    public void onLoadMore() {
        // Example: after page 1, a pull-up sets pageIndex to 2 before the request; if it fails,
        // onError puts it back to 1, so the next pull asks for page 2 again.
        pageIndex++;
        requestRecords();
    }

    protected void requestRecords() {
        // 撤单记录路径仿 wdgrt/getWdtzData，cdjl 同我的股融通的行 id
        String url = "https://www.service.example/service/sjrapp/wdgrt/getCdjlData";
        RequestParams params = new RequestParams(url);
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        params.addBodyParameter("pageIndex", Integer.toString(pageIndex));
        params.addBodyParameter("pageSize", Integer.toString(pageSize));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Result result = ResultParser.parse(s);
                try {
                    // Page 1 replaces the list, later pages append.
                    if (pageIndex == 1) {
                        records.clear();
                    }
                    // Any exception from parsing or adding lands in the catch below; on page 1 the
                    // list has already been cleared by then, so the notify there shows it empty.
                    List<GRTCancelRecord> list = new Gson().fromJson(result.getObject(), new TypeToken<List<GRTCancelRecord>>() {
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
                // Page 1 stays at 1; only a failed load-more is rolled back.
                if (pageIndex > 1) {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.user_activity_grt_invest);
        context = this;
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        onRefresh();
    }
}
