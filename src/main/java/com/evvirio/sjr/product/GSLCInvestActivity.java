/*
 * Shows tabs over a ViewPager whose adapter serves a project list fragment and a transfer list
 * fragment, with the TabLayout linked so tab labels come from TITLES. onCreate binds the layout
 * before calling initView, which needs the binding. The back image only finishes the activity.
 */
package com.evvirio.sjr.product;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.base.BaseFragment;
import com.evvirio.sjr.binding.ActivityFinancesBinding;
import com.evvirio.sjr.product.invest.ProductInvestFragment;
import com.evvirio.sjr.product.invest.ProductTransferFragment;

public class GSLCInvestActivity extends BaseActivity {

    private ActivityFinancesBinding binding;
    private Context context;

    @Override
    protected void initView() {
        binding.viewPager.setAdapter(new InvestPagerAdapter(getSupportFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_finances);
        context = this;
        initView();
    }

    /**
     * Both fragments are created once per adapter, and getItem hands back the same instance for a
     * position on each call. Positions other than 0 and 1 get null.
     */
    private class InvestPagerAdapter extends FragmentPagerAdapter {
        ProductInvestFragment projectListFragment = new ProductInvestFragment();
        ProductTransferFragment transferListFragment = new ProductTransferFragment();

        public InvestPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = projectListFragment;
                    break;
                case 1:
                    fragment = transferListFragment;
                    break;
            }
            return fragment;
        }

        /**
         * One page is reported, so the pager asks only for position 0 and the linked TabLayout
         * builds one tab.
         */
        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }

    /**
     * Indexed by page position in getPageTitle.
     */
    public static String[] TITLES = {"项目列表", "项目转让"};

}
