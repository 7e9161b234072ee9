/*
 * Shows one account's fund summary as a set of text fields. onCreateView inflates the layout, then
 * initViews finds each TextView, reads an AccountFund stored in the hosting activity's launching
 * Intent under extraKey, and writes each value into its view; bindEvents runs last and does
 * nothing. Most values show "0.00" when their getter returns an empty string and otherwise go
 * through NumberFormatUtil.formatWithThousandsFromString. The values for todayMarketValueView,
 * yesterdayProfitView and cumulativeDailyProfitView are formatted with no empty-string branch.
 */
package com.evvirio.sjr.person.invest;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.AccountFund;
import com.evvirio.sjr.util.NumberFormatUtil;

public class AccountFundFragment extends Fragment {

	/**
	 * Intent extra key that initViews reads the AccountFund from; it is read when the view is
	 * created, so a different key must be set before onCreateView runs.
	 */
	public String extraKey = "mf";
	private TextView availableFundsView;// 可用资金
	private TextView availableCashView;// 可取资金
	private TextView accountBalanceView;// 账户余额
	private TextView totalAssetsView;// 总资产
	private TextView frozenFundsView;// 冻结金额
	private TextView totalCumulativeProfitView;
	private TextView yesterdayProfitView;
	private TextView todayMarketValueView;
	private TextView repurchaseValueView;
	private TextView equityValueView;
	private TextView totalValueView;// 总市值
	private TextView cumulativeDailyProfitView;
	private AccountFund fund;

	protected void bindEvents() {

	}

	/**
	 * Needs the inflated layout, because every lookup searches that view; it also does all data
	 * binding, so the fields are filled once per view creation.
	 */
	protected void initViews(View view) {

		totalAssetsView = (TextView) view.findViewById(R.id.zzc);
		availableFundsView = (TextView) view.findViewById(R.id.kyzj);
		availableCashView = (TextView) view.findViewById(R.id.kqzj);
		repurchaseValueView = (TextView) view.findViewById(R.id.hgbsz);
		frozenFundsView = (TextView) view.findViewById(R.id.djzj);
		accountBalanceView = (TextView) view.findViewById(R.id.zhye);
		todayMarketValueView = (TextView) view.findViewById(R.id.jrzsz);

		yesterdayProfitView = (TextView) view.findViewById(R.id.zrsy);
		cumulativeDailyProfitView = (TextView) view.findViewById(R.id.ljdsy);
		totalCumulativeProfitView = (TextView) view.findViewById(R.id.ljzsy);

		totalValueView = (TextView) view.findViewById(R.id.zsz);
		equityValueView = (TextView) view.findViewById(R.id.gqsz);

		// The fund comes from the activity's Intent, not from this fragment's arguments, so every
		// instance in the same activity shows the same fund.
		fund = (AccountFund) getActivity().getIntent().getSerializableExtra(extraKey);
		// An empty string becomes the literal "0.00" instead of going to the formatter; each field
		// below repeats this check with its own getter and view.
		if (fund.getZzc().equals("")) {
			totalAssetsView.setText("0.00");
		} else {
			totalAssetsView.setText(NumberFormatUtil.formatWithThousandsFromString(fund.getZzc()));

		}
		if (fund.getGqZsz().equals("")) {

			equityValueView.setText("0.00");
		} else {
			equityValueView.setText(NumberFormatUtil.formatWithThousandsFromString(fund.getGqZsz()));

		}
		// Formatted as getJrZsz returns it, with no empty-string branch, like the two profit
		// values at the end.
		todayMarketValueView.setText(NumberFormatUtil.formatWithThousandsFromString(fund.getJrZsz()));

		if (fund.getKyzj().equals("")) {

			availableFundsView.setText("0.00");
		} else {

			availableFundsView.setText(NumberFormatUtil.formatWithThousandsFromString(fund.getKyzj()));
		}
		if (fund.getKqzj().equals("")) {

			availableCashView.setText("0.00");
		} else {

			availableCashView.setText(NumberFormatUtil.formatWithThousandsFromString(fund.getKqzj()));
		}

		if (fund.getZsz().equals("")) {

			totalValueView.setText("0.00");
		} else {
			totalValueView.setText(NumberFormatUtil.formatWithThousandsFromString(fund.getZsz()));
		}

		if (fund.getDjje().equals("")) {

			frozenFundsView.setText("0.00");
		} else {

			frozenFundsView.setText(NumberFormatUtil.formatWithThousandsFromString(fund.getDjje()));
		}

		if (fund.getJrljzsy().equals("")) {

			totalCumulativeProfitView.setText("0.00");
		} else {

			totalCumulativeProfitView.setText(NumberFormatUtil.formatWithThousandsFromString(fund.getJrljzsy()));
		}

		if (fund.getHgbZsz().equals("")) {

			repurchaseValueView.setText("0.00");
		} else {

			repurchaseValueView.setText(NumberFormatUtil.formatWithThousandsFromString(fund.getHgbZsz()));
		}

		if (fund.getZhye().equals("")) {

			accountBalanceView.setText("0.00");
		} else {

			accountBalanceView.setText(NumberFormatUtil.formatWithThousandsFromString(fund.getZhye()));
		}
		
		yesterdayProfitView.setText(NumberFormatUtil.formatWithThousandsFromString(fund.getZrljsy()));

		cumulativeDailyProfitView.setText(NumberFormatUtil.formatWithThousandsFromString(fund.getJrljdsy()));

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
		// Inflated without a parent, so the container argument is not used.
		View convertView = inflater.inflate(R.layout.user_frgm_my_fund, null);
		// initViews runs before bindEvents, so any listener added there can use the views it
		// found.
		initViews(convertView);
		bindEvents();
		return convertView;
	}

}
