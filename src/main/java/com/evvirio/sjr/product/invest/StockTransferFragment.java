/*
 * Shows a paged, pull-to-refresh list of stock transfer rows fetched by POST, ten per page, and
 * opens StockTransferActivity when a row is tapped. onCreateView builds the view through initView,
 * and onStart resets to page one and loads. Pull-down refresh and pull-up load-more change
 * pageIndex and call initData again. Each response is matched to the page it requested: page one
 * replaces transferList, later pages append to it, and a failed later page moves the counter back.
 * The result object is parsed directly as the row array.
 */
package com.evvirio.sjr.product.invest;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.StockTransferAdapter;
import com.evvirio.sjr.base.BaseFragment;
import com.evvirio.sjr.binding.StockTransferBinding;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.gsonbean.StockTransfer;
import com.evvirio.sjr.product.StockTransferActivity;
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

public class StockTransferFragment extends BaseFragment implements XListView.XListViewListener {

    private StockTransferBinding binding;

    private Context context ;

    private List<StockTransfer> transferList;

    private StockTransferAdapter adapter;

    /**
     * Page sent as "pageIndex", starting at 1. It is reset by onRefresh and onStart, raised by
     * onLoadMore, and lowered again when a later page fails.
     */
    private int pageIndex = 1;

    /**
     * Number of rows asked for per request.
     */
    private int pageSize = 10;

    /**
     * Called after both success and error, so whichever of the refresh or load-more indicators is
     * spinning stops. Pull-up loading is then allowed again.
     */
    private void finishLoad() {
        binding.listView.setPullLoadEnable(true);
        binding.listView.stopRefresh();
        binding.listView.stopLoadMore();
        binding.listView.setRefreshTime(DateUtil.getCurrentDateTime());
    }

    @Override
    protected void initView() {
        binding.headLayout.setBackgroundColor(Color.parseColor("#d7d7d7"));
        binding.headLayout.setOnTouchListener(new TouchForwarder());
        binding.listView.setOnTouchListener(new TouchForwarder());
        transferList = new ArrayList<>();
        // transferList is shared with the adapter, so rows appear once the list changes and
        // notifyDataSetChanged is called.
        adapter = new StockTransferAdapter(context, transferList, binding.horizontalScroll);
        binding.listView.setAdapter(adapter);
        binding.listView.setXListViewListener(this);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item comes from the list view's adapter at the clicked position and travels
                // to the next screen under "stock".
                StockTransfer stock = (StockTransfer) adapterView.getAdapter().getItem(i);
                Bundle bundle = new Bundle();
                bundle.putSerializable("stock", stock);
                navigateTo(StockTransferActivity.class, bundle);
            }
        });
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        initData();
    }

    @Override
    protected void initData() {
        RequestParams params = new RequestParams("https://www.exchange.example/service/gqjy/appGqjy/gqmc");
        // The current session id goes in the Cookie header as JSESSIONID.
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
        params.addBodyParameter("pageIndex", Integer.toString(pageIndex));
        params.addBodyParameter("pageSize", Integer.toString(pageSize));
        // The page is frozen here because pageIndex may be changed by another refresh or load-more
        // while this request is in flight.
        final int requestPage = pageIndex;
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                try {
                    // A refresh response, for page 1, drops the old rows first. Later pages keep
                    // them and append.
                    if (requestPage == 1) {
                        transferList.clear();
                    }

                    Gson gson = new Gson();
                    // Unlike the investment list, the result object itself is the JSON array of
                    // rows.
                    List<StockTransfer> rows = gson.fromJson(r.getObject(), new TypeToken<List<StockTransfer>>(){}.getType());
                    transferList.addAll(rows);
                    adapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // If parsing fails after a page-one clear, this still tells the adapter that
                    // the list is now empty.
                    adapter.notifyDataSetChanged();
                }
                if (requestPage == 1) {
                    // Page-one loads scroll the list back to its top.
                    binding.listView.setSelection(0);
                }
                finishLoad();
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // Example: pageIndex went from 3 to 4 and page 4 failed, so it becomes 3 again and
                // the next load-more retries page 4. A refresh that already reset pageIndex to 1
                // makes the values differ, and nothing is changed.
                if (requestPage > 1 && pageIndex == requestPage) {
                    pageIndex = requestPage - 1;
                }
                finishLoad();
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
        pageIndex = pageIndex + 1;
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets binding and context first, because initView uses both.
        binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.product_frgm_stock_transfer, null, false);
        context = binding.getRoot().getContext();
        initView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start and reloads from page one.
        pageIndex = 1;
        // Because onStart follows onCreateView, initData always finds the adapter in place.
        initData();
    }

    // Forwards touches to the horizontal scroll view so header and rows scroll together
    class TouchForwarder implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            binding.horizontalScroll.onTouchEvent(motionEvent);
            // The event is copied to the scroll view, and returning false lets the original view
            // still handle it.
            return false;
        }
    }

}
