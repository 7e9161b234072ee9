/*
 * Host activity with a five-tab bottom bar over a ViewPager. onCreate inflates the layout through
 * data binding, then initView asks for runtime permissions, registers with EventBus, installs the
 * pager adapter and selects tab 0. After that it starts an update check and fetches the gqlb
 * config into PreferenceStore. Tab changes come from bar clicks and from MessageEvents, and both
 * go through selectTab, which resets all five tab styles before highlighting one. Exiting needs
 * two back presses within 2 seconds.
 */
package com.evvirio.sjr;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.evvirio.sjr.base.ActivityStack;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.base.BaseFragment;
import com.evvirio.sjr.binding.MainActivityBinding;
import com.evvirio.sjr.bean.MessageEvent;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.more.update.UpdateChecker;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.PreferenceStore;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MainActivity extends BaseActivity {

    // 两次按下返回键的时间
    private long lastBackPressTime;
    /**
     * Points at this activity; the request callbacks use it for preferences and toasts.
     */
    private Context context;
    private MainActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (MainActivityBinding) android.databinding.DataBindingUtil.setContentView(this, R.layout.main_activity);

        this.context = this;
        // initView registers this activity with EventBus, and onDestroy unregisters it, so the two
        // must stay paired.
        initView();
        //版本更新
        UpdateChecker.checkUpdate(context);
        //获取并保存 gqlb 参数
        loadGqlbConfig();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Account info is refreshed on each start, but only for accounts that have a bank card.
        if (AccountUtil.hasBankCard(this)){
            AccountUtil.refreshAccountInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus keeps strong references to its subscribers, so without this call a destroyed
        // activity would still receive events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        requestPermissions();

        EventBus.getDefault().register(this);

        binding.viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        // A limit of 4 on each side covers all five pages, so no tab fragment's view is torn down
        // while swiping.
        binding.viewPager.setOffscreenPageLimit(4);

        selectTab(0);
    }

    // Request Runtime Permission
    public void requestPermissions() {
        int permissionResult1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionResult2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        // If either permission is missing, both are requested together, and the result arrives
        // with request code 1.
        if (permissionResult1 != PackageManager.PERMISSION_GRANTED || permissionResult2 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    // 获取 hgb、jrzc 的 gqlb 参数并保存到本地
    public void loadGqlbConfig() {
        final String url = "https://www.service-host.example/service/gqlb";
        RequestParams params = new RequestParams(url);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result ret = ResultParser.parse(result);
                // Both keys are read before anything is saved. If "jrzc" is missing, getString
                // throws after "hgb" is read, and neither value is stored.
                if (ret.isSuccess()) {
                    try {
                        JSONObject json = new JSONObject(ret.getObject());
                        String hgb = json.getString("hgb");
                        String jrzc = json.getString("jrzc");
                        PreferenceStore.getInstance(context).saveString("hgb_gqlb", hgb);
                        PreferenceStore.getInstance(context).saveString("jrzc_gqlb", jrzc);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showMessage(context, ret.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showMessage(context, "请求失败,请检查网络是否可用");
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
    public void onBackPressed() {
        // lastBackPressTime starts at 0, so the first press always shows the toast and records the
        // time. A second press 1500 ms later exits, while one 2500 ms later only shows the toast
        // again.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            ToastUtil.showMessage(this, "再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            // Every activity on the stack is finished before System.exit ends the process.
            ActivityStack.getInstance().finishAll(this);
            System.exit(0);
        }
    }

    /**
     * Maps the five bar item ids to tab positions 0 to 4; any other id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_home:
                selectTab(0);
                break;
            case R.id.lv_product:
                selectTab(1);
                break;
            case R.id.lv_news:
                selectTab(2);
                break;
            case R.id.lv_user:
                selectTab(3);
                break;
            case R.id.lv_more:
                selectTab(4);
                break;
        }
    }

    /**
     * Each case resets every tab style before highlighting its own. Tab 3 needs a login, and if
     * the check fails nothing changes, neither styles nor the pager page.
     */
    private void selectTab(int position) {
        switch (position) {
            case 0:
                resetTabColors();
                binding.homeIcon.setImageResource(R.mipmap.nav_icon_home_focus);
                binding.homeLabel.setTextColor(getResources().getColor(R.color.text_blue));
                binding.viewPager.setCurrentItem(0);
                break;
            case 1:
                resetTabColors();
                binding.productIcon.setImageResource(R.mipmap.nav_icon_prod_focus);
                binding.productLabel.setTextColor(getResources().getColor(R.color.text_blue));
                binding.viewPager.setCurrentItem(1);
                break;
            case 2:
                resetTabColors();
                binding.newsIcon.setImageResource(R.mipmap.nav_icon_news_focus);
                binding.newsLabel.setTextColor(getResources().getColor(R.color.text_blue));
                binding.viewPager.setCurrentItem(2);
                break;
            case 3:
                if (AccountUtil.checkLoggedIn(this)) {
                    resetTabColors();
                    binding.userIcon.setImageResource(R.mipmap.nav_icon_user_focus);
                    binding.userLabel.setTextColor(getResources().getColor(R.color.text_blue));
                    binding.viewPager.setCurrentItem(3);
                }
                break;
            case 4:
                resetTabColors();
                binding.moreIcon.setImageResource(R.mipmap.nav_icon_more_focus);
                binding.moreLabel.setTextColor(getResources().getColor(R.color.text_blue));
                binding.viewPager.setCurrentItem(4);
                break;
        }
    }

    private void resetTabColors() {
        binding.homeIcon.setImageResource(R.mipmap.nav_icon_home_normal);
        binding.homeLabel.setTextColor(getResources().getColor(R.color.text_gray));
        binding.productIcon.setImageResource(R.mipmap.nav_icon_prod_normal);
        binding.productLabel.setTextColor(getResources().getColor(R.color.text_gray));
        binding.newsIcon.setImageResource(R.mipmap.nav_icon_news_normal);
        binding.newsLabel.setTextColor(getResources().getColor(R.color.text_gray));
        binding.userIcon.setImageResource(R.mipmap.nav_icon_user_normal);
        binding.userLabel.setTextColor(getResources().getColor(R.color.text_gray));
        binding.moreIcon.setImageResource(R.mipmap.nav_icon_more_normal);
        binding.moreLabel.setTextColor(getResources().getColor(R.color.text_gray));
    }

    /**
     * MAIN thread mode runs selectTab on the UI thread where views may be touched. The four
     * product events go to tab 1, TO_HOME goes to tab 0, and other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.what) {
            case MessageEvent.TO_QY_PRODUCT:
            case MessageEvent.TO_HJ_PRODUCT:
            case MessageEvent.TO_P2P_PRODUCT:
            case MessageEvent.TO_TRANSFER:
                selectTab(1);
                break;
            case MessageEvent.TO_HOME:
                selectTab(0);
                break;
        }
    }

    /**
     * Creates all five tab fragments once as fields, and getItem hands back the matching instance
     * by position. FragmentPagerAdapter calls getItem only when that page's fragment is not
     * already in the FragmentManager.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {

        private IndexFragment indexFragment = new IndexFragment();
        private InvestFragment investFragment = new InvestFragment();
        private NewsFragment newsFragment = new NewsFragment();
        private MineFragment userFragment = new MineFragment();
        private MoreFragment moreFragment = new MoreFragment();

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public Fragment getItem(int position) {
            // Any position outside 0 to 4 falls back to the home fragment.
            BaseFragment fragment = indexFragment;
            switch (position) {
                case 0:
                    fragment = indexFragment;
                    break;
                case 1:
                    fragment = investFragment;
                    break;
                case 2:
                    fragment = newsFragment;
                    break;
                case 3:
                    fragment = userFragment;
                    break;
                case 4:
                    fragment = moreFragment;
                    break;
            }
            return fragment;
        }
    }
}
