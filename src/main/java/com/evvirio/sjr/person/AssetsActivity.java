/*
 * Shows the 我的资产 screen as a tab strip over a ViewPager, both taken from the activity_assets data
 * binding. onCreate inflates the binding and then calls initView, which sets the title and gives
 * the pager an AssetsPagerAdapter. That order matters because initView reads binding. The adapter
 * holds three fragment instances and three titles indexed by page position, while getCount decides
 * how many of them are paged.
 */
package com.evvirio.sjr.person;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.binding.ActivityAssetsBinding;
import com.evvirio.sjr.person.invest.AccountFundFragment;
import com.evvirio.sjr.person.invest.MyAssetsFragment;
import com.evvirio.sjr.product.invest.StockTransferFragment;

/**
 * 我的资产页面
 */
public class AssetsActivity extends BaseActivity {

    private ActivityAssetsBinding binding;

    private Context activity;

    @Override
    protected void initView() {

        binding.setTitle(new Title("我的资产", AssetsActivity.this));

        // 初始化页面
        binding.viewPager.setAdapter(new AssetsPagerAdapter(getSupportFragmentManager()));
        // Must follow setAdapter, because the tab layout builds its tabs from the adapter's count
        // and page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_assets);
        activity = AssetsActivity.this;
        // Runs only after binding is assigned, since initView dereferences it.
        initView();
    }

    /**
     * 页面适配器
     */
    private class AssetsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Indexed by page position in the same order as the switch in getItem: 0, 1 and 2.
         */
        private String[] titles = {"我的资产", "我的金融资产", "我的股权资产"};

        AccountFundFragment myAssetsFragment = new AccountFundFragment();

        MyAssetsFragment financeAssetsFragment = new MyAssetsFragment();

        StockTransferFragment stockAssetsFragment = new StockTransferFragment();

        public AssetsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The pager asks getItem and getPageTitle only for positions below this count, so with
            // 1 only position 0 is shown: the 我的资产 tab with the account-fund fragment.
            return 1;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = myAssetsFragment;
                    break;
                case 1:
                    fragment = financeAssetsFragment;
                    break;

                case 2:
                    fragment = stockAssetsFragment;
                    break;
            }
            // Positions outside 0 to 2 return null, but the count keeps the pager from requesting
            // them.
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
