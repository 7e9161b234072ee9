/*
 * Lists order records for the security code in the host activity's gqdm extra and lets each row be
 * withdrawn. getData fills revokeRecords and gives every record a click listener that asks for
 * confirmation, then calls revoke with that record's FID_WTH. A successful withdrawal shows the
 * server's message in a dialog, and confirming the dialog reloads the list through getData. The
 * list is cleared only on a success reply and falls back to one no-data placeholder when empty.
 */
package com.evvirio.sjr.product.stock;

import android.content.DialogInterface;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapters.list.BaseViewModel;
import com.evvirio.sjr.adapters.list.PagedListViewModel;
import com.evvirio.sjr.base.BaseFragment;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.stock.DealRevoke;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.ResultParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RevokeViewModel extends BaseViewModel {
    private BaseFragment host;
    /**
     * Bound rows are either DealRevoke records carrying confirm-and-withdraw listeners, or a
     * single BaseViewModel placeholder with ITEM_VIEW_NO_DATA.
     */
    public ObservableList<Observable> revokeRecords = new ObservableArrayList<>();
    public PagedListViewModel recordAdapter;

    public RevokeViewModel(BaseFragment host) {
        super();
        this.host = host;
        recordAdapter = new PagedListViewModel(revokeRecords, R.layout.product_item_deal_revoke_record, this);
        recordAdapter.createRefreshHolder(host.getContext());
        // The first load starts here, so creating the model is enough to populate the list.
        getData();
    }

    /**
     * Posts a withdrawal for the given FID_WTH while the loading indicator is shown. The indicator
     * is hidden in both onSuccess and onError because onFinished is empty. Failures show the
     * server's message, or the generic error when onError runs.
     */
    public void revoke(final String id) {
        host.showLoading("正在处理...");
        RequestParams params = new RequestParams("https://www.equity-exchange.example/service/gqjy/trade/entrustWithdraw");
        params.addBodyParameter("wth", id);
        AccountUtil.setSessionCookie(params);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                host.hideLoading();
                Result response = ResultParser.parse(result);
                if (response.isSuccess()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(host.getContext(), R.style.AppDialogTheme);
                    builder.setMessage(response.getMsg());
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The list is reloaded only when the user presses the positive button
                            // of the success dialog.
                            getData();
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    host.showToast(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                host.hideLoading();
                Log.d("data", String.valueOf(ex.getMessage()));
                host.showToast(host.getResources().getString(R.string.get_data_error));
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams("https://www.equity-exchange.example/service/gqjy/trade/queryEntrust");
        AccountUtil.setSessionCookie(params);
        params.addBodyParameter("gqdm", host.getActivity().getIntent().getStringExtra("gqdm"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result response = ResultParser.parse(result);
                if (response.isSuccess()) {
                    try {
                        revokeRecords.clear();

                        List<DealRevoke> records = new Gson().fromJson(response.getObject(), new TypeToken<List<DealRevoke>>() {
                        }.getType());
                        // Each listener captures its own record, so the confirmation dialog
                        // withdraws exactly the tapped row's FID_WTH; the negative button only
                        // dismisses the dialog.
                        for (final DealRevoke record : records) {
                            record.setListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(host.getActivity(), R.style.AppDialogTheme);
                                    builder.setMessage("您确定撤单吗?");
                                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            revoke(record.getFID_WTH());
                                            dialogInterface.dismiss();
                                        }
                                    });
                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                }
                            });
                        }
                        revokeRecords.addAll(records);

                        // The placeholder is added only on the success path. A non-success reply
                        // leaves the list as it was, while an exception after the clear leaves the
                        // list empty and shows the error toast.
                        if (revokeRecords.size() == 0) {
                            BaseViewModel temp = new BaseViewModel();
                            temp.setViewType(BaseViewModel.ITEM_VIEW_NO_DATA);
                            revokeRecords.add(temp);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        host.showToast(host.getResources().getString(R.string.get_data_error));
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("data", String.valueOf(ex.getMessage()));
                host.showToast(host.getResources().getString(R.string.get_data_error));
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
