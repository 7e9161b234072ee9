/*
 * Shows the cities of the province id handed in by the caller and returns the one the user taps.
 * onCreate reads the "provinceId" extra, initViews finds the views, initListeners creates the list
 * and adapter and wires clicks, and loadCityData posts the id and fills that same list when the
 * reply arrives. The list has to exist before the request goes out, because the success callback
 * appends to it. Tapping a row closes the screen with result code 3 and the chosen City in the
 * "city" extra.
 */
package com.evvirio.sjr.person.safe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.CityAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.City;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.ResultParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 选择城市页面
 */
public class UserCityActivity extends BaseActivity {
    private TextView titleView;
    private ImageView backView;
    private ListView listView;

    private ArrayList<City> cityList;
    private CityAdapter cityAdapter;
    /**
     * Taken from the "provinceId" extra in onCreate (null when the extra is absent) and sent as
     * the body parameter of the same name.
     */
    private String provinceId;


    /**
     * 加载数据
     */
    private void loadCityData() {
        String url = "https://www.service.example/app/smrz/loadCityData";
        RequestParams requestParams = new RequestParams(url);
        // The server session travels in the JSESSIONID cookie of the logged-in user kept by
        // SessionManager.
        requestParams.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        requestParams.addBodyParameter("provinceId", provinceId);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result baseResult = ResultParser.parse(result);
                if (baseResult.isSuccess()) {
                    try {
                        // An empty or "[]" payload shows the no-records toast, and parsing still
                        // runs. For "[]" the array has length 0, so the loop is skipped and the
                        // adapter is notified with no change. For "" the JSONArray constructor
                        // throws, and the catch only prints the trace.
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
                            City city = new City();
                            // getString throws if any key is missing. Cities added before that row
                            // stay in the list, but the notify below is skipped.
                            city.setDHQH(object.getString("DHQH"));
                            city.setPYDM(object.getString("PYDM"));
                            city.setSJXZQYDM(object.getString("SJXZQYDM"));
                            city.setXZQYLB(object.getString("XZQYLB"));
                            city.setYZBM(object.getString("YZBM"));
                            city.setXZQYMC(object.getString("XZQYMC"));
                            city.setXZQYDM(object.getString("XZQYDM"));
                            cityList.add(city);
                        }
                        // The adapter holds the same ArrayList that is filled above, so this call
                        // is enough to redraw the rows.
                        cityAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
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
        titleView.setText("选择城市");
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

        // Created here, not in loadCityData, so the adapter and the network callback share one
        // list. onCreate calls loadCityData only after this method for that reason.
        cityList = new ArrayList<>();
        cityAdapter = new CityAdapter(this, cityList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read back through the adapter, so the cast depends on CityAdapter
                // returning City items.
                City city = (City) parent.getAdapter().getItem(position);
                Intent intent = new Intent();
                intent.putExtra("city", city);
                // The caller receives result code 3 together with the "city" extra.
                setResult(3, intent);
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
        provinceId = intent.getStringExtra("provinceId");
        // The order matters: views first, then the list and adapter, then the request that fills
        // them.
        initViews();
        initListeners();
        loadCityData();
    }
}
