/*
 * Shows one product's details, lets the user choose an amount, and passes the purchase through a
 * chain of checks before opening GSLCPaymentActivity. Each onStart posts the gqdm extra to the
 * detail service. Its callback fills product, starts loadMenu for the gqlb extra and calls
 * updateView to fill the bound layout. The invest button runs invest(), which checks login,
 * balance and amount rules and then opens showRiskDialog. Confirming that dialog calls
 * checkInvestment. A passing server check copies the amount and expected total into product and
 * opens payment; a failing one goes to handleResult. product stays null until the first detail
 * response parses, and each action that reads it checks for that first.
 */
package com.evvirio.sjr.product;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.CpzxInfoAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.binding.GslcInvestDetailBinding;
import com.evvirio.sjr.bean.CpzxInfo;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.GSLCProductNew;
import com.evvirio.sjr.person.safe.BindBankActivity;
import com.evvirio.sjr.person.safe.IdentityActivity;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.DateUtil;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.ConfirmDialog;
import com.evvirio.sjr.view.WebViewActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 产品详情
 */
public class GSLCDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Binding for the product_activity_gslc_invest_detail layout; onCreate sets it before initView
     * runs, so every view access goes through it.
     */
    private GslcInvestDetailBinding binding;
    /**
     * The same instance as this, assigned in onCreate; anonymous callbacks use it as the Context
     * for toasts, dialogs and intents.
     */
    private Activity activity;
    /**
     * Parsed detail response; null until the first loadProductDetail success, replaced on each
     * later onStart reload, and left unchanged when parsing throws.
     */
    private GSLCProductNew product;
    /**
     * List shared with menuAdapter; loadMenu clears and refills it in place, so the adapter sees
     * the new entries after notifyDataSetChanged.
     */
    private List<CpzxInfo> menuItems;
    private CpzxInfoAdapter menuAdapter;
    /**
     * 是否通过了风险提示
     */
    private String validated = "false";

    /**
     * 处理校验结果
     */
    private void handleResult(Result result) {
        // The server can give guidance in two places: a non-empty msg is matched against the
        // profile and bank-card phrases; otherwise the object payload is read as JSON with
        // alertType and tip fields.
        String msg = result.getMsg();
        // A msg that matches neither phrase leads to no toast and no navigation.
        if (!"".equals(msg)) {
            if (msg.contains("完善资料")) {
                ToastUtil.showMessage(activity, "请先实名认证");
                activity.startActivity(new Intent(activity, IdentityActivity.class));
            } else if (msg.contains("绑定银行卡")) {
                ToastUtil.showMessage(activity, "请先绑定银行卡");
                activity.startActivity(new Intent(activity, BindBankActivity.class));
            }
        } else {
            String data = result.getObject();
            try {
                JSONObject jo = new JSONObject(data);
                // With alertType "choose" the user may go on after reading tip: confirm continues
                // to payment exactly as a passing check does, and cancel only closes the dialog.
                if ("choose".equals(jo.getString("alertType"))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialogTheme);
                    builder.setTitle("温馨提示");
                    builder.setMessage(jo.getString("tip"));
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The amount field is read again at confirm time, so the value on
                            // screen then is what is sent; Double.valueOf normalises the text,
                            // e.g. "1000" is stored as "1000.0".
                            product.setLocal_tzje(Double.valueOf(binding.etAmount.getText().toString().trim()) + "");
                            product.setLocal_yqbx(binding.tvYqbx.getText().toString());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("product", product);
                            navigateTo(GSLCPaymentActivity.class, bundle);
                        }
                    });
                    builder.create().show();
                } else {
                    // For any other alertType, tip is tested for the same two phrases as msg
                    // before a plain information dialog is used.
                    if (jo.getString("tip").contains("完善资料")) {
                        ToastUtil.showMessage(activity, "请先实名认证");
                        activity.startActivity(new Intent(activity, IdentityActivity.class));
                    } else if (jo.getString("tip").contains("绑定银行卡")) {
                        ToastUtil.showMessage(activity, "请先绑定银行卡");
                        activity.startActivity(new Intent(activity, BindBankActivity.class));
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialogTheme);
                        builder.setTitle("温馨提示");
                        builder.setMessage(jo.getString("tip"));
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the server whether this user may invest in the gqdm product; jyje is always posted as
     * "0", so the typed amount is not part of this request.
     */
    private void checkInvestment() {
        RequestParams params = new RequestParams("https://www.exchange.example/service/jrzcjy/commitValidate/app_validateInverment");
        // The JSESSIONID cookie from SessionManager ties the request to the logged-in session.
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
        params.addBodyParameter("jyje", "0");
        params.addBodyParameter("gqdm", getIntent().getStringExtra("gqdm"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Result result = ResultParser.parse(data);
                if (result.isSuccess()) {
                    // Same hand-off as the confirm button in handleResult: the amount and the
                    // displayed expected total are stored on product, and the whole object is
                    // passed as a Serializable under "product".
                    product.setLocal_tzje(Double.valueOf(binding.etAmount.getText().toString().trim()) + "");
                    product.setLocal_yqbx(binding.tvYqbx.getText().toString());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("product", product);
                    navigateTo(GSLCPaymentActivity.class, bundle);
                } else {
                    handleResult(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showMessage(activity, "投资前校验失败");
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
     * Renders product into the layout after each detail response; does nothing while product is
     * null.
     */
    private void updateView() {
        if (product != null) {
            // The available-balance row is shown only when AccountUtil reports a bound bank card.
            if (AccountUtil.hasBankCard(activity)) {
                binding.llKyye.setVisibility(View.VISIBLE);
            } else {
                binding.llKyye.setVisibility(View.GONE);
            }
            //基本信息
            binding.tvCpmc.setText(product.getGQQC());
            // PMLL is multiplied by 100 before formatting, e.g. 0.085 becomes 8.5.
            binding.tvSyl.setText(NumberFormatUtil.formatTwoDecimals(product.getPMLL() * 100));
            binding.tvTzqx.setText(product.getTZQX() + "天");
            // Sizes above 10000 are shown in units of ten thousand with 万元, e.g. ZGB 250000 gives
            // 25 and 万元, while 10000 exactly stays 10000 with 元; status 2 reuses jeStr and jeunit
            // below.
            String jeStr = NumberFormatUtil.formatWithThousands(Double.valueOf(product.getZGB()) > 10000.0 ? Double.valueOf(product.getZGB()) / 10000.0 : Double.valueOf(product.getZGB()));
            String jeunit = Double.valueOf(product.getZGB()) > 10000.0 ? "万元" : "元";
            binding.tvRzje.setText(jeStr + jeunit);
            binding.tvQxrq.setText(DateUtil.toDashedDate(String.valueOf(product.getBQQXRQ())));
            binding.tvDqrq.setText(DateUtil.toDashedDate(String.valueOf(product.getDQRQ())));
            binding.tvZhkyye.setText(product.getKyje());
            binding.tvSyfs.setText(product.getFXMS());
            binding.tvBottomSyfs.setText(product.getFXMS());
            //投资信息
            binding.etAmount.setText(NumberFormatUtil.formatTwoDecimals(product.getQTJE()));
            binding.tvGslcTip.setText(NumberFormatUtil.formatTwoDecimals(product.getQTJE()) + "元起购,递增金额为" + product.getJYJS() + "元的整数倍");
            // Expected total is amount plus amount × DQSYL / FXJ, e.g. amount 10000, DQSYL 0.06
            // and FXJ 360 give 10000 + 1.67 = 10001.67 before formatting.
            if (!InputValidator.isBlank(binding.tvYqbx)) {
                binding.tvYqbx.setText(NumberFormatUtil.formatWithThousands(Double.valueOf(product.getDQSYL()) * Double.parseDouble(binding.etAmount.getText().toString()) / product.getFXJ() + Double.parseDouble(binding.etAmount.getText().toString())));
            } else {
                binding.tvYqbx.setText("0.00");
            }
            // CPZT 1 enables buying; 2 shows the full size as remaining and 0.00% sold; 3 shows 0元
            // remaining and 100%. Any other value leaves these views as they were.
            if (product.getCPZT() == 1) {
                //产品状态为可认购
                String syktStr;
                // When getIsCanTz is not "1", remaining reads 0元 and the sold share stays 100,
                // whatever SYMJSL holds.
                if (!"1".equals(product.getIsCanTz())) {
                    syktStr = "0元";
                } else {
                    if (product.getSYMJSL() > 10000.0) {
                        syktStr = NumberFormatUtil.formatWithThousands(product.getSYMJSL() / 10000.0) + "万元";
                    } else {
                        syktStr = NumberFormatUtil.formatWithThousands(product.getSYMJSL()) + "元";
                    }
                }
                double sykt = product.getSYMJSL() / 10000.0;
                binding.tvSykt.setText(syktStr);
                //已认购比例：(1-产品剩余可投/产品总规模)*100
                double syf = 100.0;
                if ("1".equals(product.getIsCanTz())) {
                    // Sold share, e.g. SYMJSL 30000 of ZGB 100000 gives (1 − 0.3) × 100 = 70.00%.
                    syf = (1.0 - product.getSYMJSL() / Double.valueOf(product.getZGB())) * 100.0;
                }
                binding.tvSy.setText(NumberFormatUtil.formatTwoDecimals(syf) + "%");
                binding.btnInvest.setEnabled(true);
                binding.llBottom.setVisibility(View.VISIBLE);
            } else if (product.getCPZT() == 2) {
                binding.tvSykt.setText(jeStr + jeunit);
                binding.tvSy.setText("0.00%");
                binding.btnInvest.setEnabled(false);
                binding.llBottom.setVisibility(View.GONE);
                binding.btnInvest.setBackgroundColor(getResources().getColor(R.color.bg_gray_high));
            } else if (product.getCPZT() == 3) {
                binding.tvSykt.setText("0元");
                binding.tvSy.setText("100%");
                binding.btnInvest.setEnabled(false);
                binding.llBottom.setVisibility(View.GONE);
                binding.btnInvest.setBackgroundColor(getResources().getColor(R.color.bg_gray_high));
            }
        }
    }

    @Override
    protected void initView() {
        // Keeps tvYqbx in step with the amount field, whether the text comes from typing, the plus
        // and minus buttons or updateView's prefill.
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e(TAG, "beforeTextChanged: ");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e(TAG, "onTextChanged: ");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e(TAG, "afterTextChanged: ");
                // Shows 0.00 while product is unloaded or the text is not numeric, so the formula
                // never runs on missing data.
                if (product != null && InputValidator.isNumeric(binding.etAmount)) {
                    double money = Double.parseDouble(binding.etAmount.getText().toString().trim());
                    binding.tvYqbx.setText(NumberFormatUtil.formatWithThousands(money + Double.valueOf(product.getDQSYL()) * money / product.getFXJ()));
                } else {
                    binding.tvYqbx.setText("0.00");
                }
            }
        });
        Title title = new Title("产品详情", this);
        binding.setTitle(title);
        // The list and adapter are created in onCreate, before onStart can call loadMenu, so the
        // menu callback always finds them.
        menuItems = new ArrayList<>();
        menuAdapter = new CpzxInfoAdapter(activity, menuItems);
        binding.cpzxList.setAdapter(menuAdapter);
        binding.cpzxList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (product == null) {
                    ToastUtil.showMessage(activity, "数据请求失败，请检查网络");
                    return;
                }
                CpzxInfo info = menuItems.get(position);
                Bundle bundle = new Bundle();
                // Each menu entry opens a web page keyed by the entry ID and the product's GQDM
                // and GQLB, with the entry name as its title.
                bundle.putString("URL", "https://www.exchange.example/page/website/productInfo/app_infoContent?code=" + info.getID() + "&cpdm=" + product.getGQDM() + "&gqlb=" + product.getGQLB());
                bundle.putString("name", info.getName());
                navigateTo(WebViewActivity.class, bundle);
            }
        });
    }

    /**
     * 显示风险提示
     */
    public void showRiskDialog() {
        if (product == null) {
            ToastUtil.showMessage(activity, "数据请求失败，请检查网络");
            return;
        }
        // The dialog is built for this product's GQDM and reports back through onConfirm with a
        // flag string.
        final ConfirmDialog confirmDialog = new ConfirmDialog(product.getGQDM());
        confirmDialog.show(getSupportFragmentManager());
        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String flag) {
                // Any flag is stored in validated and the dialog closes; only the exact string
                // "true" goes on to the server check.
                validated = flag;
                confirmDialog.dismiss();
                if ("true".equals(flag)) {
                    checkInvestment();
                }
            }
        });
        confirmDialog.setBackgroundColor(R.color.Transparent);
    }

    /**
     * Runs on every onStart, so coming back from payment, identity or bank-card screens reloads
     * the product and the balance.
     */
    protected void loadProductDetail() {
        RequestParams params = new RequestParams("https://www.exchange.example/service/jrzcjy/website/app_tzzq_detail");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
        params.addBodyParameter("gqdm", getIntent().getStringExtra("gqdm"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Result result = ResultParser.parse(data);
                try {
                    // A parse failure is swallowed and product keeps its earlier value; loadMenu
                    // and updateView still run, so on a first load the screen stays empty.
                    product = new Gson().fromJson(result.getObject(), GSLCProductNew.class);
                } catch (Exception e) {
                }
                loadMenu();
                updateView();
            }

            // Network errors are not reported here; on a first load product stays null, and each
            // action then shows the check-network toast.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void loadMenu() {
        // gqlb comes from the launching Intent rather than from product, so the menu can load even
        // when the detail response did not parse.
        String gqlb = getIntent().getStringExtra("gqlb");
        RequestParams params = new RequestParams("https://www.exchange.example/service/website/productInfo/app_info_menu");
        AccountUtil.setSessionCookie(params);
        params.addBodyParameter("gqlb", gqlb);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("data", String.valueOf(ex.getMessage()));
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String data) {
                Result result = ResultParser.parse(data);
                try {
                    if (result.isSuccess()) {
                        // The list is cleared only after a successful result, so a failed reply
                        // keeps the earlier entries; the zxfl array then replaces them.
                        menuItems.clear();
                        JSONObject json = new JSONObject(result.getObject());
                        List<CpzxInfo> menuInfo = new Gson().fromJson(json.getString("zxfl"),
                                new TypeToken<List<CpzxInfo>>() {
                                }.getType());
                        menuItems.addAll(menuInfo);
                        menuAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Client-side gate before the risk dialog. Checks run in order, and the first one that fails
     * shows its toast and stops. When checkLoggedIn returns false, nothing else happens here.
     */
    public void invest() {
        if (AccountUtil.checkLoggedIn(activity)) {
            if (product == null) {
                ToastUtil.showMessage(activity, "数据请求失败，请检查网络");
                return;
            }
            if (!InputValidator.isNumeric(binding.etAmount)) {
                ToastUtil.showMessage(activity, "请输入认购金额");
                binding.etAmount.requestFocus();
                return;
            }
            // Balance first: Kyje is a string parsed as a number, e.g. balance 5000 with amount
            // 6000 stops here.
            if (Double.valueOf(product.getKyje()) < Double.valueOf(binding.etAmount.getText().toString().trim())) {
                ToastUtil.showMessage(activity, "余额不足请充值");
                return;
            } else if (Double.parseDouble(binding.etAmount.getText().toString().trim()) > product.getSYMJSL()) {
                ToastUtil.showMessage(activity, "投资金额不能超过剩余可投金额额");
                return;
            } else if (Double.parseDouble(binding.etAmount.getText().toString().trim()) < product.getQTJE()) {
                ToastUtil.showMessage(activity, "投资金额不能低于起投金额");
                return;
            } else if ((Double.valueOf(binding.etAmount.getText().toString().trim()) - Double.valueOf(product.getQSCPXX())) % Double.valueOf(product.getJYJS()) != 0) {
                ToastUtil.showMessage(activity, "投资金额必须为递增金额的整数倍");
                return;
            }
            showRiskDialog();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tz:
                invest();
                break;
            case R.id.tv_cz:
                AccountUtil.onRechargeClick(activity);
                break;
            case R.id.iv_minus:
                if (product == null) {
                    ToastUtil.showMessage(activity, "数据请求失败，请检查网络");
                    break;
                }
                // An empty field counts as 0, and an empty JYJS becomes 1 and stays stored on
                // product, before the arithmetic below.
                if (InputValidator.isBlank(binding.etAmount)) {
                    binding.etAmount.setText("0");
                }
                if (InputValidator.isEmpty(product.getJYJS())) {
                    product.setJYJS("1");
                }
                // Minus stops at or below QTJE, e.g. QTJE 1000 and JYJS 100 step 1200 → 1100 →
                // 1000, and the next tap shows the toast.
                if (Double.parseDouble(binding.etAmount.getText().toString().trim()) <= product.getQTJE()) {
                    ToastUtil.showMessage(activity, "投资金额不能低于起投金额");
                    break;
                }
                double sub = Double.parseDouble(binding.etAmount.getText().toString()) - Double.parseDouble(product.getJYJS());
                // A step that would go below zero leaves the text unchanged.
                if (sub >= 0) {
                    binding.etAmount.setText(NumberFormatUtil.formatTwoDecimals(sub));
                }
                // Moves the cursor to the end after the text is replaced.
                binding.etAmount.setSelection(binding.etAmount.getText().length());
                break;
            case R.id.iv_plus:
                if (product == null) {
                    ToastUtil.showMessage(activity, "数据请求失败，请检查网络");
                    break;
                }
                if (InputValidator.isBlank(binding.etAmount)) {
                    binding.etAmount.setText("0");
                }
                if (InputValidator.isEmpty(product.getJYJS())) {
                    product.setJYJS("1");
                }
                // Plus has no upper bound here; invest() checks SYMJSL and the balance later.
                double plus = Double.parseDouble(binding.etAmount.getText().toString()) + Double.parseDouble(product.getJYJS());

                binding.etAmount.setText(NumberFormatUtil.formatTwoDecimals(plus));
                binding.etAmount.setSelection(binding.etAmount.getText().length());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding and activity must both be set before initView, which uses both.
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_gslc_invest_detail);
        activity = this;
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Product data is fetched on every start, not only on create.
        loadProductDetail();
    }
}
