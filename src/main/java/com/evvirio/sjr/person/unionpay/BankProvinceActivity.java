/*
 * Shows a list of provinces fetched from the server and returns the tapped one to the calling
 * screen. onCreate runs initViews, then initListeners, then loadProvinces. initListeners builds
 * the list and the adapter, and the reply handler appends parsed BankProvince objects to that same
 * list before notifying the adapter. A row tap sends the chosen province back as the result and
 * closes the screen. The back view closes it with no result.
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
import com.evvirio.sjr.adapter.BankProvinceAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.BankProvince;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.util.ResultParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BankProvinceActivity extends BaseActivity {

    private TextView titleView;
    private ImageView backView;

    private ListView listView;
    private ArrayList<BankProvince> provinces;
    private BankProvinceAdapter adapter;

    private void loadProvinces() {
        // This request sends no body values and no session cookie, so it does not read the current
        // user.
        RequestParams params = new RequestParams("https://www.exchange.example/app/wdzh/wdyhk/hftx/bindCard/provinceData");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String content) {
                final Result result = ResultParser.parse(content);
                if (result.isSuccess()) {
                    try {
                        // An empty reply shows a toast and still reaches new JSONArray(""), which
                        // throws into the catch. An "[]" reply shows a toast and then adds zero
                        // items.
                        if (result.getObject().equals("")) {
                            showToast("无记录");
                        } else if (result.getObject().equals("[]")) {
                            showToast("无记录");
                        }
                        // Each item needs all six FID_ keys. A missing key throws into the catch,
                        // which still notifies the adapter of the items added so far.
                        JSONArray array = new JSONArray(result.getObject());
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            BankProvince province = new BankProvince();
                            province.setFID_PYDM(object.getString("FID_PYDM"));
                            province.setFID_SJXZQYDM(object.getString("FID_SJXZQYDM"));
                            province.setFID_XZQYLB(object.getString("FID_XZQYLB"));
                            province.setFID_YZBM(object.getString("FID_YZBM"));
                            province.setFID_XZQYMC(object.getString("FID_XZQYMC"));
                            province.setFID_XZQYDM(object.getString("FID_XZQYDM"));
                            provinces.add(province);
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // An unsuccessful reply only shows its message and adds nothing to the list.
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
        titleView.setText("选择省份");
        backView = (ImageView) findViewById(R.id.back);
        backView.setVisibility(View.VISIBLE);

        listView = (ListView) findViewById(R.id.lv_province);
    }

    protected void initListeners() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These must be set before loadProvinces is called, because its callback appends to
        // provinces and notifies adapter.
        provinces = new ArrayList<>();
        adapter = new BankProvinceAdapter(this, provinces);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The province is taken from the adapter at the tapped position. It is returned
                // under the key "province" with result code 200, so BankProvince must be
                // Serializable or Parcelable for putExtra.
                BankProvince province = (BankProvince) parent.getAdapter().getItem(position);
                Intent intent = new Intent();
                intent.putExtra("province", province);
                setResult(200, intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_acivity_bank_province);

        initViews();
        initListeners();

        loadProvinces();
    }
}
