/*
 * Shows a list of banks fetched from the server and hands the tapped one back to the calling
 * activity. onCreate sets the layout, then initViews finds the title, back button and list, and
 * initListeners creates the empty bankList, wraps it in a BankAdapter and wires the taps. Only
 * after that does loadBankList post its request. The response callback appends to that same
 * bankList and tells the adapter, so both must exist before the request is sent.
 */
package com.evvirio.sjr.person.escrow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.BankAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Bank;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.ResultParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class EscBankListActivity extends BaseActivity {
    private ListView bankListView;
    private ArrayList<Bank> bankList;
    private BankAdapter bankAdapter;
    private ImageView backButton;
    private TextView titleView;

    /**
     * Posts the supported-bank query and fills bankList from the reply. Nothing is cleared first,
     * so each call appends to what is already listed.
     */
    private void loadBankList() {
        RequestParams params = new RequestParams("https://www.exchange-service.example/app/wdzh/wdyhk/getSupBankList");
        //jgdm 机构代码 bindBankCardWay 绑卡方式
        params.addBodyParameter("jgdm", "");
        params.addBodyParameter("bindBankCardWay", "1");
        // The logged-in user's session id is sent as the JSESSIONID cookie, so SessionManager must
        // hold a user when this screen opens.
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        x.http().post(params, new CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                showToast("银行列表加载失败，请稍后重试");
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                if (!r.isSuccess()) {
                    showToast(r.getMsg());
                } else {
                    try {
                        // These checks only show a toast and parsing still runs. With "[]" the
                        // loop below runs zero times. With "" the JSONArray constructor throws,
                        // the catch prints it and the list stays as it was.
                        if (r.getObject().equals("")){
                            showToast("无记录");
                        } else if (r.getObject().equals("[]")){
                            showToast("无记录");
                        }
                        JSONArray rows = new JSONArray(r.getObject());
                        for (int i = 0; i < rows.length(); i++) {
                            JSONObject jo = rows.getJSONObject(i);
                            Bank bank = new Bank();
                            // Each Bank gets only FID_YHDM from its row. A row without that key
                            // makes getString throw, which ends the loop at that row.
                            bank.setFID_YHDM(jo.getString("FID_YHDM"));
                            bankList.add(bank);
                        }
                        // The adapter shares bankList, which was changed in place, so it must be
                        // told to redraw.
                        bankAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void initViews() {
        titleView = (TextView) findViewById(R.id.title_old);
        titleView.setText("选择银行卡");
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        bankListView = (ListView) findViewById(R.id.lv_bank);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Created here rather than in initViews because the adapter needs the list, and both must
        // exist before onCreate calls loadBankList.
        bankList = new ArrayList<Bank>();
        bankAdapter = new BankAdapter(this, bankList);
        bankListView.setAdapter(bankAdapter);
        bankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The item comes from the adapter and is therefore the same Bank object that was
                // added to bankList.
                Bank bank = (Bank) parent.getAdapter().getItem(
                        position);

                Intent intent = new Intent();
                intent.putExtra("bank", bank);
                // The chosen Bank goes under the "bank" extra with result code 600, which the
                // calling activity has to check. putExtra accepts it only because Bank is
                // Parcelable or Serializable.
                setResult(600, intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_bank_list);
        initViews();
        initListeners();
        // Called last so that its callback finds bankList and bankAdapter already set.
        loadBankList();
    }

}
