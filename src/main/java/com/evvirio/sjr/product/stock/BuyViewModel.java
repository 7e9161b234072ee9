/*
 * Drives the buy screen for the security code passed as the host activity's gqdm extra.
 * Construction starts getData, whose successful reply fills businessDetail and chains the
 * max-quantity, offer-list and intent-list requests. Until then businessDetail is null, and every
 * action that needs it shows the error toast instead. Price and quantity are edited as strings and
 * stepped by JYJW and JYJS through clampPrice and clampQuantity, and any usable price change
 * re-queries maxQuantity. Tapping an offer row, or calling fillFromIntent, locks the form into the
 * third order type through fillOrder; enableTrading unlocks it, and submitOrder validates every
 * field before posting the order.
 */
package com.evvirio.sjr.product.stock;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapters.list.BaseViewModel;
import com.evvirio.sjr.adapters.list.PagedListViewModel;
import com.evvirio.sjr.base.BaseFragment;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.stock.DealBusinessDetail;
import com.evvirio.sjr.bean.stock.DealIntentRecord;
import com.evvirio.sjr.bean.stock.DealOfferRecord;
import com.evvirio.sjr.person.safe.DealResetActivity;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.Base64Codec;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.util.ResultParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BuyViewModel extends BaseViewModel {
    private BaseFragment host;
    /**
     * offerRecords and intentRecords hold either parsed records or a single BaseViewModel
     * placeholder whose view type is ITEM_VIEW_NO_DATA, added when a load leaves the list empty.
     */
    public ObservableList<Observable> offerRecords = new ObservableArrayList<>();
    public ObservableList<Observable> intentRecords = new ObservableArrayList<>();
    /**
     * Null until getData succeeds; every other method that reads ZDBJ, ZGBJ, WTSX, JYJS, JYJW or
     * GQDM checks it first.
     */
    public ObservableField<DealBusinessDetail> businessDetail = new ObservableField<>();
    public ObservableField<String> price = new ObservableField<>("");
    public ObservableField<String> quantity = new ObservableField<>("");
    public ObservableField<String> priceHint = new ObservableField<>("");
    /**
     * Set from the FID_WTSL value in queryMaxQuantity's reply and kept as formatted text; it caps
     * quantity only when WTSX is "0".
     */
    public ObservableField<String> maxQuantity = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> contractNo = new ObservableField<>("");
    public ObservableField<String> buyButtonText = new ObservableField<>("买入");
    /**
     * priceEnabled is also the lock that fillOrder sets: while it is false, clampPrice ignores
     * steps and getData's reply leaves price and quantity alone.
     */
    public ObservableField<Boolean> priceEnabled = new ObservableField<>(true);
    public ObservableField<Boolean> quantityEnabled = new ObservableField<>(true);
    public ObservableField<Boolean> contractVisible = new ObservableField<>(false);
    public ObservableField<Boolean> moreOffers = new ObservableField<>(false);
    /**
     * Starts false, so the type dialog opens only after enableTrading runs with a loaded detail;
     * fillOrder turns it off again.
     */
    public ObservableField<Boolean> typeSelectEnabled = new ObservableField<>(false);
    public PagedListViewModel offerAdapter;
    public PagedListViewModel intentAdapter;

    /**
     * Sent as wtlb on submit; it starts at buyTypeCodes[0] to match selectedType 0.
     */
    private String orderType = "1";
    /**
     * Parallel to buyTypeCodes: index i gives both the button text and the submitted code. Index 2
     * is the type that needs a contract number; submitOrder checks for it and fillOrder selects
     * it.
     */
    private final String[] buyTypeNames = new String[]{"买入", "意向买入", "确定买入"};
    private final String[] buyTypeCodes = new String[]{"1", "55", "59"};

    /**
     * Index into both arrays; showTypeDialog uses it as the checked item.
     */
    private int selectedType = 0;

    public BuyViewModel(BaseFragment host) {
        super();
        this.host = host;
        offerAdapter = new PagedListViewModel(offerRecords, R.layout.product_item_deal_offer_record, this);
        offerAdapter.createRefreshHolder(host.getContext());
        intentAdapter = new PagedListViewModel(intentRecords, R.layout.product_item_deal_intent_record, this);
        intentAdapter.createRefreshHolder(host.getContext());

        // The price listener is attached after getData is started and fires on later writes to
        // price, such as clampPrice steps and fillOrder.
        getData();
        price.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Skips text that is empty, starts with "." or parses to zero, so ".5" and "0"
                // send no query while "0.5" does.
                if (!InputValidator.isEmpty(price.get()) && !price.get().startsWith(".") && NumberFormatUtil.parseDoubleOrZero(price.get()) != 0) {
                    queryMaxQuantity();
                }
            }
        });
    }

    /**
     * Stores val in price, clamped to the range from ZDBJ to ZGBJ; with bounds 1.00 and 2.00, a
     * val of 2.5 stores the formatted ZGBJ. It does nothing while fillOrder has locked the price,
     * and each write fires the constructor's price listener.
     */
    private void clampPrice(String val) {
        if (!priceEnabled.get()) {
            return;
        }

        // Both callers check businessDetail first, so this branch only covers a direct call made
        // without a detail.
        if (businessDetail.get() == null) {
            price.set("0.00");
        } else {
            double real = NumberFormatUtil.parseDoubleOrZero(val);
            if (real < NumberFormatUtil.parseDoubleOrZero(businessDetail.get().getZDBJ())) {
                price.set(NumberFormatUtil.formatWithThousandsFromString(businessDetail.get().getZDBJ()));
            } else if (real > Double.parseDouble(businessDetail.get().getZGBJ())) {
                price.set(NumberFormatUtil.formatWithThousandsFromString(businessDetail.get().getZGBJ()));
            } else {
                price.set(NumberFormatUtil.formatWithThousandsFromString(val));
            }
        }
    }

    /**
     * Stores val in quantity as a whole number, clamped below at 0. The upper cap is maxQuantity
     * when WTSX is "0", otherwise WTSX itself. With WTSX "1000", a val of "1200.0" stores the
     * formatted "1000", and "-50.0" stores "0".
     */
    private void clampQuantity(String val) {
        if (businessDetail.get() == null) {
            quantity.set("0");
        } else {

            double real = NumberFormatUtil.parseDoubleOrZero(val);
            if (real < 0) {
                quantity.set("0");
            } else if ("0".equals(businessDetail.get().getWTSX())) {
                if (real > NumberFormatUtil.parseIntOrZero(maxQuantity.get())) {
                    quantity.set(NumberFormatUtil.formatWholeNumber(maxQuantity.get()));
                } else {
                    quantity.set(NumberFormatUtil.formatWholeNumber(val));
                }

            } else {
                if (real > NumberFormatUtil.parseIntOrZero(businessDetail.get().getWTSX())) {
                    quantity.set(NumberFormatUtil.formatWholeNumber(businessDetail.get().getWTSX()));
                } else {
                    quantity.set(NumberFormatUtil.formatWholeNumber(val));
                }
            }
        }
    }

    /**
     * Asks the server how many units can be bought at the current price text and stores FID_WTSL
     * from the reply in maxQuantity. The price is sent exactly as displayed, whereas submitOrder
     * sends the parsed number. A non-success reply leaves maxQuantity unchanged with no message;
     * only onError shows a toast.
     */
    public void queryMaxQuantity() {

        RequestParams params = new RequestParams("https://www.equity-exchange.example/service/gqjy/trade/queryKmmsl");
        AccountUtil.setSessionCookie(params);
        // The security code comes from the host activity's launching Intent, not from
        // businessDetail, so this request can run before getData has succeeded.
        params.addBodyParameter("gqdm", host.getActivity().getIntent().getStringExtra("gqdm"));
        params.addBodyParameter("wtlb", "1");
        params.addBodyParameter("wtjg", price.get());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result response = ResultParser.parse(result);
                if (response.isSuccess()) {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(response.getObject());
                        maxQuantity.set(NumberFormatUtil.formatWholeNumber(object.getString("FID_WTSL")));
                    } catch (JSONException e) {
                        e.printStackTrace();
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

    public void onSubmitClick(View view) {
        submitOrder();
    }

    /**
     * Opens DealIntentsActivity for the loaded GQDM, with wtlb "56" and a fixed title extra.
     */
    public void openIntentSell(View view) {
        if (businessDetail.get() == null) {
            host.showToast(host.getResources().getString(R.string.get_data_error));
            return;
        }
        Intent intent = new Intent(host.getContext(), DealIntentsActivity.class);
        intent.putExtra("gqdm", businessDetail.get().getGQDM());
        intent.putExtra("wtlb", "56");
        intent.putExtra("name", "意向卖出");
        host.startActivity(intent);
    }

    /**
     * Steps quantity up by JYJS and lets clampQuantity apply the cap; "100" with a step of 100
     * passes "200.0".
     */
    public void increaseQuantity(View view) {
        if (businessDetail.get() == null) {
            host.showToast(host.getResources().getString(R.string.get_data_error));
        } else {
            clampQuantity("" + (NumberFormatUtil.parseDoubleOrZero(quantity.get()) +
                    Double.parseDouble(businessDetail.get().getJYJS())));
        }
    }

    /**
     * Steps quantity down by JYJS; a result below zero is clamped to "0".
     */
    public void decreaseQuantity(View view) {
        if (businessDetail.get() == null) {
            host.showToast(host.getResources().getString(R.string.get_data_error));
        } else {
            clampQuantity("" + (NumberFormatUtil.parseDoubleOrZero(quantity.get()) - Double.parseDouble(businessDetail.get().getJYJS())));
        }
    }

    /**
     * Loads the first page of five offer records. Each parsed record gets a click listener that
     * copies its FID_WTJG, FID_WTSL and FID_WTH into the form through fillOrder.
     */
    public void loadOfferRecords() {
        RequestParams params = new RequestParams("https://www.equity-exchange.example/service/gqjy/trade/app_queryConferEntrust");
        AccountUtil.setSessionCookie(params);
        params.addBodyParameter("gqdm", host.getActivity().getIntent().getStringExtra("gqdm"));
        params.addBodyParameter("wtlb", "2");
        params.addBodyParameter("pageNo", "1");
        params.addBodyParameter("pageSize", "5");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result response = ResultParser.parse(result);
                if (response.isSuccess()) {
                    try {
                        // The list is cleared only on a success reply, so a failed reply keeps
                        // whatever rows were already there.
                        offerRecords.clear();

                        List<DealOfferRecord> records = new Gson().fromJson(response.getObject(), new TypeToken<List<DealOfferRecord>>() {
                        }.getType());
                        for (final DealOfferRecord record : records) {
                            record.setListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    fillOrder(record.getFID_WTJG(), record.getFID_WTSL(), record.getFID_WTH());
                                }
                            });
                        }
                        // A full page of five records turns moreOffers on; four records do not.
                        if (records.size() > 4) {
                            moreOffers.set(true);
                        }
                        offerRecords.addAll(records);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Runs after every success callback, so an empty or unparsable list shows one
                // placeholder row. Because the check is on size, an existing placeholder is never
                // added twice.
                if (offerRecords.size() == 0) {
                    BaseViewModel temp = new BaseViewModel();
                    temp.setViewType(BaseViewModel.ITEM_VIEW_NO_DATA);
                    offerRecords.add(temp);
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

    /**
     * Same flow as loadOfferRecords, but for the intent list with wtlb "56"; its rows get no click
     * listeners and moreOffers is not touched.
     */
    public void loadIntentRecords() {
        RequestParams params = new RequestParams("https://www.equity-exchange.example/service/gqjy/trade/app_yxmm");
        AccountUtil.setSessionCookie(params);
        params.addBodyParameter("gqdm", host.getActivity().getIntent().getStringExtra("gqdm"));
        params.addBodyParameter("wtlb", "56");
        params.addBodyParameter("pageNo", "1");
        params.addBodyParameter("pageSize", "5");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result response = ResultParser.parse(result);
                if (response.isSuccess()) {
                    try {
                        intentRecords.clear();

                        List<DealIntentRecord> records = new Gson().fromJson(response.getObject(), new TypeToken<List<DealIntentRecord>>() {
                        }.getType());
                        intentRecords.addAll(records);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                if (intentRecords.size() == 0) {
                    BaseViewModel temp = new BaseViewModel();
                    temp.setViewType(BaseViewModel.ITEM_VIEW_NO_DATA);
                    intentRecords.add(temp);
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

    public void openResetActivity(View view) {
        host.navigateTo(DealResetActivity.class);
    }

    /**
     * Does nothing until typeSelectEnabled is true. Choosing entry i copies buyTypeNames[i] to the
     * button and buyTypeCodes[i] to orderType, and clears contractNo on every choice so a number
     * typed for one type is never carried into another.
     */
    public void showTypeDialog(View view) {
        if (typeSelectEnabled.get()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(host.getContext(), R.style.AppDialogTheme);
            builder.setSingleChoiceItems(buyTypeNames, selectedType, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int position) {
                    selectedType = position;
                    buyButtonText.set(buyTypeNames[position]);
                    orderType = buyTypeCodes[position];
                    dialogInterface.dismiss();

                    // This name comparison matches exactly when position is 2, the same index
                    // submitOrder checks for the contract number.
                    if ("确定买入".equals(buyTypeNames[position])) {
                        contractVisible.set(true);
                    } else {
                        contractVisible.set(false);
                    }
                    contractNo.set("");
                }
            });
            builder.create().show();
        }
    }

    /**
     * Unlocks type, price and quantity editing, undoing fillOrder's locks; it is ignored until
     * businessDetail is loaded.
     */
    public void enableTrading(View view) {
        if (businessDetail.get() != null) {
            typeSelectEnabled.set(true);
            quantityEnabled.set(true);
            priceEnabled.set(true);
        }
    }

    /**
     * Validates in a fixed order and toasts the first failure: loaded detail, contract number for
     * type index 2, non-empty price and quantity, price within ZDBJ to ZGBJ, quantity above zero,
     * quantity within the same cap clampQuantity uses, then a non-empty password. With WTSX "0",
     * maxQuantity "300" and quantity "500", it stops at the cap check. Only when every check
     * passes does it show the loading indicator and post.
     */
    public void submitOrder() {

        if (businessDetail.get() == null) {
            host.showToast(host.getResources().getString(R.string.get_data_error));
        } else if (selectedType == 2 && InputValidator.isEmpty(contractNo.get())) {
            host.showToast("请输入约定号");
        } else if (InputValidator.isEmpty(price.get())) {
            host.showToast("请输入委托价格");
        } else if (InputValidator.isEmpty(quantity.get())) {
            host.showToast("请输入委托数量");
        } else if (NumberFormatUtil.parseDoubleOrZero(price.get()) <
                NumberFormatUtil.parseDoubleOrZero(businessDetail.get().getZDBJ()) ||
                NumberFormatUtil.parseDoubleOrZero(price.get()) >
                        Double.parseDouble(businessDetail.get().getZGBJ())) {
            host.showToast("委托价格应该在" + NumberFormatUtil.formatWithThousandsFromString(businessDetail.get().getZDBJ()) + "和" + NumberFormatUtil.formatWithThousandsFromString(businessDetail.get().getZGBJ()) + "之间");
        } else if (NumberFormatUtil.parseIntOrZero(quantity.get()) <= 0) {
            host.showToast("委托数量不能少于等于0");
        } else {
            if ("0".equals(businessDetail.get().getWTSX())) {
                if (NumberFormatUtil.parseIntOrZero(quantity.get()) > NumberFormatUtil.parseIntOrZero(maxQuantity.get())) {
                    host.showToast("委托数量不能大于可买数量");
                    return;
                }

            } else {
                if (NumberFormatUtil.parseIntOrZero(quantity.get()) > NumberFormatUtil.parseIntOrZero(businessDetail.get().getWTSX())) {
                    host.showToast("委托数量不能大于可买数量");
                    return;
                }
            }

            if (InputValidator.isEmpty(password.get())) {
                host.showToast("请输入交易密码");
            } else {

                host.showLoading("正在处理...");
                RequestParams params = new RequestParams("https://www.equity-exchange.example/service/gqjy/trade/app_tradeSubmit");
                AccountUtil.setSessionCookie(params);
                params.addBodyParameter("gqdm", host.getActivity().getIntent().getStringExtra("gqdm"));
                // Price and quantity are sent as the numbers parsed from the fields: price as a
                // double's string form and quantity as an int.
                params.addBodyParameter("wtjg", "" + NumberFormatUtil.parseDoubleOrZero(price.get()));
                params.addBodyParameter("wtlb", orderType);
                params.addBodyParameter("ydh", contractNo.get());
                // The password is Base64-encoded from its bytes in the platform default charset.
                params.addBodyParameter("jymm", new String(Base64Codec.encode(password.get().getBytes())));
                params.addBodyParameter("wtsl", "" + NumberFormatUtil.parseIntOrZero(quantity.get()));

                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // onFinished is empty, so onSuccess and onError each hide the loading
                        // indicator themselves.
                        host.hideLoading();
                        Result response = ResultParser.parse(result);
                        if (response.isSuccess()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(host.getContext(), R.style.AppDialogTheme);
                            builder.setMessage("委托成功");
                            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // Confirming the success dialog finishes the whole host
                                    // activity.
                                    host.getActivity().finish();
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
        }
    }

    /**
     * Opens DealListActivity for the loaded GQDM with wtlb "2" and request code 1; fillFromIntent
     * reads the wtjg, wtsl and wth extras when handed a returned Intent.
     */
    public void openEntrustRecords(View view) {
        if (businessDetail.get() == null) {
            host.showToast(host.getResources().getString(R.string.get_data_error));
            return;
        }
        Intent intent = new Intent(host.getContext(), DealListActivity.class);
        intent.putExtra("gqdm", businessDetail.get().getGQDM());
        intent.putExtra("wtlb", "2");
        intent.putExtra("name", "委托记录");
        host.startActivityForResult(intent, 1);
    }

    /**
     * Steps price by JYJW through clampPrice, so the result stays between ZDBJ and ZGBJ and
     * nothing changes while the price is locked.
     */
    public void increasePrice(View view) {
        if (businessDetail.get() == null) {
            host.showToast(host.getResources().getString(R.string.get_data_error));
        } else {
            clampPrice("" + (NumberFormatUtil.parseDoubleOrZero(price.get()) + Double.parseDouble(businessDetail.get().getJYJW())));
        }
    }

    public void decreasePrice(View view) {
        if (businessDetail.get() == null) {
            host.showToast(host.getResources().getString(R.string.get_data_error));
        } else {
            clampPrice("" + (NumberFormatUtil.parseDoubleOrZero(price.get()) - Double.parseDouble(businessDetail.get().getJYJW())));
        }
    }

    /**
     * On success, seeds price from ZSP and quantity from WTXX unless fillOrder has locked them,
     * and builds the range hint. It then starts the max-quantity, offer and intent queries, so
     * these always follow a loaded detail.
     */
    @Override
    public void getData() {
        RequestParams params = new RequestParams("https://www.equity-exchange.example/service/gqjy/trade/app_common");
        AccountUtil.setSessionCookie(params);
        // Only this request also sets the Cookie header from the current user's session id, after
        // setSessionCookie has run.
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        params.addBodyParameter("gqdm", host.getActivity().getIntent().getStringExtra("gqdm"));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result response = ResultParser.parse(result);
                if (response.isSuccess()) {
                    businessDetail.set(new Gson().fromJson(response.getObject(), DealBusinessDetail.class));
                    if (priceEnabled.get()) {
                        price.set(businessDetail.get().getZSP());
                        quantity.set(businessDetail.get().getWTXX());
                    }
                    // The hint uses the same wording and bounds as submitOrder's out-of-range
                    // message.
                    priceHint.set("委托价格应该在" + NumberFormatUtil.formatWithThousandsFromString(businessDetail.get().getZDBJ()) + "和" + NumberFormatUtil.formatWithThousandsFromString(businessDetail.get().getZGBJ()) + "之间");
                    queryMaxQuantity();
                    loadOfferRecords();
                    loadIntentRecords();
                } else {
                    // A non-success reply leaves businessDetail as it was, so the guarded actions
                    // keep showing the error toast until a load succeeds.
                    host.showToast(response.getMsg());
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

    /**
     * Fills the form from a chosen record and locks it to the third order type: price, quantity
     * and type selection become read-only, the contract field shows the record's number, and
     * selectedType and orderType move to index 2. Because priceEnabled is now false, a later
     * getData reply will not overwrite the copied values. Setting price also fires the price
     * listener, which re-queries maxQuantity when the copied price is usable.
     */
    private void fillOrder(String price, String quantity, String contractNo) {
        this.price.set(NumberFormatUtil.formatWithThousandsFromString(price));
        this.quantity.set(NumberFormatUtil.formatWholeNumber(quantity));
        this.contractNo.set(contractNo);

        this.priceEnabled.set(false);
        this.contractVisible.set(true);
        this.quantityEnabled.set(false);
        this.typeSelectEnabled.set(false);

        this.selectedType = 2;
        this.buyButtonText.set(buyTypeNames[2]);
        this.orderType = buyTypeCodes[2];
    }

    /**
     * Reads the wtjg, wtsl and wth extras and applies them through fillOrder.
     */
    public void fillFromIntent(Intent intent) {
        fillOrder(intent.getStringExtra("wtjg"), intent.getStringExtra("wtsl"),
                intent.getStringExtra("wth"));
    }
}
