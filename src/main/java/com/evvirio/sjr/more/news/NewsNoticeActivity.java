/*
 * Shows a two-tab pager, news and notices, and fetches the menu ids for the news and notice lists.
 * onCreate sets the header, attaches a FragmentPagerAdapter that holds one NewsFragment and one
 * NoticeFragment, links the tabs to the pager, and calls loadMenus after the first layout.
 * loadMenus is static and is also called by NewsActivity and NoticeActivity. It fetches the menu
 * list, finds the news, platform notice and product notice entries by name, and posts each id as a
 * MessageEvent on the default EventBus, where NewsFragment takes the NEWS one.
 */
package com.evvirio.sjr.more.news;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.base.BaseFragment;
import com.evvirio.sjr.bean.Menus;
import com.evvirio.sjr.bean.MessageEvent;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.x;

/**
 * @Description 新闻公告
 */
@ContentView(R.layout.more_activity_news_notice)
public class NewsNoticeActivity extends BaseActivity {

    private TextView titleView;
    private ImageView backView;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Event(R.id.back)
    private void onClick(View v){
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    protected void initViews() {
        titleView = (TextView) findViewById(R.id.title_old);
        titleView.setText("新闻公告");
        backView = (ImageView) findViewById(R.id.back);
        backView.setVisibility(View.VISIBLE);
        // Stored here because initViewPager links it to the pager, so initViews must run first.
        tabLayout = (TabLayout)findViewById(R.id.tablayout);
    }

    protected void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.vPager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager builds the tabs from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Fetches menu "4", picks three ids out of its entries by display name, and broadcasts them to
     * the list fragments (these tabs, and those of NewsActivity and NoticeActivity).
     */
    static void loadMenus() {
        final String url = "https://www.info-portal.example/service/website/info/app_menu";
        // The method is static and takes no context, so the callback shows its toasts through
        // x.app() instead of an activity.
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("id", "4");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showMessage(x.app(), x.app().getString(R.string.get_erro));
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    Result obj = ResultParser.parse(result);
                    JSONObject object = new JSONObject(obj.getObject());
                    String appMenus = object.getString("app_menuList");
                    Gson gson = new Gson();
                    List<Menus> menus = gson.fromJson(appMenus, new TypeToken<List<Menus>>(){}.getType());
                    // An id stays empty when no entry has the matching name, and the empty id is
                    // still posted; when two entries share a name, the later one wins.
                    String newsId = "";
                    String platformNoticeId = "";
                    String productNoticeId = "";
                    for (Menus menusData : menus){
                        String name = menusData.getNAME();
                        // Example: entries named 新闻 with ID "12" and 产品公告 with ID "30" give a NEWS
                        // event with "12", a PTGG event with an empty id and a CPGG event with
                        // "30".
                        if ("新闻".equals(name)){
                            newsId = menusData.getID();
                        }else if ("平台公告".equals(name)){
                            platformNoticeId = menusData.getID();
                        }else if ("产品公告".equals(name)){
                            productNoticeId = menusData.getID();
                        }
                    }
                    // These are plain, non-sticky posts: only subscribers registered at this
                    // moment receive them (the tabs' fragments, made before the request goes out).
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.NEWS, newsId));
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.PTGG, platformNoticeId));
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.CPGG, productNoticeId));
                } catch (JSONException e) {
                    // A malformed body is logged and reported, and no event is posted.
                    e.printStackTrace();
                    ToastUtil.showMessage(x.app(), x.app().getString(R.string.get_erro));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // The pager, and with it the fragments, is set up before the request goes out: the pager
        // makes them at its first layout.
        initViewPager();
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first keeps later layouts from sending the request again.
                viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                loadMenus();
            }
        });
    }

    //viewPage
    private class TabPagerAdapter extends FragmentPagerAdapter {

        private String[] titles = {"新闻", "公告"};
        /**
         * Both fragments are made with the adapter and returned by getItem for positions 0 and 1;
         * titles has two entries, so getCount never asks for more.
         */
        NewsFragment newsFragment = new NewsFragment();
        NoticeFragment noticeFragment = new NoticeFragment();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            switch (position){
                case 0:
                    fragment = newsFragment;
                    break;
                case 1:
                    fragment = noticeFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Shares positions with getItem: 0 is the news tab, 1 the notice tab.
            return titles[position];
        }
    }
}
