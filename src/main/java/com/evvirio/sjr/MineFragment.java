/*
 * Shows the signed-in user's account centre and routes each row tap to the matching screen.
 * onCreateView inflates the data-bound layout and initView registers this fragment as the click
 * listener for every row. On each resume, when AccountUtil.hasBankCard is true, it fills in the
 * username and starts asynchronous requests that carry the session cookie: initData loads the fund
 * summary, loadSafetyStatus loads the assessment and card flags (and may chain checkBankCard), and
 * AccountUtil.fetchPayAccount runs alongside. The callbacks write accountFund, isSetCert,
 * bindingCard, bankCardActive and synced, and onClick reads those fields to choose a destination
 * or show a toast.
 */
package com.evvirio.sjr;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvirio.sjr.account.LoginActivity;
import com.evvirio.sjr.account.ReadyActivity;
import com.evvirio.sjr.base.BaseFragment;
import com.evvirio.sjr.binding.MainFrgmUserBinding;
import com.evvirio.sjr.bean.AccountFund;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.person.AssetsActivity;
import com.evvirio.sjr.person.FundChangeActivity;
import com.evvirio.sjr.person.GQMyActivity;
import com.evvirio.sjr.person.GRTMyActivity;
import com.evvirio.sjr.person.GSLCMyActivity;
import com.evvirio.sjr.person.HGBMyActivity;
import com.evvirio.sjr.person.MyBankActivity;
import com.evvirio.sjr.person.MyInfoActivity;
import com.evvirio.sjr.person.MyPayBankActivity;
import com.evvirio.sjr.person.RecommendActivity;
import com.evvirio.sjr.person.RecommendRecordActivity;
import com.evvirio.sjr.person.SafeCenterActivity;
import com.evvirio.sjr.person.TransferRecordActivity;
import com.evvirio.sjr.person.permission.PermissionActivity;
import com.evvirio.sjr.person.safe.BindBankActivity;
import com.evvirio.sjr.person.safe.IdentityActivity;
import com.evvirio.sjr.person.safe.RiskActivity;
import com.evvirio.sjr.product.GLTInvestActivity;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.PreferenceStore;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 用户个人信息中心
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created in onCreateView; every other method dereferences it, so none of them may run before
     * the view exists.
     */
    private MainFrgmUserBinding binding;
    /**
     * Stays null until an initData request succeeds; the asset rows check for null and show a
     * toast instead of opening AssetsActivity.
     */
    private AccountFund accountFund;
    /**
     * Taken from the inflated root view and used for toasts, preferences and intents.
     */
    private Context context;

    /**
     * Set only by the loadSafetyStatus callback; together with bindingCard, bankCardActive and
     * synced it selects the destination of the bank row.
     */
    private boolean isSetCert;
    private boolean bindingCard;
    private boolean bankCardActive;

    /**
     * Set to true only after all three keys of a safety-status response parse; nothing here sets
     * it back to false, so one success keeps the bank row enabled for this fragment instance.
     */
    private boolean synced = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false; the returned root becomes the fragment's
        // view.
        binding = DataBindingUtil.inflate(inflater, R.layout.main_frgm_user, null, false);
        context = binding.getRoot().getContext();
        // Listeners must be attached before the view is returned so that taps reach onClick.
        initView();
        return binding.getRoot();
    }


    /**
     * Posts to the safety-centre endpoint and copies the result into fields and views. getBoolean
     * throws JSONException for a missing or non-boolean key; the catch then leaves synced false,
     * and any flag assigned before the failing key keeps its new value.
     */
    private void loadSafetyStatus() {
        RequestParams params = new RequestParams("https://www.finance-service.example/service/wdzh/aqzx/appIndex");
        // Each request here authenticates the same way, sending the current session id as the
        // JSESSIONID cookie.
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Result rs = ResultParser.parse(result);
                // When the parsed result is not a success, only the server message is shown and no
                // field changes.
                if (!rs.isSuccess()) {
                    ToastUtil.showMessage(context, rs.getMsg());
                } else {
                    try {
                        // The payload is a JSON string inside the wrapper result, so it is parsed
                        // a second time.
                        JSONObject object = new JSONObject(rs.getObject());
                        boolean isFXCP = object.getBoolean("isFXCP");
                        bindingCard = object.getBoolean("isBingingCard");
                        isSetCert = object.getBoolean("isSetCert");
                        // The card flag is also persisted in preferences, so it remains available
                        // outside this fragment.
                        PreferenceStore.getInstance(context).saveBoolean("remmenber_is_bindbank", bindingCard);
                        // With an assessment on record, the label comes from FXDJ_DJMC; otherwise
                        // a fixed not-assessed text is shown.
                        if (isFXCP) {
                            binding.fxpcdjText.setText(object.getString("FXDJ_DJMC"));
                        } else {
                            binding.fxpcdjText.setText("未评测");
                        }
                        // The card count shown is only "1" or "0", taken from the bound flag.
                        if (bindingCard) {
                            binding.bankCard.setText("1");
                        } else {
                            binding.bankCard.setText("0");
                        }

                        synced = true;
                        // Only a bind-card way of "0" triggers the extra card check. Example: way
                        // "0" with bindingCard false, and checkBankCard finds a first account with
                        // status "4", so bankCardActive becomes true and the bank row then opens
                        // MyBankActivity instead of BindBankActivity.
                        if("0".equals(SessionManager.getInstance().getSession().getBindBankCardWay())){
                           checkBankCard();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Network failures are silent, so synced keeps its previous value and the bank row
            // shows the not-synced toast until a request succeeds.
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


    @Override
    protected void initView() {
        // Each row uses this fragment as its listener, and onClick tells them apart by view id.
        binding.loginOutText.setOnClickListener(this);
        binding.rechargeButton.setOnClickListener(this);
        binding.withdrawButton.setOnClickListener(this);
        binding.wdzcLayout.setOnClickListener(this);
        binding.zzjlLayout.setOnClickListener(this);
        binding.zjbdLayout.setOnClickListener(this);
        binding.wdgqLayout.setOnClickListener(this);
        binding.wdgzLayout.setOnClickListener(this);
        binding.grxxLayout.setOnClickListener(this);
        binding.zhaqLayout.setOnClickListener(this);
        binding.fxpgLayout.setOnClickListener(this);
        binding.tjjlLayout.setOnClickListener(this);
        binding.wdzcjyLayout.setOnClickListener(this);
        binding.tjmpLayout.setOnClickListener(this);
        binding.wdlcLayout.setOnClickListener(this);
        binding.bankLayout.setOnClickListener(this);
        binding.headLayout.setOnClickListener(this);
        binding.kyyeLayout.setOnClickListener(this);
        binding.grtLayout.setOnClickListener(this);
        binding.smzLayout.setOnClickListener(this);
        binding.wdqxLayout.setOnClickListener(this);
        binding.tzqxLayout.setOnClickListener(this);
        binding.wdhgbLayout.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Data reloads on every resume, so values changed on sub-screens show up on return; when
        // hasBankCard is false, no request runs and accountFund and synced keep their prior
        // values.
        super.onResume();
        if (AccountUtil.hasBankCard(context)) {
            binding.titleOld.setText(SessionManager
                    .getInstance().getSession().getUsername());
            // The three calls are asynchronous, so their callbacks may finish in any order.
            initData();
            loadSafetyStatus();
            AccountUtil.fetchPayAccount();
        }
    }

    @Override
    protected void initData() {
        // Posts to the account-assets endpoint; on success Gson maps the payload to AccountFund
        // and setFund pushes it into the layout's binding expressions.
        RequestParams params = new RequestParams("https://www.finance-service.example/app/wdzh/wdzc/index");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Result rs = ResultParser.parse(result);
                if (!rs.isSuccess()) {
                    // On a failed result accountFund is not replaced, so an earlier successful
                    // value stays usable.
                    ToastUtil.showMessage(context, rs.getMsg());
                } else {
                    accountFund = new Gson().fromJson(rs.getObject(), AccountFund.class);
                    binding.setFund(accountFund);
                }
            }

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

    /*
     * 查询银行卡账户是否有效
     */
    protected void checkBankCard() {
        // Results: "" or "[]" set the displayed count to "0" and leave bankCardActive unchanged;
        // otherwise the first array element's FID_ZHZT decides it, e.g. [{"FID_ZHZT":"4"}] gives
        // true and [{"FID_ZHZT":"2"}] gives false. Malformed JSON, a missing key or a null payload
        // throws, and the catch leaves the flag as it was.
        RequestParams params = new RequestParams("https://www.finance-service.example/app/wdzh/wdyhk/index");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Result rs = ResultParser.parse(result);
                if (rs.isSuccess()) // 参数正确（注意：如果返回为空（””）则说明无此银行卡号返回。）
                {
                    try {
                        if (rs.getObject().equals("")) // “”则说明无此银行卡号返回。
                            binding.bankCard.setText("0");
                        else if (rs.getObject().equals("[]")) {
                            binding.bankCard.setText("0");
                        } else if ("4".equals(new JSONArray(rs.getObject()).getJSONObject(0)
                                .getString("FID_ZHZT"))) {
                            bankCardActive = true;
                        } else
                            bankCardActive = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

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

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; ids that match no case do nothing.
        switch (v.getId()) {
            case R.id.withdraw:
                AccountUtil.onWithdrawClick(context);
                break;
            case R.id.recharge:
                AccountUtil.onRechargeClick(context);
                break;
            case R.id.rl_wdgq:
                navigateTo(GQMyActivity.class);
                break;
            case R.id.rl_wdhgb:
                navigateTo(HGBMyActivity.class);
                break;
            case R.id.rl_wdzcjy:
                // This row alone opens its screen with an extra, "pro" set to "zcjy", which the
                // target activity receives.
                Intent intent = new Intent(context, GLTInvestActivity.class);
                intent.putExtra("pro", "zcjy");
                startActivity(intent);
                break;
            case R.id.rl_wdlc:
                navigateTo(GSLCMyActivity.class);
                break;
            case R.id.rl_grt:
                navigateTo(GRTMyActivity.class);
                break;
            // This row opens the same activity as the rl_wdlc row.
            case R.id.rl_smz:
                navigateTo(GSLCMyActivity.class);
                break;
            case R.id.rl_zhaq:
                navigateTo(SafeCenterActivity.class);
                break;
            case R.id.rl_grxx:
                navigateTo(MyInfoActivity.class);
                break;
            case R.id.rl_zjbd:
                navigateTo(FundChangeActivity.class);
                break;
            case R.id.rl_tzqx:
                navigateTo(ReadyActivity.class);
                break;
            case R.id.rl_zzjl:
                navigateTo(TransferRecordActivity.class);
                break;
            case R.id.rl_fxpg:
                navigateTo(RiskActivity.class);
                break;
            case R.id.rl_bank:
                // Decision order: not synced shows a toast; no cert opens IdentityActivity; bound
                // card opens MyBankActivity for way "1" and MyPayBankActivity otherwise; unbound
                // card opens MyBankActivity if bankCardActive and BindBankActivity if not.
                // Example: synced, cert set, bindingCard false, bankCardActive false leads to
                // BindBankActivity.
                if (synced) {
                    if (isSetCert) {
                        if (bindingCard) {
                            if("1".equals(SessionManager.getInstance().getSession().getBindBankCardWay())){
                                navigateTo(MyBankActivity.class);
                            }else {
                                navigateTo(MyPayBankActivity.class);
                            }
                        } else {
                            if (bankCardActive) {
                                navigateTo(MyBankActivity.class);
                            } else {
                                navigateTo(BindBankActivity.class);
                            }
                        }
                    } else {
                        navigateTo(IdentityActivity.class);
                    }
                } else {
                    ToastUtil.showMessage(context, "网络异常，数据未同步");
                }
                break;
            case R.id.rl_tjjl:
                navigateTo(RecommendRecordActivity.class);
                break;
            case R.id.rl_tjmp:
                navigateTo(RecommendActivity.class);
                break;
            case R.id.login_out:
                // Stored login data is cleared before the login screen opens, and the host
                // activity is finished so Back cannot return to this account view.
                AccountUtil.clearLoginInfo(context);
                navigateTo(LoginActivity.class);
                getActivity().finish();
                break;
            case R.id.rl_kyye:
            // Three rows share one target and pass the loaded fund object under "mf"; the null
            // check keeps AssetsActivity from being opened without data.
            case R.id.rl_head:
            case R.id.rl_wdzc:
                if (null == accountFund) {
                    ToastUtil.showMessage(context, "网络异常，请检查网络");
                    break;
                }
                Intent assetsIntent = new Intent(context, AssetsActivity.class);
                assetsIntent.putExtra("mf", accountFund);
                assetsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(assetsIntent);
                break;
            case R.id.rl_wdqx:
                // An empty khh in the session blocks the permission screen and shows a toast
                // instead.
                if (InputValidator.isEmpty(SessionManager.getInstance().getSession().getKhh())) {
                    ToastUtil.showMessage(context, "未实名认证无法申请权限");
                } else {
                    navigateTo(PermissionActivity.class);
                }
                break;
            default:
                break;
        }
    }

}
