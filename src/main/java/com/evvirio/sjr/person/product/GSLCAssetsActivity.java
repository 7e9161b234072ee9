/*
 * Hosts asset pages in a ViewPager with tabs generated from the adapter's page titles. The adapter
 * reports one page, so only position 0 appears, with title "我的固收理财" and the MyAssetsFragment
 * instance. onCreate binds the layout before initView wires the pager and tabs.
 */
package com.evvirio.sjr.person.product;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.binding.ActivityAssetsBinding;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.person.invest.AccountFundFragment;
import com.evvirio.sjr.person.invest.MyAssetsFragment;
import com.evvirio.sjr.product.invest.StockTransferFragment;

public class GSLCAssetsActivity extends BaseActivity{
    private ActivityAssetsBinding binding;
    private Context context;

    @Override
    protected void initView() {
        binding.setTitle(new Title("我的资产", this));
        binding.viewPager.setAdapter(new AssetsPagerAdapter(getSupportFragmentManager()));
        // Builds one tab for each adapter page, using getPageTitle for its text, so a single tab
        // appears.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_assets);
        context = this;
        initView();
    }

    /**
     * Holds one instance of each fragment for the adapter's lifetime; FragmentPagerAdapter asks
     * getItem only for pages not yet in the fragment manager, so each instance is added at most
     * once.
     */
    private class AssetsPagerAdapter extends FragmentPagerAdapter {
        /**
         * Indexed by position in getPageTitle; it has three entries, so getCount may rise to 3
         * without an out-of-range title.
         */
        private String[] titles = {"我的固收理财", "我的资产", "我的股权资产"};
        AccountFundFragment assetsFragment = new AccountFundFragment();
        MyAssetsFragment fixedIncomeFragment = new MyAssetsFragment();
        StockTransferFragment equityFragment = new StockTransferFragment();

        public AssetsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Limits the pager to position 0, so the cases for 1 and 2 in getItem are never
            // requested.
            return 1;
        }

        @Override
        public Fragment getItem(int position) {
            // Any position beyond 2 falls through and returns null.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = fixedIncomeFragment;
                    break;
                case 1:
                    fragment = assetsFragment;
                    break;
                case 2:
                    fragment = equityFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
