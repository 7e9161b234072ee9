/*
 * Shows fund-change records in two tabs, 当日 and 历史, each backed by its own fragment inside a
 * ViewPager linked to a TabLayout. onCreate sets the layout, then initViews looks up and
 * configures the header and pager views, initListeners wires the back button, and setupViewPager
 * installs the adapter. Each step needs the views found by the one before it. Clicking back
 * finishes the activity.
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
import com.evvirio.sjr.person.invest.FundRecordFragment;
import com.evvirio.sjr.person.invest.FundRecordHistoryFragment;

/**
 * 资金变动记录页面
 */
public class FundChangeActivity extends BaseActivity implements View.OnClickListener {

    private TabLayout tabLayout;

    private TextView titleView;

    private ImageView backButton;

    private ViewPager viewPager;

    /**
     * 设置页面显示
     */
    private void setupViewPager() {
        // The support FragmentManager is passed so the pages are managed fragments of this
        // activity.
        viewPager.setAdapter(new FundChangePagerAdapter(getSupportFragmentManager()));
        // Tabs are built from the adapter's count and titles, so this has to come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    protected void initViews() {
        viewPager = (ViewPager) findViewById(R.id.vPager);
        titleView = (TextView) findViewById(R.id.title_old);
        titleView.setText(R.string.zjbdrecord);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
    }

    protected void initListeners() {
        // this handles the click; onClick tells views apart by id.
        backButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fundchange);
        initViews();
        initListeners();
        setupViewPager();
    }

    /**
     * 页面适配器
     */
    private class FundChangePagerAdapter extends FragmentPagerAdapter {

        private String[] titles = {"当日", "历史"};

        /**
         * Created together with the adapter. FragmentPagerAdapter calls getItem only when the
         * manager holds no fragment for that position, so after recreation restored fragments may
         * be shown instead of these.
         */
        Fragment todayFragment = new FundRecordFragment();

        Fragment historyFragment = new FundRecordHistoryFragment();

        public FundChangePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Matches the two entries in titles, which keeps getPageTitle inside the array.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Back is the only id handled; any other view reaching here does nothing.
                finish();
                break;
        }
    }
}
