/*
 * Shows two tabs backed by a view pager. onCreate inflates the data-bound layout and stores the
 * binding before initView runs, because initView reads it. initView sets the title bar, gives the
 * pager an adapter that creates its two fragments once, and links the tab layout so the tabs
 * follow the pager's pages and labels.
 */
package com.evvirio.sjr.product;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.binding.StockActivityBinding;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.base.BaseFragment;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.product.invest.StockInvestFragment;
import com.evvirio.sjr.product.invest.StockTransferFragment;

public class StockActivity extends BaseActivity {

    private StockActivityBinding binding;
    private Context context;

    private Title title;

    @Override
    protected void initView() {
        title = new Title("股权产品", this);
        binding.setTitle(title);

        // The adapter is set before setupWithViewPager, so the tabs are built from this adapter's
        // count and page titles.
        binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_stock);
        context = this;
        initView();
    }

    /**
     * Page count comes from the length of titles, so titles and the switch in getItem must stay in
     * step.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        private String[] titles = {"股权买入", "股权卖出"};
        /**
         * Both fragments are created with the adapter and returned as the same instances on every
         * getItem call.
         */
        StockInvestFragment buyFragment = new StockInvestFragment();
        StockTransferFragment sellFragment = new StockTransferFragment();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 map to a fragment. getCount of 2 keeps the pager from asking
            // for any other position.
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = buyFragment;
                    break;
                case 1:
                    fragment = sellFragment;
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
