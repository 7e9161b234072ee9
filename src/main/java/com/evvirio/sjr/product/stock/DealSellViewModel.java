/*
 * Drives a sell-order form for the "gqdm" found in the host activity's intent. getData loads the
 * trading details into businessDetail first; on success it seeds price and quantity, builds the
 * price tip, and starts the sellable-quantity, offer and intent-record requests. Any later change
 * to price reloads the sellable quantity through a property listener. The step buttons clamp price
 * and quantity to limits read from businessDetail, and submitOrder checks the same limits before
 * posting. Choosing an offer, from this list or through initFromIntent, runs applyOrder, which
 * fills the form and locks it to the third sell type until onEditClick unlocks the inputs.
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

public class DealSellViewModel extends BaseViewModel {

    private BaseFragment fragment;

    /**
     * Both lists are typed as Observable so that records and the no-data placeholder can share
     * them.
     */
    public ObservableList<Observable> offerList = new ObservableArrayList<>();
    public ObservableList<Observable> intentList = new ObservableArrayList<>();
    /**
     * Stays null until getData succeeds. Every step button, the record and intent buttons and
     * submitOrder check it first and show the get-data error toast instead.
     */
    public ObservableField<DealBusinessDetail> businessDetail = new ObservableField<>();
    public ObservableField<String> price = new ObservableField<>("");
    public ObservableField<String> quantity = new ObservableField<>("");
    public ObservableField<String> priceTip = new ObservableField<>("");
    public ObservableField<String> sellableQuantity = new ObservableField<>("");
    public ObservableField<String> tradePassword = new ObservableField<>("");
    public ObservableField<String> contractNo = new ObservableField<>("");
    /**
     * Starts as sellTypeNames[0], in step with entrustType "2" and selectedSellType 0.
     */
    public ObservableField<String> sellTypeText = new ObservableField<>("卖出");
    public ObservableField<Boolean> priceEditable = new ObservableField<>(true);
    public ObservableField<Boolean> quantityEditable = new ObservableField<>(true);
    public ObservableField<Boolean> confirmSell = new ObservableField<>(false);
    public ObservableField<Boolean> hasMoreOffers = new ObservableField<>(false);
    public ObservableField<Boolean> sellTypeSelectable = new ObservableField<>(false);

    /**
     * Sent as "wtlb" on submit. It must always move together with selectedSellType and
     * sellTypeText, as applyOrder and onSellTypeClick both do.
     */
    private String entrustType = "2";
    // Display names and the matching entrust type codes sent as "wtlb"
    private final String[] sellTypeNames = {"卖出", "意向卖出", "确定卖出"};
    /**
     * The index must line up with sellTypeNames. Index 2 is the only type for which submitOrder
     * requires contractNo.
     */
    private final String[] sellTypeCodes = {"2", "56", "60"};
    private int selectedSellType = 0;

    public PagedListViewModel offerAdapter;
    public PagedListViewModel intentAdapter;

    public DealSellViewModel(final BaseFragment fragment) {
        this.fragment = fragment;
        offerAdapter = new PagedListViewModel(offerList, R.layout.product_item_deal_offer_record, this);
        offerAdapter.createRefreshHolder(this.fragment.getContext());
        intentAdapter = new PagedListViewModel(intentList, R.layout.product_item_deal_intent_record, this);
        intentAdapter.createRefreshHolder(this.fragment.getContext());
        // The request is asynchronous, so the price listener below is already registered when the
        // response sets price.
        getData();

        price.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Sends a request only for a usable price. An empty field, a value starting with
                // ".", or one the helper reads as zero, such as "0" or "0.00", is skipped; a value
                // like "12.5" reloads the sellable quantity.
                if (!InputValidator.isEmpty(price.get())
                        && !price.get().startsWith(".")
                        && NumberFormatUtil.parseDoubleOrZero(price.get()) != 0) {
                    loadSellableQuantity();
                }
            }
        });
    }

    /**
     * Does nothing while the price is locked by applyOrder. Otherwise it snaps the value into
     * [ZDBJ, ZGBJ]: with ZDBJ 1.00 and ZGBJ 2.00, "2.3" becomes the formatted ZGBJ and "0.5" the
     * formatted ZDBJ. Each set fires the price listener, so a valid result also reloads the
     * sellable quantity.
     */
    private void clampPrice(String value) {
        if (!priceEditable.get()) {
            return;
        }
        if (businessDetail.get() == null) {
            price.set("0.00");
        } else if (NumberFormatUtil.parseDoubleOrZero(value)
                < NumberFormatUtil.parseDoubleOrZero(businessDetail.get().getZDBJ())) {
            price.set(NumberFormatUtil.formatWithThousandsFromString(businessDetail.get().getZDBJ()));
        } else if (NumberFormatUtil.parseDoubleOrZero(value) > Double.parseDouble(businessDetail.get().getZGBJ())) {
            price.set(NumberFormatUtil.formatWithThousandsFromString(businessDetail.get().getZGBJ()));
        } else {
            price.set(NumberFormatUtil.formatWithThousandsFromString(value));
        }
    }

    /**
     * WTSX "0" means the cap is sellableQuantity; any other WTSX is the cap itself. For example,
     * with WTSX "0" and a sellable quantity of 300, "400" becomes 300; with WTSX "1000", "1200"
     * becomes 1000. Negative input becomes "0".
     */
    private void clampQuantity(String value) {
        if (businessDetail.get() == null) {
            quantity.set("0");
        } else if (NumberFormatUtil.parseIntOrZero(value) < 0) {
            quantity.set("0");
        } else if ("0".equals(businessDetail.get().getWTSX())) {
            if (NumberFormatUtil.parseIntOrZero(value) > NumberFormatUtil.parseIntOrZero(sellableQuantity.get())) {
                quantity.set(NumberFormatUtil.formatWholeNumber(sellableQuantity.get()));
            } else {
                quantity.set(NumberFormatUtil.formatWholeNumber(value));
            }
        } else if (NumberFormatUtil.parseIntOrZero(value)
                > NumberFormatUtil.parseIntOrZero(businessDetail.get().getWTSX())) {
            quantity.set(NumberFormatUtil.formatWholeNumber(businessDetail.get().getWTSX()));
        } else {
            quantity.set(NumberFormatUtil.formatWholeNumber(value));
        }
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams("https://www.exchange.example/service/gqjy/trade/app_common");
        AccountUtil.setSessionCookie(params);
        params.addBodyParameter("gqdm", fragment.getActivity().getIntent().getStringExtra("gqdm"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Result result = ResultParser.parse(data);
                if (result.isSuccess()) {
                    // Set first, because everything below and every later handler reads it.
                    businessDetail.set(new Gson().fromJson(result.getObject(), DealBusinessDetail.class));
                    // Price and quantity are seeded only while no order has locked them, before
                    // loadSellableQuantity so that request carries the price. Setting the price also
                    // fires the price listener, so the sellable-quantity request can be sent from
                    // there as well.
                    if (priceEditable.get()) {
                        price.set(businessDetail.get().getZSP());
                        quantity.set(businessDetail.get().getWTXX());
                    }
                    // Uses the same wording and bounds as the price error toast in submitOrder.
                    priceTip.set("委托价格应该在" + NumberFormatUtil.formatWithThousandsFromString(businessDetail.get().getZDBJ())
                            + "和" + NumberFormatUtil.formatWithThousandsFromString(businessDetail.get().getZGBJ())
                            + "之间");
                    loadSellableQuantity();
                    // The lists load only after the details succeed. On failure they stay empty
                    // without a placeholder, since only their own callbacks add one.
                    loadTodayOffers();
                    loadIntentRecords();
                } else {
                    fragment.showToast(result.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("data", String.valueOf(ex.getMessage()));
                fragment.showToast(fragment.getResources().getString(R.string.get_data_error));
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void loadSellableQuantity() {
        RequestParams params = new RequestParams("https://www.exchange.example/service/gqjy/trade/queryKmmsl");
        AccountUtil.setSessionCookie(params);
        params.addBodyParameter("gqdm", fragment.getActivity().getIntent().getStringExtra("gqdm"));
        // Always sends the price text currently in the field, with a fixed "wtlb" of "2" whatever
        // sell type is selected.
        params.addBodyParameter("wtlb", "2");
        params.addBodyParameter("wtjg", price.get());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Result result = ResultParser.parse(data);
                if (result.isSuccess()) {
                    try {
                        JSONObject object = new JSONObject(result.getObject());
                        // Reads FID_WTSL from the result object. A JSON error leaves the previous
                        // sellable quantity in place.
                        sellableQuantity.set(NumberFormatUtil.formatWholeNumber(object.getString("FID_WTSL")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("data", String.valueOf(ex.getMessage()));
                fragment.showToast(fragment.getResources().getString(R.string.get_data_error));
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void initFromIntent(Intent intent) {
        // Any missing extra is passed on as null; the keys match what DealRecordViewModel puts in
        // its result.
        applyOrder(intent.getStringExtra("wtjg"), intent.getStringExtra("wtsl"), intent.getStringExtra("wth"));
    }

    public void loadTodayOffers() {
        RequestParams params = new RequestParams(
                "https://www.exchange.example/service/gqjy/trade/app_queryConferEntrust");
        AccountUtil.setSessionCookie(params);
        params.addBodyParameter("gqdm", fragment.getActivity().getIntent().getStringExtra("gqdm"));
        // Fetches the first page of five offers with "wtlb" "1".
        params.addBodyParameter("wtlb", "1");
        params.addBodyParameter("pageNo", "1");
        params.addBodyParameter("pageSize", "5");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Result result = ResultParser.parse(data);
                if (result.isSuccess()) {
                    try {
                        // Cleared only after a successful response, so a failed reload keeps the
                        // old rows.
                        offerList.clear();
                        List<DealOfferRecord> temp = new Gson()
                                .fromJson(result.getObject(), new TypeToken<List<DealOfferRecord>>(){}.getType());
                        for (final DealOfferRecord record : temp) {
                            record.setListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping an offer here fills this form instead of leaving the
                                    // screen.
                                    applyOrder(record.getFID_WTJG(), record.getFID_WTSL(), record.getFID_WTH());
                                }
                            });
                        }
                        // More than four means a full page of five came back, so more offers may
                        // exist. This method never sets the flag back to false.
                        if (temp.size() > 4) {
                            hasMoreOffers.set(true);
                        }
                        offerList.addAll(temp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Empty after any response, including a failed one on a list that was still empty,
                // means the single placeholder row is shown.
                if (offerList.size() == 0) {
                    // Placeholder item shown when there are no records
                    BaseViewModel viewModelChild = new BaseViewModel();
                    viewModelChild.setViewType(BaseViewModel.ITEM_VIEW_NO_DATA);
                    offerList.add(viewModelChild);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("data", String.valueOf(ex.getMessage()));
                fragment.showToast(fragment.getResources().getString(R.string.get_data_error));
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void loadIntentRecords() {
        RequestParams params = new RequestParams("https://www.exchange.example/service/gqjy/trade/app_yxmm");
        AccountUtil.setSessionCookie(params);
        params.addBodyParameter("gqdm", fragment.getActivity().getIntent().getStringExtra("gqdm"));
        // The same "wtlb" value that onBuyIntentClick passes on.
        params.addBodyParameter("wtlb", "55");
        params.addBodyParameter("pageNo", "1");
        params.addBodyParameter("pageSize", "5");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Result result = ResultParser.parse(data);
                if (result.isSuccess()) {
                    try {
                        intentList.clear();
                        List<DealIntentRecord> temp = new Gson()
                                .fromJson(result.getObject(), new TypeToken<List<DealIntentRecord>>(){}.getType());
                        // Intent records get no click listener, unlike offers.
                        intentList.addAll(temp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                if (intentList.size() == 0) {
                    BaseViewModel viewModelChild = new BaseViewModel();
                    viewModelChild.setViewType(BaseViewModel.ITEM_VIEW_NO_DATA);
                    intentList.add(viewModelChild);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("data", String.valueOf(ex.getMessage()));
                fragment.showToast(fragment.getResources().getString(R.string.get_data_error));
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void submitOrder() {
        // Checks run in this order and stop at the first failure with a toast. The network call,
        // with its loading dialog, happens only when every check passes.
        if (businessDetail.get() == null) {
            fragment.showToast(fragment.getResources().getString(R.string.get_data_error));
        } else if (selectedSellType == 2 && InputValidator.isEmpty(contractNo.get())) {
            fragment.showToast("请输入约定号");
        } else if (InputValidator.isEmpty(price.get())) {
            fragment.showToast("请输入委托价格");
        } else if (InputValidator.isEmpty(quantity.get())) {
            fragment.showToast("请输入委托数量");
        } else if (NumberFormatUtil.parseDoubleOrZero(price.get())
                < NumberFormatUtil.parseDoubleOrZero(businessDetail.get().getZDBJ())
                || NumberFormatUtil.parseDoubleOrZero(price.get()) > Double.parseDouble(businessDetail.get().getZGBJ())) {
            fragment.showToast("委托价格应该在" + NumberFormatUtil.formatWithThousandsFromString(businessDetail.get().getZDBJ())
                    + "和" + NumberFormatUtil.formatWithThousandsFromString(businessDetail.get().getZGBJ())
                    + "之间");
        } else if (NumberFormatUtil.parseIntOrZero(quantity.get()) <= 0) {
            fragment.showToast("委托数量不能少于等于0");
        } else if ("0".equals(businessDetail.get().getWTSX())
                && NumberFormatUtil.parseIntOrZero(quantity.get())
                > NumberFormatUtil.parseIntOrZero(sellableQuantity.get())) {
            fragment.showToast("委托数量不能大于可卖数量");
        } else if (!"0".equals(businessDetail.get().getWTSX())
                && NumberFormatUtil.parseIntOrZero(quantity.get())
                > NumberFormatUtil.parseIntOrZero(businessDetail.get().getWTSX())) {
            fragment.showToast("委托数量不能大于可卖数量");
        } else if (InputValidator.isEmpty(tradePassword.get())) {
            fragment.showToast("请输入交易密码");
        } else {
            fragment.showLoading("正在处理...");
            RequestParams params = new RequestParams(
                    "https://www.exchange.example/service/gqjy/trade/app_tradeSubmit");
            AccountUtil.setSessionCookie(params);
            params.addBodyParameter("gqdm", fragment.getActivity().getIntent().getStringExtra("gqdm"));
            // Price and quantity go out as the parsed numbers rather than the display text.
            params.addBodyParameter("wtjg", "" + NumberFormatUtil.parseDoubleOrZero(price.get()));
            params.addBodyParameter("wtlb", entrustType);
            params.addBodyParameter("ydh", contractNo.get());
            // The trade password is sent through Base64Codec, not as typed. getBytes() with no
            // argument uses the platform default charset.
            params.addBodyParameter("jymm", new String(Base64Codec.encode(tradePassword.get().getBytes())));
            params.addBodyParameter("wtsl", "" + NumberFormatUtil.parseIntOrZero(quantity.get()));
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    // The loading dialog is dismissed on both the success and error paths.
                    fragment.hideLoading();
                    Result result = ResultParser.parse(data);
                    if (result.isSuccess()) {
                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(fragment.getContext(), R.style.AppDialogTheme);
                        builder.setMessage("委托成功");
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Confirming the success dialog closes the host activity, not just
                                // the dialog.
                                fragment.getActivity().finish();
                            }
                        });
                        builder.create().show();
                    } else {
                        fragment.showToast(result.getMsg());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    fragment.hideLoading();
                    Log.d("data", String.valueOf(ex.getMessage()));
                    fragment.showToast(fragment.getResources().getString(R.string.get_data_error));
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

    // Fills the form from an existing offer and locks it to "确定卖出"
    private void applyOrder(String wtjg, String wtsl, String wth) {
        // Price is set while priceEditable is still true, and the listener fires, so the sellable
        // quantity reloads for the offer's price.
        price.set(NumberFormatUtil.formatWithThousandsFromString(wtjg));
        quantity.set(NumberFormatUtil.formatWholeNumber(wtsl));
        contractNo.set(wth);
        priceEditable.set(false);
        confirmSell.set(true);
        quantityEditable.set(false);
        sellTypeSelectable.set(false);
        // Index 2 is used for the index, the text and the code alike, which keeps the three in
        // step.
        selectedSellType = 2;
        sellTypeText.set(sellTypeNames[2]);
        this.entrustType = sellTypeCodes[2];
    }

    public void onPriceUpClick(View view) {
        if (businessDetail.get() == null) {
            fragment.showToast(fragment.getResources().getString(R.string.get_data_error));
        } else {
            // Adds one JYJW step to the current price; for example, "1.5" plus a step of "0.5"
            // gives "2.0" before clamping. While the price is locked, clampPrice ignores the
            // result.
            String value = "" + (NumberFormatUtil.parseDoubleOrZero(price.get())
                    + Double.parseDouble(businessDetail.get().getJYJW()));
            clampPrice(value);
        }
    }

    public void onPriceDownClick(View view) {
        if (businessDetail.get() == null) {
            fragment.showToast(fragment.getResources().getString(R.string.get_data_error));
        } else {
            String value = "" + (NumberFormatUtil.parseDoubleOrZero(price.get())
                    - Double.parseDouble(businessDetail.get().getJYJW()));
            clampPrice(value);
        }
    }

    public void onQuantityUpClick(View view) {
        if (businessDetail.get() == null) {
            fragment.showToast(fragment.getResources().getString(R.string.get_data_error));
        } else {
            // The sum is truncated to a whole number before clamping; for example, 100 plus a step
            // of 100 gives "200".
            String value = "" + (long) (NumberFormatUtil.parseDoubleOrZero(quantity.get())
                    + Double.parseDouble(businessDetail.get().getJYJS()));
            clampQuantity(value);
        }
    }

    public void onQuantityDownClick(View view) {
        if (businessDetail.get() == null) {
            fragment.showToast(fragment.getResources().getString(R.string.get_data_error));
        } else {
            // Stepping below zero, for example 50 minus a step of 100 giving "-50", ends as "0" in
            // clampQuantity.
            String value = "" + (long) (NumberFormatUtil.parseDoubleOrZero(quantity.get())
                    - Double.parseDouble(businessDetail.get().getJYJS()));
            clampQuantity(value);
        }
    }

    public void onResetClick(View view) {
        fragment.navigateTo(DealResetActivity.class);
    }

    public void onEntrustRecordClick(View view) {
        if (businessDetail.get() == null) {
            fragment.showToast(fragment.getResources().getString(R.string.get_data_error));
            return;
        }
        Intent intent = new Intent(fragment.getContext(), DealListActivity.class);
        intent.putExtra("gqdm", businessDetail.get().getGQDM());
        intent.putExtra("wtlb", "1");
        intent.putExtra("name", "委托记录");
        // Request code 1, so a result sent back by that screen reaches this fragment's
        // onActivityResult.
        fragment.startActivityForResult(intent, 1);
    }

    public void onEditClick(View view) {
        // Unlocks only the inputs. confirmSell, the selected type and contractNo stay as
        // applyOrder left them until a new type is chosen.
        if (businessDetail.get() != null) {
            sellTypeSelectable.set(true);
            quantityEditable.set(true);
            priceEditable.set(true);
        }
    }

    public void onSellTypeClick(View view) {
        // The chooser opens only after onEditClick has made the type selectable.
        if (sellTypeSelectable.get()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AppDialogTheme);
            builder.setSingleChoiceItems(sellTypeNames, selectedSellType, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The chosen index updates the index, the display text and the code together.
                    // confirmSell is true only for the third name, and contractNo is cleared on
                    // every pick.
                    selectedSellType = which;
                    sellTypeText.set(sellTypeNames[which]);
                    entrustType = sellTypeCodes[which];
                    dialog.dismiss();
                    if ("确定卖出".equals(sellTypeNames[which])) {
                        confirmSell.set(true);
                    } else {
                        confirmSell.set(false);
                    }
                    contractNo.set("");
                }
            });
            builder.create().show();
        }
    }

    /**
     * Requires businessDetail to be loaded, as it reads getGQDM(); until then it shows a toast.
     */
    public void onBuyIntentClick(View view) {
        if (businessDetail.get() == null) {
            fragment.showToast(fragment.getResources().getString(R.string.get_data_error));
            return;
        }
        // Started without a result, with the same "wtlb" "55" used by loadIntentRecords.
        Intent intent = new Intent(fragment.getContext(), DealIntentsActivity.class);
        intent.putExtra("gqdm", businessDetail.get().getGQDM());
        intent.putExtra("wtlb", "55");
        intent.putExtra("name", "意向买入");
        fragment.startActivity(intent);
    }

    public void onSubmitClick(View view) {
        // Delegates so that all validation lives in submitOrder.
        submitOrder();
    }
}
