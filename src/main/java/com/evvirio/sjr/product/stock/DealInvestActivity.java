/*
 * Hosts the trading screen's three tabs (buy, sell and revoke) in a ViewPager that is kept in step
 * with a three-button RadioGroup. Checking a button moves the pager, and selecting a page checks
 * the matching button. The "type" extra picks the opening page: "sell" gives page 1, "revoke"
 * gives page 2, and any other value or none leaves page 0. The pager adapter builds the three
 * fragments once and returns the same instance for each position.
 */
package com.evvirio.sjr.product.stock;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.base.BaseFragment;

public class DealInvestActivity extends BaseActivity {

    public com.evvirio.sjr.binding.DealInvestBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.product_activity_deal_invest);
        binding.executePendingBindings();
        initView();
    }

    public void onBack(View v) {
        finish();
    }

    @Override
    protected void initView() {

        binding.viewPager.setAdapter(new DealPagerAdapter(getSupportFragmentManager()));
        // A limit of 3 is more than the two neighbours any page can have, so all three fragments
        // stay alive and keep their state while the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(3);

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Button ids btn1, btn2 and btn3 map to pages 0, 1 and 2. Any other id is ignored.
                switch (i) {
                    case R.id.btn1:
                        binding.viewPager.setCurrentItem(0);
                        break;
                    case R.id.btn2:
                        binding.viewPager.setCurrentItem(1);
                        break;
                    case R.id.btn3:
                        binding.viewPager.setCurrentItem(2);
                        break;
                }
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping checks the matching button, so the buttons follow the pager as well as
                // driving it.
                switch (position) {
                    case 0:
                        binding.btn1.setChecked(true);
                        break;
                    case 1:
                        binding.btn2.setChecked(true);
                        break;
                    case 2:
                        binding.btn3.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listeners are attached before this point, so moving to page 1 or 2 here also checks
        // btn2 or btn3 through onPageSelected.
        String type = getIntent().getStringExtra("type");
        if ("sell".equals(type)) {
            binding.viewPager.setCurrentItem(1);
        } else if ("revoke".equals(type)) {
            binding.viewPager.setCurrentItem(2);
        }
    }

    private class DealPagerAdapter extends FragmentPagerAdapter {

        /**
         * Titles follow page order 0, 1 and 2, the same order getItem uses.
         */
        private String[] titles = {"买入", "卖出", "撤单"};

        BuyFragment buyFragment;
        SellFragment sellFragment;
        RevokeFragment revokeFragment;

        /**
         * The fragments are built once here, so getItem returns these same instances instead of
         * creating new ones.
         */
        public DealPagerAdapter(FragmentManager fm) {
            super(fm);
            buyFragment = new BuyFragment();
            sellFragment = new SellFragment();
            revokeFragment = new RevokeFragment();
        }

        @Override
        public int getCount() {
            // Three pages, matching the cases in getItem and the length of titles.
            return 3;
        }

        @Override
        public Fragment getItem(int i) {
            BaseFragment fragment = null;
            switch (i) {
                case 0:
                    fragment = buyFragment;
                    break;
                case 1:
                    fragment = sellFragment;
                    break;
                case 2:
                    fragment = revokeFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return titles[i];
        }
    }
}
