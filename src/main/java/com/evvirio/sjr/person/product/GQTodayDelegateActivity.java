/*
 * A paged list of the user's orders for the current day, filtered by a tab for each order result.
 * A tab change sets the filter code and adapter mode, then reloads from page 1. onStart also
 * reloads each time the screen comes back. loadData posts page, size and filter with the session
 * cookie, and the callbacks compare the current filter and page with their own snapshot. This lets
 * them drop replies for an older tab and undo a failed load-more. pageNo and sbjg are the state
 * shared between the tab listener, the refresh and load-more handlers and the callbacks.
 */
package com.evvirio.sjr.person.product;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.widget.Toast;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapters.list.StockTodayDelegateAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.stock.StockTodayDelegate;
import com.evvirio.sjr.binding.UserActivityGqDelegateBinding;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.DateUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.view.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 当日委托，按申报结果分页签，已撤单页签显示撤单数量
 */
public class GQTodayDelegateActivity extends BaseActivity implements XListView.XListViewListener {
    private UserActivityGqDelegateBinding binding;
    private Context context;
    private List<StockTodayDelegate> delegates;
    private StockTodayDelegateAdapter adapter;
    /**
     * pageNo is 1-based: onRefresh resets it to 1, and onLoadMore increments it before the request
     * is sent.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Tab labels and their sbjg codes, by position. Position 3 (已撤单) is also the adapter mode
     * that shows the cancelled quantity.
     */
    private String[] tabs = {"全部", "已申报", "已成交", "已撤单"};
    // 申报结果代码同 GSLCDaysApplyActivity
    private String[] codes = {"", "2", "6", "8"};
    /**
     * The current filter code. It starts equal to codes[0], the code of the tab selected first.
     */
    private String sbjg = "";

    private void finishLoad() {
        // Load-more is turned on after every finished request, failed ones too.
        binding.xlv.setPullLoadEnable(true);
        binding.xlv.stopRefresh();
        binding.xlv.stopLoadMore();
        binding.xlv.setRefreshTime(DateUtil.getCurrentDateTime());
    }

    @Override
    protected void initView() {
        binding.setTitle(new Title("当日委托", this));
        delegates = new ArrayList<StockTodayDelegate>();
        adapter = new StockTodayDelegateAdapter(context, delegates);
        binding.xlv.setAdapter(adapter);
        binding.xlv.setXListViewListener(this);

        // The first tab is selected before the listener is set, so only onStart loads at first.
        for (int i = 0; i < tabs.length; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabs[i]), i == 0);
        }
        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position indexes both arrays, so tabs and codes must stay the same length
                // and order.
                sbjg = codes[tab.getPosition()];
                adapter.setMode(tab.getPosition());
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        pageNo++;
        loadData();
    }

    protected void loadData() {
        // Snapshots taken when the request is sent, for the callbacks to compare against the state
        // that exists when the reply comes.
        final String requestSbjg = sbjg;
        final int requestPageNo = pageNo;
        // 当日委托路径仿历史委托 lswt/appLoadData
        RequestParams requestParams = new RequestParams("https://www.exchange.example/service/wdzh/gqzc/drwt/appLoadData");
        // getSession() must return a session here, or building the cookie header throws.
        requestParams.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
        requestParams.addBodyParameter("pageNo", Integer.toString(pageNo));
        requestParams.addBodyParameter("pageSize", Integer.toString(pageSize));
        requestParams.addBodyParameter("sbjg", sbjg);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Drops a reply for an older tab. Example: 已申报 ("2") is requested, then the user
                // picks 已成交 ("6") → "2" ≠ "6" → ignored. onFinished still runs.
                if (!requestSbjg.equals(sbjg))
                    return;
                Result r = ResultParser.parse(result);
                try {
                    // Rows sit in "dataList", as in the history list.
                    JSONObject jsonObject = new JSONObject(r.getObject());
                    List<StockTodayDelegate> list = new Gson().fromJson(jsonObject.getString("dataList"),
                            new TypeToken<List<StockTodayDelegate>>() {
                            }.getType());
                    // Page 1 replaces the rows and later pages append them.
                    if (requestPageNo == 1)
                        delegates.clear();
                    delegates.addAll(list);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Undoes the page step only if no newer load has moved pageNo. Example: a
                    // load-more of page 3 fails while pageNo is still 3 → 2, so the next load-more
                    // asks for 3 again. A failed page 1 has nothing to undo.
                    if (requestPageNo > 1 && requestPageNo == pageNo)
                        pageNo--;
                    Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The same undo on a network error, applied only when the tab hasn't changed; no
                // toast is shown on this path.
                if (requestSbjg.equals(sbjg) && requestPageNo > 1 && requestPageNo == pageNo)
                    pageNo--;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs for dropped and failed replies too, so the indicators always stop.
                finishLoad();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before initView reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.user_activity_gq_delegate);
        // context is set before initView, because the adapter is built with it.
        context = this;
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads from page 1 on every start.
        onRefresh();
    }
}
