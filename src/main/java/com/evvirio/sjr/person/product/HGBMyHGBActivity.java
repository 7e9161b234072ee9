/*
 * Shows the signed-in user's MyHgb records as a paged, pull-to-refresh XListView and opens
 * HGBDetailActivity for a tapped row. onStart calls onRefresh, which resets pageIndex to 1, and
 * onLoadMore increments it. Both then call loadRecords, which posts pageIndex and pageSize with
 * the session cookie. The callback replaces the shared records list on page 1, appends to it on
 * later pages, and then notifies the adapter that wraps that same list. onCreate must inflate the
 * binding and set context before initView, because initView builds the adapter and listeners from
 * both.
 */
package com.evvirio.sjr.person.product;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.MyHgbAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.binding.HgbMyHgbBinding;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.MyHgb;
import com.evvirio.sjr.product.HGBDetailActivity;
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

public class HGBMyHGBActivity extends BaseActivity implements XListView.XListViewListener {

    private HgbMyHgbBinding binding;
    private MyHgbAdapter adapter;
    /**
     * Backing list handed to the adapter once in initView and only cleared or appended to in place
     * afterwards, so the adapter sees every change after notifyDataSetChanged.
     */
    private List<MyHgb> records;
    private Context context;

    /**
     * One-based page number sent to the server; page 1 means replace the list, higher pages append
     * to it.
     */
    private int pageIndex = 1;
    /**
     * Rows asked for per request, sent as pageSize alongside pageIndex.
     */
    private int pageSize = 6;

    /**
     * Stops both the refresh and load-more indicators, whichever one started the request, and
     * stamps the header with the current time; the success, parse-failure and network-error paths
     * all end here.
     */
    private void finishRefresh() {
        binding.listView.stopRefresh();
        binding.listView.stopLoadMore();
        binding.listView.setRefreshTime(DateUtil.getCurrentDateTime());
    }

    @Override
    protected void initView() {
        binding.setTitle(new Title("我的回购宝", this));

        records = new ArrayList<>();
        adapter = new MyHgbAdapter(context, records);
        binding.listView.setEmptyView(null);
        binding.listView.setAdapter(adapter);
        binding.listView.setXListViewListener(this);

        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read through the parent's adapter so the clicked position is resolved
                // by whatever adapter the list view is actually using.
                MyHgb hgb = (MyHgb) parent.getAdapter().getItem(position);
                Intent intent = new Intent(context, HGBDetailActivity.class);
                // The detail screen receives the record's FID_GQDM value under the key gqdm.
                intent.putExtra("gqdm", hgb.getFID_GQDM());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadRecords();
    }

    protected void loadRecords() {
        String url = "https://www.trading.example/service/wdzh/wdzc/appMyHgbData";
        RequestParams params = new RequestParams(url);
        // The session id is sent as the JSESSIONID cookie so the server ties the request to the
        // logged-in session.
        String sessionId = SessionManager.getInstance().getSession().getSessionId();
        params.setHeader("Cookie", "JSESSIONID="+sessionId);
        params.addBodyParameter("pageIndex", Integer.toString(pageIndex));
        params.addBodyParameter("pageSize", Integer.toString(pageSize));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Result result = ResultParser.parse(s);
                try {
                    // Clearing waits for the response, so old rows stay visible during a refresh;
                    // for example, refreshing after 12 rows were loaded leaves only the 6 rows
                    // page 1 returns.
                    if (pageIndex == 1) {
                        records.clear();
                    }

                    List<MyHgb> list = new Gson().fromJson(result.getObject(), new TypeToken<List<MyHgb>>(){}.getType());
                    records.addAll(list);
                    adapter.notifyDataSetChanged();

                    // Load-more is re-enabled after every successful parse, even when the page
                    // came back empty.
                    binding.listView.setPullLoadEnable(true);
                    finishRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Page 1 may already have cleared records before the parse failed, so the
                    // adapter is still notified to show the emptied list.
                    adapter.notifyDataSetChanged();
                    showToast("加载失败");
                    finishRefresh();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // Undoes the increment onLoadMore made, so the next pull asks for the same page
                // again; a failure on page 3 leaves pageIndex at 2, and page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                showToast("加载失败");
                finishRefresh();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; onError rolls it back if the request fails.
        pageIndex++;
        loadRecords();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding has to exist before initView runs, since initView reads binding.listView and
        // sets the title on it.
        binding = DataBindingUtil.setContentView(this, R.layout.user_activity_hgb_my_hgb);

        // Stored before initView because the adapter and the click intent are built from it.
        context = this;
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This reloads page 1 on every onStart, so returning from the detail screen refreshes
        // the list from the start.
        onRefresh();
    }
}
