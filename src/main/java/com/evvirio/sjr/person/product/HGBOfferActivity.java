/*
 * Lists the user's HGBOffer quotes and gates creating a new quote on a permission flag from the
 * server. initView builds the list and adapter and calls checkPrivilege once. onStart calls
 * loadOffers each time the screen becomes visible, so the list is reloaded when the user returns
 * from the quote screens. onClick is bound from the layout and reads hasPrivilege, which stays
 * false until a permission response arrives whose privilege field is "true". Taps before that
 * response, or after any failed check, show the no-permission toast.
 */
package com.evvirio.sjr.person.product;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.HgbOfferAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.binding.HgbOfferBinding;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.HGBOffer;
import com.evvirio.sjr.product.HGBDetailActivity;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HGBOfferActivity extends BaseActivity {

    private HgbOfferBinding binding;
    private HgbOfferAdapter adapter;
    private List<HGBOffer> offers;
    private Context context;

    /**
     * Starts false and is only ever set to true, so a pending or failed check leaves quoting
     * denied.
     */
    private boolean hasPrivilege = false;

    @Override
    protected void initView() {
        binding.setTitle(new Title("融资报价", this));
        offers = new ArrayList<>();
        adapter = new HgbOfferAdapter(context, offers);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HGBOffer offer = (HGBOffer) parent.getAdapter().getItem(position);
                Intent intent = new Intent(context, HGBDetailActivity.class);
                // The offer's CPDM value is passed to the detail screen under the key gqdm.
                intent.putExtra("gqdm", offer.getCPDM());
                startActivity(intent);
            }
        });

        checkPrivilege();
    }

    protected void checkPrivilege() {
        String url = "https://www.trading.example/service/hgb/appQybjPrivilege";
        RequestParams params = new RequestParams(url);
        String sessionId = SessionManager.getInstance().getSession().getSessionId();
        params.setHeader("Cookie", "JSESSIONID="+sessionId);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Result result = ResultParser.parse(s);
                try {
                    // The result object has to be JSON with a privilege field; a non-JSON body or
                    // a missing field throws into the catch and leaves hasPrivilege false.
                    JSONObject json = new JSONObject(result.getObject());
                    String privilege = json.getString("privilege");
                    // This is a plain string comparison, so only the exact text true grants
                    // access.
                    if ("true".equals(privilege)) {
                        hasPrivilege = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    protected void loadOffers() {
        String url = "https://www.trading.example/service/hgb/wdbj";
        RequestParams params = new RequestParams(url);
        String sessionId = SessionManager.getInstance().getSession().getSessionId();
        params.setHeader("Cookie", "JSESSIONID="+sessionId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Result result = ResultParser.parse(s);
                try {
                    // Parsing comes before clearing, so a malformed response leaves the current
                    // rows untouched; a null object parses to a null list, which empties the list.
                    List<HGBOffer> list = new Gson().fromJson(result.getObject(), new TypeToken<List<HGBOffer>>(){}.getType());
                    offers.clear();
                    if (list != null) {
                        offers.addAll(list);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Called from the layout rather than wired in code; it opens HGBOfferDetailActivity only when
     * the permission check has succeeded.
     */
    public void onClick(View view) {
        if (!hasPrivilege) {
            ToastUtil.showMessage(context, "没有权限无法报价");
        } else {
            navigateTo(HGBOfferDetailActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.user_activity_hgb_offer);

        context = this;
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, including the first one after onCreate, which is what brings
        // newly submitted quotes into the list.
        loadOffers();
    }
}
