/*
 * Lists the cities of the province code passed in by BankActivity and returns the one the user
 * taps. onCreate reads the "province" extra, initViews finds the views, and initListeners creates
 * the list and adapter that the request callback fills. loadCityData then posts the code and turns
 * each element of the reply's array into a BankCity. A tap ends the screen with result code 400
 * and the BankCity in the "city" extra, which BankActivity reads back with getSerializableExtra.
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
import com.evvirio.sjr.adapter.BankCityAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.BankCity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.util.ResultParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 选择地区页面
 */
public class BankCityActivity extends BaseActivity {
    private TextView titleView;
    private ImageView backView;
    private ListView listView;

    /**
     * Shared between the adapter and the network callback. It is created in initListeners, before
     * loadCityData is called.
     */
    private ArrayList<BankCity> cityList;
    private BankCityAdapter cityAdapter;
    /**
     * The region code of the chosen province, read from the "province" extra and sent as the
     * "province" body parameter.
     */
    private String provinceCode;


    /**
     * 加载数据
     */
    private void loadCityData() {
        String url = "https://www.service.example/app/wdzh/wdyhk/hftx/bindCard/cityData";
        RequestParams requestParams = new RequestParams(url);
        // The only input the server gets is the province code. The reply is expected to hold a
        // JSON array of cities.
        requestParams.addBodyParameter("province", provinceCode);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result baseResult = ResultParser.parse(result);
                if (baseResult.isSuccess()) {
                    try {
                        // "" and "[]" both show the no-records toast, and parsing still follows.
                        // "[]" gives an empty array, so no rows are added. "" makes the JSONArray
                        // constructor throw, which lands in the catch.
                        if (baseResult.getObject().equals("")) {
                            showToast("无记录");
                        } else {
                            if (baseResult.getObject().equals("[]")) {
                                showToast("无记录");
                            }
                        }
                        JSONArray jsonArray = new JSONArray(baseResult.getObject());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            BankCity city = new BankCity();
                            // getString throws on any missing key. Cities parsed before that
                            // remain in the list, and the catch notifies the adapter.
                            city.setFID_PYDM(object.getString("FID_PYDM"));
                            city.setFID_SJXZQYDM(object.getString("FID_SJXZQYDM"));
                            city.setFID_XZQYLB(object.getString("FID_XZQYLB"));
                            city.setFID_YZBM(object.getString("FID_YZBM"));
                            city.setFID_XZQYMC(object.getString("FID_XZQYMC"));
                            city.setFID_XZQYDM(object.getString("FID_XZQYDM"));
                            cityList.add(city);
                        }
                        // The adapter wraps the same ArrayList, so notifying it is what makes the
                        // new rows appear.
                        cityAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        cityAdapter.notifyDataSetChanged();
                    }

                } else {
                    // A failed result shows the server's message, and the list stays empty.
                    showToast(baseResult.getMsg());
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
    protected void initViews() {
        titleView = (TextView) findViewById(R.id.title_old);
        titleView.setText("选择地区");
        backView = (ImageView) findViewById(R.id.back);
        backView.setVisibility(View.VISIBLE);

        listView = (ListView) findViewById(R.id.lv_city);

    }

    @Override
    protected void initListeners() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Created here so both the adapter and the request callback work on one list instance.
        cityList = new ArrayList<>();
        cityAdapter = new BankCityAdapter(this, cityList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on BankCityAdapter returning BankCity items for each position.
                BankCity city = (BankCity) parent.getAdapter().getItem(position);
                Intent intent = new Intent();
                intent.putExtra("city", city);
                // Result code 400 is the same number BankActivity uses as the request code for
                // this picker.
                setResult(400, intent);
                finish();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_acivity_bank_city);
        //获取传递值  页面传递
        Intent intent = getIntent();
        // Set by BankActivity from the selected province's FID_XZQYDM. It is null if the extra is
        // absent.
        provinceCode = intent.getStringExtra("province");
        // The order matters: views, then the list and adapter, then the request that fills them.
        initViews();
        initListeners();
        loadCityData();
    }
}
