/*
 * Shows today's stock transfer records, ten per page, from the same endpoint as the history list,
 * with both range dates fixed to today's compact date. onStart and onRefresh both reload page 1,
 * onLoadMore asks for the next page, and the response handler clears the list only for page 1. The
 * UI is wired once in initView from onCreateView, before any request can touch stockList or the
 * adapter.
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
import com.evvirio.sjr.bean.stock.StockTransfer;
import com.evvirio.sjr.binding.GqTransferTodayBinding;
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

public class StockTransferTodayFragment extends BaseFragment implements XListView.IXListViewListener {

    private GqTransferTodayBinding binding;
    private List<StockTransfer> stockList;
    private StockTransferAdapter adapter;
    private Context context;
    private int pageNo = 1;
    private int pageSize = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.user_frgm_gq_transfer_today, null, false);
        context = binding.getRoot().getContext();
        initView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads page 1 on every start, which clears the list.
        pageNo = 1;
        initData();
    }

    private void stopRefreshing() {
        binding.listView.setPullLoadEnable(true);
        binding.listView.stopRefresh();
        binding.listView.stopLoadMore();
        binding.listView.setRefreshTime(DateUtil.getCurrentDateTime());
    }

    @Override
    protected void initView() {
        stockList = new ArrayList<>();
        adapter = new StockTransferAdapter(context, stockList);
        binding.listView.setAdapter(adapter);
        binding.listView.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        initData();
    }

    @Override
    protected void initData() {
        RequestParams params = new RequestParams("https://www.exchange.example/service/wdzh/gqzc/cjjl/loadData");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
        // Both dates are computed on each request rather than stored in fields.
        params.addBodyParameter("ksrq", DateUtil.getTodayCompact());
        params.addBodyParameter("jsrq", DateUtil.getTodayCompact());
        params.addBodyParameter("pageNo", Integer.toString(pageNo));
        params.addBodyParameter("pageSize", Integer.toString(pageSize));
        params.addBodyParameter("rowcount", "-1");
        params.addBodyParameter("sort", "1");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {
                // Cancellation counts as an error here: a later page is stepped back so a retry
                // asks for it again, while page 1 stays as it is.
                if (pageNo > 1) pageNo--;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (pageNo > 1) pageNo--;
            }

            @Override
            public void onFinished() {
                // Reached after every request, so pull-to-load is re-enabled and both indicators
                // stop.
                stopRefreshing();
            }

            @Override
            public void onSuccess(String resultStr) {
                Result result = ResultParser.parse(resultStr);
                try {
                    if (pageNo == 1) stockList.clear();
                    List<StockTransfer> stockData = new Gson().fromJson(result.getObject(), new TypeToken<List<StockTransfer>>() {
                    }.getType());
                    // A null parse result makes addAll throw a NullPointerException. The catch
                    // below still notifies the adapter, so on page 1 the screen shows an empty
                    // list.
                    stockList.addAll(stockData);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Moves to the next page before fetching it; on error or cancel the counter steps back.
     */
    @Override
    public void onLoadMore() {
        pageNo++;
        initData();
    }
}
