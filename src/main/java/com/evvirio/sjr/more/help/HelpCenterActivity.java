/*
 * Shows the top level of the help menu and opens the submenu of a tapped entry. onCreate sets the
 * fixed title and back button, builds an adapter over the empty menus list, then posts menuId with
 * the session cookie. The callback unpacks the app_menuList entries into that list and refreshes
 * the adapter. A tapped entry travels whole, as a Serializable, in the "menus" bundle entry that
 * HelpChildActivity reads.
 */
package com.evvirio.sjr.more.help;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapter.MenusAdapter;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Menus;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.more_activity_help)
public class HelpCenterActivity extends BaseActivity {

    @ViewInject(R.id.lv_help)
    private ListView listView;
    private MenusAdapter adapter;
    private List<Menus> menus;
    private TextView titleView;
    private ImageView backView;

    /**
     * Posted as the "id" body parameter to select which menu the server returns.
     */
    private String menuId = "7";

    protected void initViews() {
        titleView = (TextView) findViewById(R.id.title_old);
        titleView.setText("帮助中心");
        backView = (ImageView) findViewById(R.id.back);
        backView.setVisibility(View.VISIBLE);
        // Unlike the other help screens, the back button gets an explicit listener here instead of
        // an @Event method.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void initListView() {
        menus = new ArrayList<Menus>();
        adapter = new MenusAdapter(this, menus);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Menus menusData = (Menus) parent.getAdapter().getItem(position);
                List<Menus> childs = menusData.getChilds();
                if (childs.size() == 0){
                    ToastUtil.showMessage(HelpCenterActivity.this, "暂无更多数据");
                }
                Bundle bundle = new Bundle();
                // The whole Menus object, children included, goes in the bundle, so
                // HelpChildActivity can list the children without another request.
                bundle.putSerializable("menus", menusData);
                HelpCenterActivity.this.navigateTo(HelpChildActivity.class, bundle);
            }
        });
    }


    protected void loadMenus() {
        final String url = "https://www.info-portal.example/service/website/info/app_menu";
        RequestParams params = new RequestParams(url);
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
        params.addBodyParameter("id", menuId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showMessage(x.app(), getString(R.string.get_erro));
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    Result obj = ResultParser.parse(result);
                    // The object field is itself a JSON object. Its app_menuList value is read
                    // with getString, which turns a nested array back into JSON text for Gson to
                    // map onto Menus. A missing key or a non-object body lands in the catch.
                    JSONObject object = new JSONObject(obj.getObject());
                    String appMenus = object.getString("app_menuList");
                    Gson gson = new Gson();
                    List<Menus> appMenuList = gson.fromJson(appMenus, new TypeToken<List<Menus>>(){}.getType());
                    // Entries are appended to the list the adapter already holds, so
                    // notifyDataSetChanged is enough to show them.
                    menus.addAll(appMenuList);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showMessage(x.app(), getString(R.string.get_erro));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initListView must precede loadMenus, so that menus and adapter exist when the callback
        // fills them.
        initViews();
        initListView();
        loadMenus();
    }
}
