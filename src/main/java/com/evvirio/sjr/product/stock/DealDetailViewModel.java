/*
 * Backs the product detail screen. The constructor records the product code and name, then calls
 * getData, whose successful response sets detail and only then calls loadMenu, since the menu
 * request needs the category taken from that detail. loadMenu replaces items, which the
 * PagedListViewModel shows. The three click handlers each check the login first and then read
 * detail, so until the detail request succeeds they show a data-error message instead of opening
 * DealInvestActivity. The "type" extra they add picks the tab that DealInvestActivity opens on.
 */
package com.evvirio.sjr.product.stock;

import android.databinding.ObservableList;
import android.content.Intent;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapters.list.BaseViewModel;
import com.evvirio.sjr.adapters.list.PagedListViewModel;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.stock.DealDetail;
import com.evvirio.sjr.bean.stock.DealInfo;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.ResultParser;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.List;

/**
 * Loads one product's detail by the "gqdm" extra and then its category's info rows, and opens the
 * trading screen on the buy, sell or revoke tab.
 */
public class DealDetailViewModel extends BaseViewModel {

    /**
     * Rows shown by adapter. loadMenu replaces their contents with the category's DealInfo
     * entries.
     */
    public ObservableList<android.databinding.Observable> items = new android.databinding.ObservableArrayList<>();
    public android.databinding.ObservableField<String> statusText = new android.databinding.ObservableField<>();
    /**
     * Null until getData succeeds. The click handlers and loadMenu read the product code and
     * category from it.
     */
    public android.databinding.ObservableField<DealDetail> detail = new android.databinding.ObservableField<>();
    public Title title;

    public PagedListViewModel adapter;

    private BaseActivity activity;

    public DealDetailViewModel(BaseActivity activity) {
        this.activity = activity;
        this.title = new Title("产品详情", this.activity);
        this.adapter = new PagedListViewModel(items, R.layout.product_item_deal_info, this);
        this.adapter.createRefreshHolder(this.activity);

        // CPDM and CPMC are static fields, so these values are shared by every DealInfo, and
        // opening another detail screen overwrites them.
        DealInfo.CPDM = this.activity.getIntent().getStringExtra("gqdm");
        DealInfo.CPMC = this.activity.getIntent().getStringExtra("cpmc");

        getData();
    }

    /**
     * DealInvestActivity does not test for "buy", so this request opens it on its default first
     * page.
     */
    public void onBuyClick(View view) {
        if (!AccountUtil.checkLoggedIn(activity)) {
            return;
        }
        if (detail.get() == null) {
            activity.showMessage(activity.getResources().getString(R.string.get_data_error));
        } else {
            Intent intent = new Intent(activity, DealInvestActivity.class);
            intent.putExtra("gqdm", detail.get().getFID_GQDM());
            intent.putExtra("gqlb", detail.get().getFID_GQLB());
            intent.putExtra("type", "buy");
            activity.startIntent(intent);
        }
    }

    /**
     * "sell" makes DealInvestActivity open on its second page.
     */
    public void onSellClick(View view) {
        if (!AccountUtil.checkLoggedIn(activity)) {
            return;
        }
        if (detail.get() == null) {
            activity.showMessage(activity.getResources().getString(R.string.get_data_error));
        } else {
            Intent intent = new Intent(activity, DealInvestActivity.class);
            intent.putExtra("gqdm", detail.get().getFID_GQDM());
            intent.putExtra("gqlb", detail.get().getFID_GQLB());
            intent.putExtra("type", "sell");
            activity.startIntent(intent);
        }
    }

    /**
     * "revoke" makes DealInvestActivity open on its third page.
     */
    public void onRevokeClick(View view) {
        if (!AccountUtil.checkLoggedIn(activity)) {
            return;
        }
        if (detail.get() == null) {
            activity.showMessage(activity.getResources().getString(R.string.get_data_error));
        } else {
            Intent intent = new Intent(activity, DealInvestActivity.class);
            intent.putExtra("gqdm", detail.get().getFID_GQDM());
            intent.putExtra("gqlb", detail.get().getFID_GQLB());
            intent.putExtra("type", "revoke");
            activity.startIntent(intent);
        }
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams("https://www.exchange.example/service/gqjy/s/app_detail");
        AccountUtil.setSessionCookie(params);
        // The code is read from the intent rather than from detail, because detail is still
        // unknown on the first call.
        params.addBodyParameter("gqdm", activity.getIntent().getStringExtra("gqdm"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                // A result that is not a success leaves detail unchanged and shows no message.
                // Only a failed request reaches onError.
                if (r.isSuccess()) {
                    Gson gson = new Gson();
                    detail.set(gson.fromJson(r.getObject(), DealDetail.class));
                    // loadMenu reads detail.get(), so it may only be called after detail has been
                    // set.
                    loadMenu();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                activity.showMessage(activity.getResources().getString(R.string.get_data_error));
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /** The info rows (and the K-line row, ID "kline") of the detail's category, from its "zxfl" menu. */
    private void loadMenu() {
        RequestParams params = new RequestParams("https://www.exchange.example/service/website/productInfo/app_info_menu");
        AccountUtil.setSessionCookie(params);
        // The menu is requested for the product's category, taken from the detail just loaded.
        params.addBodyParameter("gqlb", detail.get().getFID_GQLB());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                if (r.isSuccess()) {
                    Gson gson = new Gson();
                    List<DealInfo> menu = gson.fromJson(gson.fromJson(r.getObject(), JsonObject.class).get("zxfl"),
                            new TypeToken<List<DealInfo>>() {
                            }.getType());
                    // Clearing first keeps a reload from repeating the rows.
                    items.clear();
                    items.addAll(menu);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                activity.showMessage(activity.getResources().getString(R.string.get_data_error));
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
