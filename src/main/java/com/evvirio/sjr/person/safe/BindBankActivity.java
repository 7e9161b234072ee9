/*
 * Lists the banks supported for card binding and lets the user open one bank's escrow page or
 * start a card-binding web flow. onCreate finds the views, then initListeners creates mBankLst and
 * its adapter, then loadBankList fills that list; the order matters because the load callback
 * appends to mBankLst and notifies bankAdapter. Tapping the unionpay row checks the session user's
 * open-account flag: without an account it opens OpenAccountActivity, otherwise bindBankCard
 * fetches binding parameters and opens a WebViewActivity on a URL built from them. onStart calls
 * AccountUtil.fetchOpenAccountStatus each time the screen becomes visible.
 */
package com.evvirio.sjr.person.safe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.BankAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Bank;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.person.escrow.EscrowBankActivity;
import com.evvirio.sjr.person.unionpay.OpenAccountActivity;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.LoadingDialog;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.WebViewActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BindBankActivity extends BaseActivity implements OnClickListener {
    private TextView tv_title;
    private ImageView iv_back;
    /**
     * Holds this activity; kept as a field because bindBankCard's callback declares a local String
     * named context that hides it.
     */
    private Context context;
    private RelativeLayout rl_bindbank;
    private ListView lv_banks;
    /**
     * The backing list shown by bankAdapter; the load callback appends to it, and because
     * loadBankList runs only from onCreate the list is filled once.
     */
    private ArrayList<Bank> mBankLst;
    private BankAdapter bankAdapter;

    private void loadBankList() {
        RequestParams params = new RequestParams("https://www.exchange-app.example/app/wdzh/wdyhk/getSupBankList");
        params.addBodyParameter("jgdm", "");
        params.addBodyParameter("bindBankCardWay", "1");

        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result resultObj = ResultParser.parse(result);
                if (!resultObj.isSuccess()) {
                    showToast(resultObj.getMsg());
                    return;
                } else {
                    try {
                        // An empty or "[]" object shows the no-records toast but does not return:
                        // an empty string then fails JSON parsing and is only logged, leaving the
                        // row hidden, while "[]" yields no banks yet still makes the row visible.
                        if (resultObj.getObject().equals("")) {
                            showToast("无记录");
                        } else if (resultObj.getObject().equals("[]")) {
                            showToast("无记录");
                        }
                        JSONArray array = new JSONArray(resultObj.getObject());
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = array.getJSONObject(i);
                            // Each Bank gets only FID_YHDM from its JSON item; any other field
                            // keeps its default.
                            Bank bank = new Bank();
                            bank.setFID_YHDM(item.getString("FID_YHDM"));
                            mBankLst.add(bank);
                        }
                        bankAdapter.notifyDataSetChanged();
                        // The binding row appears only after the JSON array parsed, so a parse
                        // failure keeps it hidden.
                        rl_bindbank.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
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

    private void bindBankCard() {

        // The dialog is dismissed in onSuccess and onError; nothing else in this class closes it.
        final LoadingDialog dialog = LoadingDialog.create(context, "正在加载...", true, true, null);
        dialog.show();

        RequestParams params = new RequestParams("https://www.exchange-app.example/service/wdzh/wdyhk/msyh/app_submitBinCard");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                Result resultObj = ResultParser.parse(result);
                if (!resultObj.isSuccess()) {
                    showToast(resultObj.getMsg());
                    return;
                }
                try {
                    JSONObject jsonObj = new JSONObject(resultObj.getObject());
                    String actionURL = jsonObj.getString("actionURL");
                    // This local String hides the context field, which is why the Intent below
                    // names BindBankActivity.this.context.
                    String context = jsonObj.getString("context");
                    String transCode = jsonObj.getString("transCode");
                    String secuNo = jsonObj.getString("secuNo");

                    Intent i = new Intent(BindBankActivity.this.context, WebViewActivity.class);
                    i.putExtra("name", "绑卡");
                    // The URL is joined by plain concatenation with no encoding; for example
                    // actionURL A with values c, t and s gives A?context=c&transCode=t&secuNo=s.
                    String url = actionURL + "?context=" + context + "&transCode=" + transCode + "&secuNo=" + secuNo;
                    i.putExtra("URL", url);
                    startActivity(i);
                    // Finishing here means returning from the web view goes past this screen.
                    finish();

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A missing key or malformed JSON ends with a bind-failure toast instead of
                    // opening the web view.
                    showToast("绑卡失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }


    protected void initViews() {
        tv_title = (TextView) findViewById(R.id.title_old);
        tv_title.setText("绑卡");

        iv_back = (ImageView) findViewById(R.id.back);
        iv_back.setVisibility(View.VISIBLE);
        rl_bindbank = (RelativeLayout) findViewById(R.id.unionpay);
        lv_banks = (ListView) findViewById(R.id.lv_bank);

        // Both clicks go to onClick; initListeners later gives the back icon its own listener,
        // which replaces this one and also just finishes.
        iv_back.setOnClickListener(this);
        rl_bindbank.setOnClickListener(this);
    }

    protected void initListeners() {
        iv_back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBankLst = new ArrayList<Bank>();
        bankAdapter = new BankAdapter(this, mBankLst);
        lv_banks.setAdapter(bankAdapter);

        lv_banks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // The tapped Bank is read back from the adapter and handed to EscrowBankActivity
                // as the "bank" extra.
                Bank bank = (Bank) adapterView.getAdapter().getItem(position);
                Intent i = new Intent(BindBankActivity.this, EscrowBankActivity.class);
                i.putExtra("bank", bank);
                startActivity(i);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.unionpay:

                // Uses whatever open-account flag the session user holds at the moment of the tap.
                boolean isOpenAccount = SessionManager.getInstance().getUser().isOpenAccount();
                if (!isOpenAccount) {
                    ToastUtil.showMessage(this, "请先开户");
                    navigateTo(OpenAccountActivity.class);
                } else {
                    bindBankCard();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank);

        this.context = this;

        initViews();
        initListeners();
        // Called last because its callback needs mBankLst, bankAdapter and rl_bindbank, which the
        // two previous calls set up.
        loadBankList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AccountUtil.fetchOpenAccountStatus();
    }
}
