/*
 * Runs the withdrawal form. On creation it fetches the account's bank, card, available balance and
 * fee, and fills the views with them. The user requests an SMS code, which starts the button
 * countdown, then enters an amount, trading password and code. Confirm runs validateInput, which
 * stores the checked values in fields that withdrawSubmit posts with the session cookie. On
 * success the server's reply is turned into a URL, WebViewActivity opens with it, and this screen
 * finishes. The balance string is shared between the account load and validation.
 */
package com.evvirio.sjr.person.unionpay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.person.safe.DealResetActivity;
import com.evvirio.sjr.util.Base64Codec;
import com.evvirio.sjr.util.CaptchaButtonHelper;
import com.evvirio.sjr.util.ImageUtil;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.LoadingDialog;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PayWithdrawActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView title_old;
	private ImageView back;
	private ImageView bank_icon;
	private Button btn_code;
	private TextView adminpage;
	private TextView used_cash;
	private TextView bank_name;
	private TextView card_code;
	private Button btn_confirm;
	private EditText txje;
	private TextView chn_txje;
	private EditText v_code;
	private EditText jymm;
	private TextView tv_wjmm;
	private Context context;
	/**
	 * withdrawAmount, v_codes and tpPassWord are written by validateInput and read by
	 * withdrawSubmit; each is reset to null when its check starts.
	 */
	private String withdrawAmount;
	private String v_codes;
	private String tpPassWord;
	/**
	 * Raw KQZJ value from the account load. It starts at "0", so any positive amount fails the
	 * balance check until that load succeeds.
	 */
	private String usabletBalance = "0";
	/**
	 * Countdown on the code button; started when a code is sent, stopped on back, after a
	 * successful submit and on a wrong password.
	 */
	private CaptchaButtonHelper helper;
	private Bundle bundle = new Bundle();
	/**
	 * Shared by get_vcode and withdrawSubmit; each request replaces it, and the callbacks dismiss
	 * whichever dialog it holds at that moment.
	 */
	private LoadingDialog xutils_loading_dialog;

	private LoadingDialog accountDialog;

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.tv_wjmm: {
			navigateTo(DealResetActivity.class);
			break;
		}
		case R.id.draw_vcode: {
			get_vcode();
			break;
		}
		case R.id.with_confirm: {
			attemptWithdraw();
			break;
		}
		// The countdown is stopped before the activity finishes.
		case R.id.back:
			helper.stop();
			this.finish();

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_withdraw);

		// 获取资金账户信息
		loadAccountInfo();
		initUI();
		setListener();
	}

	/**
	 * 输入校验
	 */
	private boolean validateInput() {
		// The amount is checked first, then the password, then the code. The first failure shows a
		// toast, focuses the field and returns false.
		withdrawAmount = null;
		// An empty field or a lone "." counts as no amount.
		if (!InputValidator.isNotEmpty(txje.getText().toString().trim()) || ".".equals(txje.getText().toString().trim())) {
			ToastUtil.showMessage(context, "请输入提现金额");
			txje.requestFocus();
			return false;
		} else {
			String money = txje.getText().toString().trim();
			if (money.contains(".")) {
				// Example: "12.345" splits into "12" and "345", so three decimals are rejected;
				// "12." splits into one element and passes.
				String[] s = money.split("\\.");
				if (s.length == 2) {
					if (s[1].length() > 2) {
						ToastUtil.showMessage(context, "提现金额小数点后面不能超过两位");
						return false;
					}
				}
			}
			// With usabletBalance "1500.00", an amount of "1600" is refused here.
			if (Double.valueOf(money) > Double.valueOf(usabletBalance)) {
				ToastUtil.showMessage(context, "提现金额不能高于可取金额");
				txje.requestFocus();
				return false;
			}
			if (Double.valueOf(money) == 0) {
				ToastUtil.showMessage(context, "提现金额不能为0");
				txje.requestFocus();
				return false;
			}
			// The same ceiling the text watcher clamps to.
			if (Double.valueOf(money) > 99999999.99) {
				ToastUtil.showMessage(context, "提现金额不能超过亿元");
				txje.requestFocus();
				return false;
			}
			withdrawAmount = money;
		}
		txje.requestFocus();

		tpPassWord = null;
		if (!InputValidator.isNotEmpty(jymm.getText().toString().trim())) {
			ToastUtil.showMessage(context, "请输入交易密码");
			jymm.requestFocus();
			return false;
		} else {
			String ps = jymm.getText().toString().trim();
			// The password is sent Base64-encoded from the platform default charset bytes, not in
			// plain form.
			tpPassWord = new String(Base64Codec.encode(ps.getBytes()));
		}
		jymm.requestFocus();

		v_codes = null;
		if (!InputValidator.isNotEmpty(v_code.getText().toString().trim())) {
			ToastUtil.showMessage(context, "请输入验证码");
			v_code.requestFocus();
			return false;
		} else {
			v_codes = v_code.getText().toString().trim();

		}
		v_code.requestFocus();

		return true;
	}

	/**
	 * 向后台发送提现申请
	 */
	private void withdrawSubmit() {
		RequestParams params = new RequestParams(
				"https://www.lending-platform.example/service/wdzh/wdyhk/msyh/app_submitApplyOutMoney");
		// The session goes in the Cookie header, as in the other two requests.
		params.setHeader(
				"Cookie",
				"JSESSIONID="
						+ SessionManager.getInstance().getSession().getSessionId());

		// moneyType "outMoney" is the same value that get_vcode sends for the code request.
		params.addBodyParameter("moneyType", "outMoney");
		params.addBodyParameter("zzje", withdrawAmount);
		params.addBodyParameter("yzm", v_codes);
		params.addBodyParameter("jymm", tpPassWord);

		xutils_loading_dialog = LoadingDialog.create(context,
				"正在加载...", true, true, null);
		xutils_loading_dialog.show();
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				// 提现成功或者失败
				xutils_loading_dialog.dismiss();
				Result mResult = ResultParser.parse(result);
				if (mResult.isSuccess()) {

					try {
						// The result object must hold actionURL, context, transCode and secuNo. A
						// missing key throws and is caught below, leaving the user on this screen.
						JSONObject object = new JSONObject(
								mResult.getObject());
						Intent intent = new Intent(context,
								WebViewActivity.class);
						intent.putExtra("name", "取现");
						 intent.putExtra(
						 "URL",
						 object.getString("actionURL")
						 + "?context="
						 + object.getString("context")
						 + "&transCode="
						 + object.getString("transCode") + "&secuNo="
						 + object.getString("secuNo"));

						startActivity(intent);
						helper.stop();
						// The activity finishes only after WebViewActivity has been started.
						PayWithdrawActivity.this.finish();
					} catch (Exception e1) {
						e1.printStackTrace();
					}

				} else {
					// The match is on the exact server message. On a wrong password, the code and
					// password are cleared and the countdown is stopped so a new code can be
					// requested.
					if (mResult.getMsg().equals("交易密码有误")) {
						helper.stop();
						ToastUtil.showToast(context, "交易密码错误", Toast.LENGTH_LONG);
						v_code.setText("");
						jymm.setText("");

					} else {
						ToastUtil.showMessage(context, mResult.getMsg());
					}
				}
			}

			@Override
			public void onError(Throwable e, boolean isOnCallback) {
				// The dialog is not dismissed here; onFinished runs after success, error or cancel
				// and does that.
				showToast("请求失败,请检查网络是否可用");
			}

			@Override
			public void onCancelled(CancelledException cex) {
				xutils_loading_dialog.dismiss();
			}

			@Override
			public void onFinished() {
				xutils_loading_dialog.dismiss();
			}
		});
	}

	private void loadAccountInfo() {
		RequestParams params = new RequestParams(
				"https://www.lending-platform.example/service/wdzh/wdyhk/msyh/app_applyOutMoney");
		params.setHeader(
				"Cookie",
				"JSESSIONID="
						+ SessionManager.getInstance().getSession().getSessionId());
		accountDialog = LoadingDialog.create(context,
				"正在加载...", true, true, null);

		accountDialog.show();
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {

				accountDialog.dismiss();
				Result mResult = ResultParser.parse(result);
				// On a failed result nothing is shown and the balance stays "0".
				if (mResult.isSuccess()) {
					try {
						JSONObject ans = new JSONObject(mResult.getObject());
						ImageUtil.setBankLogo(context, bank_icon, bank_name,
								ans.getString("YHDM"));
						ImageUtil.maskNumber(context, card_code,
								ans.getString("YHZH"));
						// The raw string is kept for numeric comparison, while the view gets the
						// thousands-formatted form.
						usabletBalance = ans.getString("KQZJ");
						used_cash.setText(NumberFormatUtil
								.formatWithThousandsFromString(ans
										.getString("KQZJ")));

						// The sxf value is shown in the adminpage view.
						adminpage.setText(NumberFormatUtil
								.formatWithThousandsFromString(ans
										.getString("sxf")));

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onError(Throwable e, boolean isOnCallback) {

				showToast("请求失败,请检查网络是否可用");
			}

			@Override
			public void onCancelled(CancelledException cex) {

				accountDialog.dismiss();

			}

			@Override
			public void onFinished() {
				accountDialog.dismiss();
			}
		});
	}

	/**
	 * 获取验证码
	 */
	private void get_vcode() {
		RequestParams params = new RequestParams(
				"https://www.lending-platform.example/service/wdzh/wdyhk/msyh/sendVcode");
		params.setHeader(
				"Cookie",
				"JSESSIONID="
						+ SessionManager.getInstance().getSession().getSessionId());
		params.addBodyParameter("moneyType", "outMoney");
		xutils_loading_dialog = LoadingDialog.create(context,
				"正在加载...", true, true, null);
		xutils_loading_dialog.show();
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				xutils_loading_dialog.dismiss();
				Result mResult = ResultParser.parse(result);
				if (mResult.isSuccess()) {
					// The countdown starts only once the server confirms the code was sent.
					helper.start();
					try {
						JSONObject object = new JSONObject(
								mResult.getObject());
						ToastUtil.showMessage(context, "已向"
								+ object.getString("showPhone") + "发送验证码！");
					} catch (Exception e1) {
						e1.printStackTrace();
					}

				} else {
					ToastUtil.showMessage(context, mResult.getMsg());
				}
			}

			@Override
			public void onError(Throwable e, boolean isOnCallback) {

				showToast("请求失败,请检查网络是否可用");

			}

			@Override
			public void onCancelled(CancelledException cex) {
				xutils_loading_dialog.dismiss();
			}

			@Override
			public void onFinished() {
				xutils_loading_dialog.dismiss();

			}
		});
	}

	// 初始化UI
	protected void initUI() {
		title_old = (TextView) findViewById(R.id.title_old);
		title_old.setText(R.string.withdraw);
		back = (ImageView) findViewById(R.id.back);
		back.setVisibility(View.VISIBLE);
		bank_icon = (ImageView) findViewById(R.id.bank_icon);
		btn_code = (Button) findViewById(R.id.draw_vcode);
		// The helper drives btn_code's countdown state.
		helper = new CaptchaButtonHelper(btn_code, this);
		chn_txje = (TextView) findViewById(R.id.chnword);
		// Initial text, matching what the watcher shows for an empty amount.
		chn_txje.setText("零元整");
		btn_confirm = (Button) findViewById(R.id.with_confirm);
		txje = (EditText) findViewById(R.id.txje);
		bank_name = (TextView) findViewById(R.id.yhmc);
		card_code = (TextView) findViewById(R.id.kahao);

		adminpage = (TextView) findViewById(R.id.sxf);
		used_cash = (TextView) findViewById(R.id.kyye);
		jymm = (EditText) findViewById(R.id.jymm_draw);
		v_code = (EditText) findViewById(R.id.v_code);
		tv_wjmm = (TextView) findViewById(R.id.tv_wjmm);
	}

	// 设置监听器
	protected void setListener() {
		back.setOnClickListener(this);
		btn_confirm.setOnClickListener(this);
		btn_code.setOnClickListener(this);
		tv_wjmm.setOnClickListener(this);

		// 监听
		txje.addTextChangedListener(new TextWatcher() {

			/**
			 * 编辑框内容改变之后的回调方法
			 */
			@Override
			public void afterTextChanged(Editable s) {

				String money = txje.getText().toString().trim();
				if (!InputValidator.isNotEmpty(money) || ".".equals(money)) {
					chn_txje.setText("零元整");
				} else if (money.contains(".")
						&& money.substring(money.indexOf("."), money.length()).length() > 3) {
					txje.setText(money.substring(0, money.length() - 1));
					txje.setSelection(txje.getText().toString().length());

				} else {
					double md = Double.valueOf(money);
					// Inside the range, only chn_txje is cleared.
					if (md < 99999999.99 && md > -99999999.99) {
						chn_txje.setText("");

					} else {
						// An amount above the ceiling, e.g. 123456789, is replaced with
						// "99999999.99". The re-entered watcher then sees md equal to the ceiling
						// and does nothing, which ends the recursion.
						if (md != 99999999.99) {
							txje.setText("99999999.99");
							chn_txje.setText("");
						}

					}
				}
			}

			/**
			 * 编辑框内容改变之前的回调方法
			 */
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			/**
			 * 编辑框内容改变的时候会执行该方法
			 */
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}
		});

	}

	// 取款
	public void attemptWithdraw() {
		// Nothing is sent unless every field passes.
		if (validateInput()) {
			withdrawSubmit();
		}
	}

	@Override
	public void onBackPressed() {
		// The countdown is stopped before the default back handling closes the screen.
		helper.stop();
		super.onBackPressed();
	}
}
