/*
 * News-tab fragment. Each time its view is created, it builds an empty menu list and posts a
 * request for the app menu with id "2". It parses the app_menuList field of the result object into
 * Menus and appends them to the list. Tapping a menu opens NoticeListActivity with that menu's ID
 * and NAME. Because loading starts in onCreateView, the menu is fetched again whenever the view is
 * recreated.
 */
package com.evvirio.sjr;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.evvirio.sjr.adapter.MenusAdapter;
import com.evvirio.sjr.base.BaseFragment;
import com.evvirio.sjr.binding.MainFrgmNoticeBinding;
import com.evvirio.sjr.bean.Menus;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.more.NoticeListActivity;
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
import org.xutils.x;

public class NewsFragment extends BaseFragment {
    /**
     * Backing list for menuAdapter; initView creates it fresh, so each view starts empty.
     */
    private List<Menus> menus;
    private MenusAdapter menuAdapter;

    private Context context;
    private MainFrgmNoticeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (MainFrgmNoticeBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.main_frgm_notice, null, false);
        this.context = binding.getRoot().getContext();
        initView();
        // Must follow initView, because the callback appends to menus and notifies the menuAdapter
        // created there.
        initData();
        //加载 新闻菜单 公告菜单
        return binding.getRoot();
	}

    @Override
    protected void initView() {
        binding.setTitle(new Title("新闻"));

        menus = new ArrayList<>();
        // The adapter gets the host activity as its context rather than the binding root's
        // context.
        menuAdapter = new MenusAdapter(getActivity(), menus);
        binding.listView.setAdapter(menuAdapter);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Menus menu = (Menus) (parent.getAdapter().getItem(position));
                Bundle bundle = new Bundle();
                // Passed to the notice list under "id" and "title".
                bundle.putSerializable("id", menu.getID());
                bundle.putSerializable("title", menu.getNAME());
                navigateTo(NoticeListActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {

        final String url = "https://www.service-host.example/service/website/info/app_menu";
        RequestParams params = new RequestParams(url);
        // The only body field is id, fixed to "2".
        params.addBodyParameter("id", "2");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result ret = ResultParser.parse(result);
                try {
                    // The result object is parsed as JSON. A missing app_menuList field throws a
                    // JSONException that is printed and leaves the list unchanged.
                    JSONObject json = new JSONObject(ret.getObject());
                    String jsonStr = json.getString("app_menuList");
                    Gson gson = new Gson();
                    List<Menus> gsonMenus = gson.fromJson(jsonStr, new TypeToken<List<Menus>>() {
                    }.getType());
                    // Appends without clearing; the list starts empty because initView creates a
                    // new one on every onCreateView.
                    menus.addAll(gsonMenus);
                    menuAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The toast uses the application context from x.app(), so it does not depend on
                // this fragment still being attached.
                ToastUtil.showMessage(x.app(), x.app().getString(R.string.get_erro));
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
