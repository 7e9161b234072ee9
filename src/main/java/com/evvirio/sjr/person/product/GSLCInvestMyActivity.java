/*
 * Shows four investment pages in a ViewPager, with tabs generated from page titles, under a header
 * with a visible back button that closes the activity. onCreate loads the shared invest layout,
 * then initViews looks up the header views and tab layout, initListeners wires the back click, and
 * initViewPager attaches the adapter. Because initViewPager links the pager to tabLayout, it has
 * to run after initViews.
 */
package com.evvirio.sjr.person.product;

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
import com.evvirio.sjr.person.invest.InvestApplyFragment2;
import com.evvirio.sjr.person.invest.InvestRecordFragment2;
import com.evvirio.sjr.person.invest.TransApplyFragment;
import com.evvirio.sjr.person.invest.InvestTransFragment;

public class GSLCInvestMyActivity extends BaseActivity implements View.OnClickListener{
	private TextView titleView;
	private ImageView backButton;
	private ViewPager viewPager;
	private TabLayout tabLayout;

	/**
	 * setupWithViewPager builds the tabs from the adapter, one per page, labelled by getPageTitle.
	 */
	private void initViewPager(){
		viewPager = (ViewPager)findViewById(R.id.vPager);
		viewPager.setAdapter(new InvestMyPagerAdapter(getSupportFragmentManager()));
		tabLayout.setupWithViewPager(viewPager);
	}

	/**
	 * The header text comes from the myinvest string resource, and the back button is made
	 * visible.
	 */
	protected void initViews(){
		titleView = (TextView)findViewById(R.id.title_old);
		titleView.setText(R.string.myinvest);

		backButton=(ImageView)findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);

		tabLayout = (TabLayout)findViewById(R.id.tablayout);
	}

	protected void initListeners(){
		backButton.setOnClickListener(this);
	}

	/**
	 * Dispatches on view id; only back is handled, and it finishes the activity.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.back:
				finish();
				break;
		}
	}

	/**
	 * Creates each page fragment once when the adapter is built; FragmentPagerAdapter calls
	 * getItem only for pages the fragment manager does not hold yet.
	 */
	private class InvestMyPagerAdapter extends FragmentPagerAdapter {
		/**
		 * Indexed by position, so entry i must describe the fragment returned at position i.
		 */
		private String[] titles = {"购买记录", "购买申请", "转让记录", "转让申请"};
		InvestApplyFragment2 buyApplyFragment = new InvestApplyFragment2();
		InvestRecordFragment2 buyRecordFragment = new InvestRecordFragment2();
		InvestTransFragment transferRecordFragment = new InvestTransFragment();
		TransApplyFragment transferApplyFragment = new TransApplyFragment();

		public InvestMyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// Tied to the four titles; a larger count would make getPageTitle index past the
			// array.
			return 4;
		}

		@Override
		public Fragment getItem(int position) {
			// Any position outside 0 to 3 leaves this null.
			Fragment fragment = null;
			switch (position) {
				case 0:
					fragment = buyRecordFragment;
					break;
				case 1:
					fragment = buyApplyFragment;
					break;
				case 2:
					fragment = transferRecordFragment;
					break;
				case 3:
					fragment = transferApplyFragment;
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invest);
		initViews();
		initListeners();
		// Last, since it relies on tabLayout set in initViews.
		initViewPager();
	}
}
