/*
 * Shows the deal records screen: a tab strip over a pager of two fragments, today's deals first
 * and the history second. onCreate inflates the layout through data binding and then calls
 * initView, which sets the title, attaches the adapter and binds the tabs to the pager, so
 * initView relies on binding already being set.
 */
package com.evvirio.sjr.person.product;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.binding.UserActivityGqTransferRecordBinding;

/**
 * 成交记录，当日和历史两个页签
 */
public class GQTransferRecordActivity extends BaseActivity {
    private UserActivityGqTransferRecordBinding binding;

    @Override
    protected void initView() {
        binding.setTitle(new Title("成交记录", this));
        binding.vPager.setAdapter(new TransferPagerAdapter(getSupportFragmentManager()));
        // Tab labels come from getPageTitle, so the adapter is set first.
        binding.tabLayout.setupWithViewPager(binding.vPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.user_activity_gq_transfer_record);
        initView();
    }

    /**
     * getCount follows titles, while getItem maps position 0 to today's fragment and every other
     * position to the history one.
     */
    private class TransferPagerAdapter extends FragmentPagerAdapter {

        private String[] titles = {"当日", "历史"};

        public TransferPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new StockTransferTodayFragment();
            }
            return new StockTransferHistoryFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
