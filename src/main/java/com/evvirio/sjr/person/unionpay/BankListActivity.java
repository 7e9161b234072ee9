/*
 * Shows a list of banks fetched from the server and hands the tapped one back to the calling
 * screen. onCreate runs initViews, then initListeners, then loadBankList. initListeners creates
 * the list and the adapter, so the reply handler can append parsed Bank objects and refresh the
 * view with notifyDataSetChanged. Tapping a row puts that Bank in the result Intent and closes the
 * screen. The back view closes it without setting a result.
 */
package com.evvirio.sjr.person.unionpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BankListActivity extends BaseActivity {

    private TextView titleView;
    private ImageView backView;

    private ListView listView;
    private ArrayList<Bank> banks;
    private BankAdapter adapter;

    private void loadBankList() {
        RequestParams params = new RequestParams("https://www.exchange.example/app/wdzh/wdyhk/getSupBankList");
        params.addBodyParameter("jgdm", "ZGYL");
        params.addBodyParameter("bindBankCardWay", "2");
        // The request carries two fixed body values and the user's session id as a JSESSIONID
        // cookie. If getUser() returned null, this line would throw before any request is made.
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String content) {
                final Result result = ResultParser.parse(content);
                if (result.isSuccess()) {
                    try {
                        // An empty string shows a toast and then falls through to new
                        // JSONArray(""), which throws into the catch, so the list stays empty. An
                        // "[]" reply also shows a toast, then parses to zero items, so the loop
                        // body never runs.
                        if (result.getObject().equals("")) {
                            showToast("无记录");
                        } else if (result.getObject().equals("[]")) {
                            showToast("无记录");
                        }
                        // Every item must carry all five FID_ keys. getString throws on a missing
                        // key, which jumps to the catch; the rows added so far are still shown.
                        JSONArray array = new JSONArray(result.getObject());
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            Bank bank = new Bank();
                            bank.setFID_YHMC(object.getString("FID_YHMC"));
                            bank.setFID_ZHMC(object.getString("FID_ZHMC"));
                            bank.setFID_WBDM(object.getString("FID_WBDM"));
                            bank.setFID_JGDM(object.getString("FID_JGDM"));
                            bank.setFID_YHDM(object.getString("FID_YHDM"));
                            banks.add(bank);
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // When the parser marks the reply unsuccessful, only the server's message is
                    // shown and the list is left as it was.
                    showToast(result.getMsg());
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

    protected void initViews() {
        titleView = (TextView) findViewById(R.id.title_old);
        titleView.setText("选择银行卡");
        backView = (ImageView) findViewById(R.id.back);
        backView.setVisibility(View.VISIBLE);

        listView = (ListView) findViewById(R.id.lv_bank);
    }

    protected void initListeners() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The list and adapter must exist before loadBankList runs, because the reply handler uses
        // both. That is why onCreate calls this method first.
        banks = new ArrayList<>();
        adapter = new BankAdapter(this, banks);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read through the adapter. It goes back under the key "bank" with
                // result code 600, and putExtra requires Bank to be Serializable or Parcelable.
                Bank bank = (Bank) parent.getAdapter().getItem(position);
                Intent intent = new Intent();
                intent.putExtra("bank", bank);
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

        loadBankList();
    }
}
