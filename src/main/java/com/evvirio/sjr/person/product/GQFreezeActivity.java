/*
 * Shows the user's frozen-holding records in a paged pull-to-refresh list. pageNo is the one piece
 * of state shared by refresh, load-more and the HTTP callbacks. Refresh resets it to 1 and
 * load-more increments it before loadData sends it. A failed load steps it back, and onFinished
 * always resets the list's loading indicators. Page 1 replaces the adapter's backing list, while
 * later pages append to it.
 */
package com.evvirio.sjr.person.product;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapters.list.StockFreezeAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.binding.UserActivityGqProductBinding;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.stock.StockFreeze;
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
 * 股票冻结
 */
public class GQFreezeActivity extends BaseActivity implements XListView.XListViewListener {
    private UserActivityGqProductBinding binding;
    private Context context;
    private List<StockFreeze> stockList;
    private StockFreezeAdapter adapter;
    /**
     * Page most recently requested. It is 1-based and never goes below 1, because onLoadFailed
     * only decrements it when it is above 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    private void finishLoad() {
        binding.xlv.setPullLoadEnable(true);
        binding.xlv.stopRefresh();
        binding.xlv.stopLoadMore();
        binding.xlv.setRefreshTime(DateUtil.getCurrentDateTime());
    }

    /**
     * Undoes the increment from onLoadMore so the next load-more asks for the same page again. For
     * example, page 2 is shown, load-more requests 3, the request fails, pageNo returns to 2, and
     * the next pull asks for 3 again.
     */
    private void onLoadFailed() {
        if (pageNo > 1)
            pageNo--;
        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void initView() {
        binding.setTitle(new Title("冻结明细", this));

        stockList = new ArrayList<StockFreeze>();
        adapter = new StockFreezeAdapter(context, stockList);
        binding.xlv.setAdapter(adapter);
        binding.xlv.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadData();
    }

    protected void loadData() {
        RequestParams requestParams = new RequestParams("https://www.exchange.example/service/wdzh/gqzc/djmx/loadData");
        requestParams.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());

        requestParams.addBodyParameter("pageNo", Integer.toString(pageNo));
        requestParams.addBodyParameter("pageSize", Integer.toString(pageSize));

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                try {
                    List<StockFreeze> list = new Gson().fromJson(r.getObject(),
                            new TypeToken<List<StockFreeze>>() {
                            }.getType());
                    // Gson returns null for an empty or null payload. Throwing here sends that
                    // case through the same catch and rollback as a malformed payload.
                    if (list == null)
                        throw new IllegalStateException("empty result");
                    // The list is cleared only after parsing succeeds, so a failed refresh keeps
                    // the rows already shown.
                    if (pageNo == 1)
                        stockList.clear();
                    stockList.addAll(list);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    onLoadFailed();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                onLoadFailed();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error and cancellation alike. It stops both the refresh and
                // load-more indicators and turns paging back on.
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
        binding = DataBindingUtil.setContentView(this, R.layout.user_activity_gq_product);
        context = this;
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads from page 1 each time the screen becomes visible again, which discards any extra
        // pages loaded earlier.
        onRefresh();
    }
}
