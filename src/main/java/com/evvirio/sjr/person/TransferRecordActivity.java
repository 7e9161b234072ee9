/*
 * Shows transfer records in two tabs, today's and history, using a ViewPager linked to a
 * TabLayout. onCreate inflates the layout, initViews finds the title, back button and tab bar, and
 * bindListeners wires the back button. setupPager then attaches TransferPagerAdapter and links the
 * tabs. setupPager has to come after initViews, because it dereferences tabLayout.
 */
package com.evvirio.sjr.person;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.person.invest.TransferHistoryFragment;
import com.evvirio.sjr.person.invest.TransferRecordFragment;

public class TransferRecordActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;
    private ImageView backButton;

    /**
     * 加载ViewPager
     */
    private void setupPager() {
        viewPager = (ViewPager) findViewById(R.id.vPager);
        viewPager.setAdapter(new TransferPagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager builds one tab per page and takes each label from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 转让记录分页适配器
     */
    private class TransferPagerAdapter extends FragmentPagerAdapter {

        /**
         * The title index matches the getItem position: 0 is today and 1 is history.
         */
        private String titles[] = new String[] { "当日", "历史" };
        /**
         * Both fragments are created together with the adapter, and the same instance is returned
         * on every getItem call for its position.
         */
        Fragment todayFragment = new TransferRecordFragment();
        Fragment historyFragment = new TransferHistoryFragment();

        public TransferPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at two to match the titles array; a larger count would make getPageTitle index
            // past its end, and getItem would return null.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;

            switch (position) {
            case 0:
                fragment = todayFragment;
                break;
            case 1:
                fragment = historyFragment;
                break;
            }

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    private ViewPager viewPager;
    private TabLayout tabLayout;

    protected void initViews() {
        titleView = (TextView) findViewById(R.id.title_old);
        titleView.setText(R.string.zzjl);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
    }

    protected void bindListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.back:
            finish();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);

        initViews();
        bindListeners();
        setupPager();
    }
}
