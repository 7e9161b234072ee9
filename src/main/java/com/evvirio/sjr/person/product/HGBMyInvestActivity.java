/*
 * Hosts two tabs in a ViewPager, 成交记录 showing InvestRecordFragment and 申报记录 showing
 * InvestApplyFragment, with a back button that finishes the activity. onCreate inflates
 * activity_invest, then initViews looks up the title, back and tab views, bindListeners attaches
 * the click handler, and setupViewPager links the pager to the tab layout. setupViewPager has to
 * run after initViews because it uses tabLayout.
 */
package com.evvirio.sjr.person.product;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.person.invest.InvestApplyFragment;
import com.evvirio.sjr.person.invest.InvestRecordFragment;

public class HGBMyInvestActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;
    private ImageView backView;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Each adapter instance creates both fragments once and getItem returns those same objects;
     * position 0 pairs the first title with dealFragment and position 1 pairs the second with
     * declareFragment.
     */
    private class InvestPagerAdapter extends FragmentPagerAdapter {
        private String titles[] = new String[]{"成交记录", "申报记录"};
        InvestApplyFragment declareFragment = new InvestApplyFragment();
        InvestRecordFragment dealFragment = new InvestRecordFragment();

        public InvestPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The tab count follows the titles array, so adding a tab means adding a title and a
            // matching case in getItem.
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions other than 0 and 1 would return null, and getCount keeps the pager to
            // those two.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = dealFragment;
                    break;

                case 1:
                    fragment = declareFragment;
                    break;
            }

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    private void setupViewPager() {
        viewPager = (ViewPager) findViewById(R.id.vPager);
        PagerAdapter pagerAdapter = new InvestPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from getPageTitle, so the tab labels come from the
        // titles array.
        tabLayout.setupWithViewPager(viewPager);

    }

    protected void initViews() {
        titleView = (TextView) findViewById(R.id.title_old);
        titleView.setText(R.string.myinvest);

        backView = (ImageView) findViewById(R.id.back);
        backView.setVisibility(View.VISIBLE);

        tabLayout = (TabLayout) findViewById(R.id.tablayout);
    }

    protected void bindListeners() {
        backView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back view is registered with this listener, so its id is the only case handled.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_invest);

        initViews();
        bindListeners();
        setupViewPager();
    }

}
