/*
 * Loads a paged list of DealIntentRecord rows for the "gqdm" and "wtlb" intent extras, with the
 * screen titled by the "name" extra. The page number and size come from the PagedListViewModel
 * adapter, which also displays items. Page one replaces the rows and later pages append to them.
 * If the list is empty after a response, one no-data row is added. Once the request ends, the
 * adapter's refresh or load-more indicator is stopped according to the page.
 */
package com.evvirio.sjr.product.stock;

import android.databinding.ObservableList;
import android.util.Log;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapters.list.BaseViewModel;
import com.evvirio.sjr.adapters.list.PagedListViewModel;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.stock.DealDetail;
import com.evvirio.sjr.bean.stock.DealIntentRecord;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.ResultParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DealIntentViewModel extends BaseViewModel {

    public ObservableList<android.databinding.Observable> items = new android.databinding.ObservableArrayList<>();
    public android.databinding.ObservableField<String> statusText = new android.databinding.ObservableField<>();
    public android.databinding.ObservableField<DealDetail> detail = new android.databinding.ObservableField<>();
    public Title title;

    public PagedListViewModel adapter;

    private BaseActivity activity;

    public DealIntentViewModel(BaseActivity activity) {
        this.activity = activity;
        this.title = new Title(this.activity.getIntent().getStringExtra("name"), this.activity);
        this.adapter = new PagedListViewModel(items, R.layout.product_item_deal_intent_record, this);
        // The constructor sends the first request right away, so the adapter has to exist before
        // getData reads its page.
        this.adapter.createRefreshHolder(this.activity);

        getData();
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams("https://www.exchange.example/service/gqjy/trade/app_yxmm");
        AccountUtil.setSessionCookie(params);
        params.addBodyParameter("gqdm", activity.getIntent().getStringExtra("gqdm"));
        params.addBodyParameter("wtlb", activity.getIntent().getStringExtra("wtlb"));
        // Paging is owned by the adapter, and this method only reads its current page and page
        // size.
        params.addBodyParameter("pageNo", ""+ adapter.getPage());
        params.addBodyParameter("pageSize", ""+ adapter.getPageSize());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                if (r.isSuccess()) {
                    // Only a page-one response drops the old rows, so later pages append to them.
                    if (adapter.getPage() == 1) {
                        items.clear();
                    }
                    try {
                        Gson gson = new Gson();
                        List records = gson.fromJson(r.getObject(),
                                new TypeToken<List<DealIntentRecord>>(){}.getType());
                        items.addAll(records);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Empty-state placeholder item
                if (items.size() == 0) {
                    BaseViewModel viewModel = new BaseViewModel();
                    viewModel.setViewType(BaseViewModel.ITEM_VIEW_NO_DATA);
                    // Because this row sits in items, the next page-one response clears it. On
                    // later pages items already holds something, so no second placeholder is
                    // added.
                    items.add(viewModel);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                Log.d("data", String.valueOf(throwable.getMessage()));
                activity.showMessage(activity.getResources().getString(R.string.get_data_error));
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // The page is read when the request ends, after success or error: page one stops
                // the refresh indicator, and any later page stops the load-more indicator.
                if (adapter.getPage() == 1) {
                    adapter.endRefreshing();
                } else {
                    adapter.endLoadingMore();
                }
            }
        });
    }

}
