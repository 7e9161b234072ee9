/*
 * Loads offer records for the "gqdm" and "wtlb" values passed in the launching intent, page by
 * page, into a data-bound list, and lets the user pick one to hand back to the caller. The
 * constructor builds the title and the paged adapter, then calls getData for the first page. The
 * adapter's page counter decides whether a response replaces the list or extends it, and whether
 * the refresh or the load-more indicator is stopped when the request ends. Tapping a record puts
 * its price, quantity and "wth" into a result intent with code 200 and finishes the activity.
 */
package com.evvirio.sjr.product.stock;

import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.util.Log;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapters.list.BaseViewModel;
import com.evvirio.sjr.adapters.list.PagedListViewModel;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.stock.DealOfferRecord;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.AccountUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DealRecordViewModel extends BaseViewModel {

    public Title titleBar;
    /**
     * Typed as Observable so that DealOfferRecord rows and the no-data placeholder BaseViewModel
     * can sit in the same list.
     */
    public ObservableList<Observable> offerList = new ObservableArrayList<>();
    public ObservableField<String> statusText = new ObservableField<>();
    public ObservableField<DealOfferRecord> selectedRecord = new ObservableField<>();

    private BaseActivity activity;
    public PagedListViewModel offerAdapter;


    public DealRecordViewModel(BaseActivity activity) {
        this.activity = activity;
        // The title text comes from the "name" extra of the launching intent.
        titleBar = new Title(this.activity.getIntent().getStringExtra("name"), this.activity);
        // The adapter must exist before getData runs, because getData reads its page number and
        // page size for the request body.
        offerAdapter = new PagedListViewModel(offerList, R.layout.product_item_deal_offer_record, this);
        offerAdapter.createRefreshHolder(this.activity);
        // The first request is sent as soon as the view model is built, so the screen starts
        // loading without any user action.
        getData();
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams(
                "https://www.exchange.example/service/gqjy/trade/app_queryConferEntrust");
        AccountUtil.setSessionCookie(params);
        params.addBodyParameter("gqdm", activity.getIntent().getStringExtra("gqdm"));
        params.addBodyParameter("wtlb", activity.getIntent().getStringExtra("wtlb"));
        // Both paging values come from the adapter, so pull-to-refresh and load-more only need to
        // move its page counter and call getData again.
        params.addBodyParameter("pageNo", "" + offerAdapter.getPage());
        params.addBodyParameter("pageSize", "" + offerAdapter.getPageSize());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Result result = ResultParser.parse(data);
                if (result.isSuccess()) {
                    // Page 1 means a refresh, so the old rows are dropped before the new ones are
                    // added, while later pages append. The clear happens before parsing, so a
                    // page-1 response that fails to parse leaves only the placeholder.
                    if (offerAdapter.getPage() == 1) {
                        offerList.clear();
                    }
                    try {
                        List<DealOfferRecord> temp = new Gson()
                                .fromJson(result.getObject(), new TypeToken<List<DealOfferRecord>>(){}.getType());
                        // Each record gets its own listener that captures that record, which is
                        // why the loop variable is final.
                        for (final DealOfferRecord record : temp) {
                            record.setListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Return the chosen offer to the calling screen
                                    Intent intent = new Intent();
                                    // These are the same keys DealSellViewModel.initFromIntent
                                    // reads ("wtjg", "wtsl", "wth").
                                    intent.putExtra("wtjg", record.getFID_WTJG());
                                    intent.putExtra("wtsl", record.getFID_WTSL());
                                    intent.putExtra("wth", record.getFID_WTH());
                                    activity.setResult(200, intent);
                                    activity.finish();
                                }
                            });
                        }
                        offerList.addAll(temp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // After any response, successful or not, an empty list gets exactly one
                // ITEM_VIEW_NO_DATA row. A later page never reaches this branch, because page 1
                // has already filled the list.
                if (offerList.size() == 0) {
                    BaseViewModel viewModelChild = new BaseViewModel();
                    viewModelChild.setViewType(BaseViewModel.ITEM_VIEW_NO_DATA);
                    offerList.add(viewModelChild);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // String.valueOf keeps a null message from reaching Log.d; it logs "null" instead.
                Log.d("data", String.valueOf(ex.getMessage()));
                activity.showMessage(activity.getResources().getString(R.string.get_data_error));
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // This runs once the request is over, so the indicator that started it is stopped.
                // Page 1 ends the refresh, and any other page ends load-more.
                if (offerAdapter.getPage() == 1) {
                    offerAdapter.endRefreshing();
                } else {
                    offerAdapter.endLoadingMore();
                }
            }
        });
    }

}
