/*
 * Loads the province list from the server and returns the province the user picks. onCreate sets
 * the layout, then initViews finds the views, and initListeners creates the province list and its
 * adapter and wires the back and row clicks. After that, loadProvinceData posts with the session
 * cookie and appends each parsed Province to that shared list. Tapping a row finishes the screen
 * with result code 1 and the Province in the "province" extra.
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
import com.evvirio.sjr.adapter.ProvinceAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Province;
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
 * 选择省份页面
 */
public class UserProvinceActivity extends BaseActivity {
    private TextView titleView;
    private ImageView backView;
    private ListView listView;

    /**
     * Shared by the adapter and the request callback. It is created in initListeners, which has to
     * run before loadProvinceData.
     */
    private ArrayList<Province> provinceList;
    private ProvinceAdapter provinceAdapter;


    /**
     * 加载数据
     */
    private void loadProvinceData() {
        String url = "https://www.service.example/app/smrz/loadProvinceData";
        RequestParams requestParams = new RequestParams(url);
        // The request needs no body parameters. The session is identified only by the JSESSIONID
        // cookie of the current user.
        requestParams.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result baseResult = ResultParser.parse(result);
                if (baseResult.isSuccess()) {
                    try {
                        // Both "" and "[]" trigger the no-records toast, and parsing still
                        // follows. "[]" yields an empty array, so nothing is added and the adapter
                        // is notified anyway. "" makes the JSONArray constructor throw, and the
                        // catch swallows it.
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
                            Province province = new Province();
                            // Every field uses getString, which throws on a missing key. Provinces
                            // already added stay in the list, but the notify below is then
                            // skipped.
                            province.setDHQH(object.getString("DHQH"));
                            province.setPYDM(object.getString("PYDM"));
                            province.setSJXZQYDM(object.getString("SJXZQYDM"));
                            province.setXZQYLB(object.getString("XZQYLB"));
                            province.setYZBM(object.getString("YZBM"));
                            province.setXZQYMC(object.getString("XZQYMC"));
                            province.setXZQYDM(object.getString("XZQYDM"));
                            provinceList.add(province);
                        }
                        // Needed because the list is changed in place. The adapter sees the same
                        // instance, and the ListView redraws only after this call.
                        provinceAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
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
        titleView.setText("选择省份");
        backView = (ImageView) findViewById(R.id.back);
        backView.setVisibility(View.VISIBLE);

        listView = (ListView) findViewById(R.id.lv_province);
    }

    @Override
    protected void initListeners() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must be created before any reply can arrive. onCreate guarantees this by calling this
        // method before loadProvinceData.
        provinceList = new ArrayList<>();
        provinceAdapter = new ProvinceAdapter(this, provinceList);
        listView.setAdapter(provinceAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes ProvinceAdapter.getItem returns Province objects.
                Province province = (Province) parent.getAdapter().getItem(position);
                Intent intent = new Intent();
                intent.putExtra("province", province);
                // The caller sees result code 1 with the "province" extra.
                setResult(1, intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_acivity_bank_province);

        // Views are found first, then the list, adapter and listeners, then the request that fills
        // them.
        initViews();
        initListeners();
        loadProvinceData();
    }
}
