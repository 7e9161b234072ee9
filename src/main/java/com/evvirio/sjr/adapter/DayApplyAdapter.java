/*
 * Lists the day's entrust records with product, category, deal amount, result text and entrust
 * amount, and offers a withdraw button on rows that qualify. Tapping that button opens a confirm
 * dialog. Confirming posts the record's wth and wtfs values to the withdraw endpoint through
 * xUtils, with a loading dialog shown while the request runs. A successful reply changes the
 * record in place and redraws the list, which turns its button off. A failed reply shows the
 * server's message, and a network error shows a toast.
 */
package com.evvirio.sjr.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.DayApply;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.util.LoadingDialog;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DayApplyAdapter extends BaseAdapter {

	private int selectedIndex = -1;

	private ViewHolder holder;

	private LayoutInflater inflater;
	private Context context;
	private List<DayApply> entrusts;

	/**
	 * Each cancelEntrust call sets this field anew, and its callbacks dismiss the dialog through
	 * the field rather than through a local.
	 */
	private LoadingDialog progressDialog;

	public DayApplyAdapter(Context context, List<DayApply> entrusts) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.entrusts = entrusts;
	}

	/**
	 * Posts the withdraw for one entrust. The DayApply passed in is the same object the list
	 * holds, so the success path can change it and then redraw.
	 */
	private void cancelEntrust(final DayApply entrust) {
		String url = "https://www.exchange.example/app/jrzcjy/entrust/entrustWithdraw";
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("wth", entrust.getFID_WTH());
		params.addBodyParameter("wtfs", entrust.getFID_WTFS());

		progressDialog = LoadingDialog.create(context, "正在加载...", true, true, null);

		progressDialog.show();
		x.http()
				.post(params,
						new Callback.CommonCallback<String>() {

							@Override
							public void onCancelled(Callback.CancelledException cex) {
								progressDialog.dismiss();
							}

							@Override
							public void onError(Throwable ex, boolean isOnCallback) {
								ToastUtil.showMessage(context, "请求失败,请检查网络是否可用");
							}

							// xUtils calls onFinished after success, error or cancel, so the
							// dialog is dismissed on error too.
							@Override
							public void onFinished() {
								progressDialog.dismiss();
							}

							@Override
							public void onSuccess(String result) {
								// ResultParser decides success; when the server reports failure
								// its message is shown as is and the row stays unchanged.
								Result res = ResultParser.parse(result);
								if (!res.isSuccess()) {
									ToastUtil.showMessage(context, res.getMsg());
								} else {
									ToastUtil.showMessage(context, "撤销成功");
									// any value but "2" keeps the row's withdraw button off
									entrust.setFID_SBJG("-1");
									notifyDataSetChanged();
								}
								progressDialog.dismiss();
							}
						});
	}

	public DayApply getDayApply(int pos) {
		return entrusts.get(pos);
	}
	
	/**
	 * Asks for confirmation before withdrawing. Only the positive button calls cancelEntrust, and
	 * both buttons close the dialog.
	 */
	protected void showCancelDialog(final DayApply entrust) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppDialogTheme);
		builder.setMessage("是否确认撤销？");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				cancelEntrust(entrust);
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	@Override
	public int getCount() {
		return entrusts.size();
	}

	@Override
	public Object getItem(int position) {
		return getDayApply(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "InflateParams", "ResourceAsColor" })
	@Override
	public View getView(int position, View convertView,
			final ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = inflater.inflate(R.layout.user_item_days_apply, null);

			holder.productName = (TextView) convertView
					.findViewById(R.id.cpmc_ap);
			holder.entrustName = (TextView) convertView
					.findViewById(R.id.wt_ap);
			holder.dealAmount = (TextView) convertView
					.findViewById(R.id.cjje_ap);
			holder.feedback = (TextView) convertView.findViewById(R.id.sbjg_zi);
			holder.entrustAmount = (TextView) convertView
					.findViewById(R.id.wtje_yuan);

			holder.cancelButton = (TextView) convertView
					.findViewById(R.id.cz);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final DayApply entrust = entrusts.get(position);


		holder.productName.setText(entrust.getFID_CPMC());
		holder.entrustName.setText(entrust.getFID_LBMC());

		// The deal amount is price times filled quantity; for example, price "12.5" and quantity
		// "200" give 2500.0 before thousands formatting. A missing or non-numeric field makes
		// Double.valueOf throw.
		double dealAmount = Double.valueOf(entrust.getFID_WTJG())
				* Double.valueOf(entrust.getFID_CJSL());
		holder.dealAmount.setText(NumberFormatUtil.formatWithThousands(dealAmount));
		holder.feedback.setText(entrust.getFID_JGSM());

		// When the stored amount is exactly the string "0", it is recomputed as price times
		// entrusted quantity. Any other string, "0.00" included, is parsed and shown directly.
		if (entrust.getFID_WTJE().equals("0")) {
			double entrustAmount = Double.valueOf(entrust.getFID_WTJG())
					* Double.valueOf(entrust.getFID_WTSL());
			holder.entrustAmount.setText(NumberFormatUtil.formatWithThousands(entrustAmount));
		} else {

			holder.entrustAmount
					.setText(NumberFormatUtil.formatWithThousands(Double.valueOf(entrust.getFID_WTJE()).doubleValue()));
		}

		// The button is live only for records whose WTLB is not "15" and whose SBJG is "2". The
		// comparisons are exact string matches, and a null WTLB or SBJG throws.
		if (!entrust.getFID_WTLB().equals("15")
				&& entrust.getFID_SBJG().equals("2")) {
			holder.cancelButton.setText("撤销");
			holder.cancelButton.setEnabled(true);
			holder.cancelButton.setBackgroundResource(R.drawable.shape_btn);
			// The listener is set on every bind so it captures this position's entrust, not the
			// one a recycled row showed before.
			holder.cancelButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// 撤销委托
					showCancelDialog(entrust);
				}
			});
		} else {
			holder.cancelButton.setEnabled(false);
			holder.cancelButton.setBackgroundResource(R.drawable.shape_btn_drak);
		}

		return convertView;
	}

	static class ViewHolder {

		private TextView productName;
		private TextView entrustName;
		private TextView dealAmount;
		private TextView feedback;
		private TextView entrustAmount;

		private TextView cancelButton;
	}
}
