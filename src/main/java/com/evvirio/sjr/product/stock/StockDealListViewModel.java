/*
 * Backs a paged, sortable list of stock deals shown through StockDealAdapter. The constructor
 * wires up the title's search icon, the pager and the adapter, then loads the first page. Every
 * filter or sort action updates the observable query fields, sets the pager back to page 1 and
 * calls getData. getData posts all those fields as form parameters and merges the JSON reply into
 * deals. Page 1 replaces the list while later pages append, and onFinished closes the refresh or
 * load-more indicator that matches the current page.
 */
package com.evvirio.sjr.product.stock;

import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.util.Log;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapters.list.BaseViewModel;
import com.evvirio.sjr.adapters.list.PagedListViewModel;
import com.evvirio.sjr.adapters.list.StockDealAdapter;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.stock.StockDeal;
import com.evvirio.sjr.util.ResultParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class StockDealListViewModel extends BaseViewModel {
    public Title title;
    public PagedListViewModel pager;

    /**
     * Same list instance handed to the adapter; getData clears and fills it in place, so the
     * adapter only needs notifyDataSetChanged.
     */
    public ObservableArrayList<StockDeal> deals = new ObservableArrayList<>();
    /**
     * Sent as "gqlb"; set from the search screen's "type" extra and cleared to "" when that screen
     * returns no intent.
     */
    public ObservableField<String> dealType = new ObservableField<>("");

    public ObservableField<String> productName = new ObservableField<>("");
    /**
     * sortField and sortValue are sent as sortName and sortVal; both stay "" until a sort column
     * is clicked, and resetFilters empties them again.
     */
    public ObservableField<String> sortField = new ObservableField<>("");
    public ObservableField<String> sortValue = new ObservableField<>("");

    /**
     * One enabled flag per sort column; every click handler and resetFilters leaves exactly one of
     * the four true.
     */
    public ObservableField<Boolean> defaultSortEnabled = new ObservableField<>(true);
    public ObservableField<Boolean> changeSortEnabled = new ObservableField<>(false);
    public ObservableField<Boolean> netChangeSortEnabled = new ObservableField<>(false);
    public ObservableField<Boolean> volumeSortEnabled = new ObservableField<>(false);

    /**
     * Only the enabled column's flag can be false, because each click handler sets the other three
     * back to true.
     */
    public ObservableField<Boolean> defaultAscending = new ObservableField<>(true);
    public ObservableField<Boolean> changeAscending = new ObservableField<>(true);
    public ObservableField<Boolean> netChangeAscending = new ObservableField<>(true);
    public ObservableField<Boolean> volumeAscending = new ObservableField<>(true);

    private ProductDealActivity activity;
    private StockDealAdapter adapter;

    /**
     * The adapter must exist before setAdapter is called, and getData runs last so the first
     * response finds the list, adapter and pager in place.
     */
    public StockDealListViewModel(ProductDealActivity activity) {
        this.activity = activity;
        title = new Title("股权交易", activity, new Title.Icon() {
            @Override
            public void onIcon(View v) {
                // Request code 2 identifies the search screen's result.
                activity.startActivityForResult(new Intent(v.getContext(), DealSearchActivity.class), 2);
            }
        }, true);

        pager = new PagedListViewModel(this);
        adapter = new StockDealAdapter(activity, deals, activity.binding.scrollView);

        pager.createRefreshHolder(activity);
        activity.binding.listView.setAdapter(adapter);
        getData();
    }

    /**
     * Both branches restart at page 1 so the new type replaces the list rather than extending it;
     * a null intent clears the type filter.
     */
    public void onSearchResult(Intent data) {
        if (data == null) {
            dealType.set("");
            pager.setPage(1);
            getData();
        } else {
            dealType.set(data.getStringExtra("type"));
            pager.setPage(1);
            getData();
        }
    }

    /**
     * Restores the initial sort and name values but keeps dealType as it is.
     */
    public void resetFilters(View view) {
        defaultSortEnabled.set(true);
        changeSortEnabled.set(false);
        netChangeSortEnabled.set(false);
        volumeSortEnabled.set(false);

        defaultAscending.set(true);
        changeAscending.set(true);
        netChangeAscending.set(true);
        volumeAscending.set(true);

        sortField.set("");
        sortValue.set("");
        productName.set("");
        pager.setPage(1);
        getData();
    }

    /**
     * Keeps the current type and sort; only the name filter changes.
     */
    public void searchByName(String name) {
        productName.set(name);

        pager.setPage(1);
        getData();
    }

    /**
     * The first click on this column starts ascending, and each further click while it stays
     * selected flips the direction. Trace: a click gives changeAscending true and sortValue "1", a
     * second gives false and "2", and a third gives "1" again.
     */
    public void onChangeSortClick(View view) {
        if (!changeSortEnabled.get()) {
            changeAscending.set(true);
        } else {
            changeAscending.set(!changeAscending.get());
        }

        defaultAscending.set(true);
        netChangeAscending.set(true);
        volumeAscending.set(true);

        defaultSortEnabled.set(false);
        changeSortEnabled.set(true);
        netChangeSortEnabled.set(false);
        volumeSortEnabled.set(false);

        // Column name as the server expects it.
        sortField.set("zxj");
        sortValue.set(changeAscending.get() ? "1" : "2");
        pager.setPage(1);
        getData();
    }

    /**
     * Same select-or-toggle rule as onChangeSortClick, for the "netchg" column.
     */
    public void onNetChangeSortClick(View view) {
        if (!netChangeSortEnabled.get()) {
            netChangeAscending.set(true);
        } else {
            netChangeAscending.set(!netChangeAscending.get());
        }

        defaultAscending.set(true);
        changeAscending.set(true);
        volumeAscending.set(true);

        defaultSortEnabled.set(false);
        changeSortEnabled.set(false);
        netChangeSortEnabled.set(true);
        volumeSortEnabled.set(false);

        sortField.set("netchg");
        sortValue.set(netChangeAscending.get() ? "1" : "2");
        pager.setPage(1);
        getData();
    }

    /**
     * Same select-or-toggle rule as onChangeSortClick, for the "jkp" column.
     */
    public void onVolumeSortClick(View view) {
        if (!volumeSortEnabled.get()) {
            volumeAscending.set(true);
        } else {
            volumeAscending.set(!volumeAscending.get());
        }

        defaultAscending.set(true);
        netChangeAscending.set(true);
        changeAscending.set(true);

        defaultSortEnabled.set(false);
        changeSortEnabled.set(false);
        netChangeSortEnabled.set(false);
        volumeSortEnabled.set(true);

        sortField.set("jkp");
        sortValue.set(volumeAscending.get() ? "1" : "2");
        pager.setPage(1);
        getData();
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams("https://www.exchange.example/service/gqjy/s/app_list");
        params.addBodyParameter("gqlb", dealType.get());
        params.addBodyParameter("cpmc", productName.get());
        params.addBodyParameter("sortName", sortField.get());
        params.addBodyParameter("sortVal", sortValue.get());
        // Numbers are sent as decimal strings by concatenating with "".
        params.addBodyParameter("pageNo", pager.getPage() + "");
        params.addBodyParameter("pageSize", pager.getPageSize() + "");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String resultString) {
                if (ResultParser.parse(resultString).isSuccess()) {
                    // The list is cleared only on a successful page-1 reply, so a failed refresh
                    // keeps the old rows on screen.
                    if (pager.getPage() == 1) {
                        deals.clear();
                    }
                    // The result object is a JSON array string, mapped to StockDeal items through
                    // the TypeToken's generic type.
                    List<StockDeal> lst = new Gson().fromJson(ResultParser.parse(resultString).getObject(), new TypeToken<List<StockDeal>>() {
                    }.getType());
                    deals.addAll(lst);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // String.valueOf turns a null message into the text "null".
                Log.d("data", String.valueOf(ex.getMessage()));
                activity.showMessage(activity.getResources().getString(R.string.get_erro));
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // onFinished follows both success and error, so the indicator stops in either
                // case: page 1 ends the refresh indicator, any higher page ends load-more.
                if (pager.getPage() == 1) {
                    pager.endRefreshing();
                } else {
                    pager.endLoadingMore();
                }

            }
        });
    }
}
