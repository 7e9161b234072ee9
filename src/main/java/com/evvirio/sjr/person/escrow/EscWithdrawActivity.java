/*
 * Runs a withdrawal screen that moves money from the fund account to the user's bound bank card
 * through three POST calls, each carrying the session id as a JSESSIONID cookie. On creation it
 * requests the account and bank details, which fill the bank logo, masked card number, available
 * balance and the accountInfo bundle. The code button asks the server to send a verification code
 * and starts the button countdown on success. Confirm runs checkInput, which validates the form
 * and stores the amount, code and encoded passwords in fields. submitWithdraw then posts those
 * fields with the stored account data, and on success hands the application number to
 * SelFundService and closes.
 */
package com.evvirio.sjr.person.escrow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.SelResult;
import com.evvirio.sjr.person.safe.DealResetActivity;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.Base64Codec;
import com.evvirio.sjr.util.CaptchaButtonHelper;
import com.evvirio.sjr.util.ImageUtil;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.LoadingDialog;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.SelFundService;
import com.evvirio.sjr.util.ToastUtil;

import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 提现
 */
public class EscWithdrawActivity extends BaseActivity implements
		OnClickListener {
	// 标题
	private TextView titleText;
	// 返回
	private ImageView backIcon;
	// 银行图标
	private ImageView bankIcon;
	// 中文金额
	private TextView chineseAmountText;
	// 确认
	private Button confirmButton;
	private Button vcodeButton;
	// 提现金额
	private EditText amountEdit;
	/**
	 * Bank name, card number and available balance are filled only by the account-info response;
	 * forgotPwdText opens the trade-password reset screen.
	 */
	private TextView forgotPwdText, bankNameText, bankCardText,
			availableBalanceText;
	private EditText tradePwdEdit, verifyCodeEdit, bankPwdEdit;
	private RelativeLayout bankPwdLayout;
	/**
	 * initDialog belongs to the account-info load; requestDialog is reassigned by each code
	 * request and each submission.
	 */
	private LoadingDialog initDialog,requestDialog;
	// 可用资金
	private String availableBalance = "0";
	/**
	 * Filled by loadAccountInfo with the keys submitWithdraw sends; until then Bundle.getString
	 * returns null for each of them.
	 */
	private Bundle accountInfo = new Bundle();
	// 是否需要预留银行密码
	private boolean bankPwdRequired = false;
	/**
	 * Set to the activity in onCreate before any request starts, because every callback uses it
	 * for toasts.
	 */
	private Context context;
	private CaptchaButtonHelper vcodeCountdown;
	/**
	 * Written by checkInput and read by submitWithdraw; each is reset to null at the start of its
	 * own check, so values from an earlier attempt are cleared before revalidation.
	 */
	private String withdrawAmount, verifyCode, tradePwd,bankPwd;

	/**
	 * Checks amount, bank password, trade password and code in that order, stopping at the first
	 * failure with a toast; returns true only after withdrawAmount, tradePwd and verifyCode are
	 * set.
	 */
	private boolean checkInput() {
		withdrawAmount = null;
		if (!InputValidator.isNotEmpty(amountEdit.getText().toString().trim())) {
			ToastUtil.showMessage(context, "请输入提现金额");
			amountEdit.requestFocus();
			return false;
		} else {
			String amount = amountEdit.getText().toString().trim();
			// "12.345" splits to ["12","345"] and is rejected; "12." splits to just ["12"], skips
			// this test and is parsed later as 12.0.
			if (amount.contains(".")) {
				String[] strings = amount.split("\\.");
				if (strings.length == 2) {
					if (strings[1].length() > 2) {
						ToastUtil.showMessage(context, "提现金额小数点后面不能超过两位");
						return false;
					}
				}
			}
			// availableBalance stays "0" until loadAccountInfo succeeds, so until then every
			// positive amount is rejected here. A lone "." is taken as 0.
			if (".".equals(amount)) amount = "0";
			// The balance test runs before the zero test, so "0" against a balance of "0" passes
			// here and is stopped by the next check; with a balance of "1500.00", "2000" stops
			// here.
			if (Double.valueOf(amount)>Double.valueOf(availableBalance)) {
				ToastUtil.showMessage(context, "提现金额不能高于可取金额");
				amountEdit.requestFocus();
				return false;
			}
			
			if (Double.valueOf(amount)==0) {
				ToastUtil.showMessage(context, "提现金额不能为0");
				amountEdit.requestFocus();
				return false;
			}
			
			// This limit matches the watcher's cap of 99999999.99.
			if (Double.valueOf(amount)>99999999.99) {
				ToastUtil.showMessage(context, "提现金额不能超过亿元");
				amountEdit.requestFocus();
				return false;
			}
			withdrawAmount = amount;
			amountEdit.requestFocus();
		}
		
		
		bankPwd = null;
		// bankPwd stays null unless bankPwdRequired is set, and that null is what submitWithdraw
		// posts as yhmm.
		if (bankPwdRequired) {
			String bankPwdString = bankPwdEdit.getText().toString().trim();
			if (InputValidator.isEmpty(bankPwdString)) {
				ToastUtil.showMessage(context, "请输入银行密码");
				tradePwdEdit.requestFocus();
				return false;
			}
			// Both passwords are sent as the Base64Codec output of the trimmed text's
			// default-charset bytes, not as typed.
			bankPwd = new String(Base64Codec.encode(bankPwdString.getBytes()));
		}
		tradePwd = null;
		if (!InputValidator.isNotEmpty(tradePwdEdit.getText().toString().trim())) {
			ToastUtil.showMessage(context, "请输入交易密码");
			tradePwdEdit.requestFocus();
			return false;
		} else {
			String pwd = tradePwdEdit.getText().toString().trim();
			tradePwd = new String(Base64Codec.encode(pwd.getBytes()));
			tradePwdEdit.requestFocus();
		}

		verifyCode = null;
		if (!InputValidator
				.isNotEmpty(verifyCodeEdit.getText().toString().trim())) {
			ToastUtil.showMessage(context, "请输入验证码");
			verifyCodeEdit.requestFocus();
			return false;
		} else {
			verifyCode = verifyCodeEdit.getText().toString().trim();
			verifyCodeEdit.requestFocus();
		}
		return true;
	}

	// 提交提现申请
	private void submitWithdraw() {

		// Every value comes from checkInput's fields or from accountInfo, so this must run only
		// after a passing checkInput and a completed account load; jgdm is the empty string stored
		// by loadAccountInfo.
		RequestParams params = new RequestParams(
				"https://www.exchange-host.example/app/zjgl/index/transAccount/applyOutMoneySubmit");
		params.setHeader("Cookie", "JSESSIONID="
				+ SessionManager.getInstance().getSession().getSessionId());

		params.addBodyParameter("yhmm",bankPwd);
		params.addBodyParameter("zjzh", accountInfo.getString("zjzh"));
		params.addBodyParameter("bz", accountInfo.getString("bz"));
		params.addBodyParameter("yhdm", accountInfo.getString("yhdm"));
		params.addBodyParameter("yhzh", accountInfo.getString("yhzh"));
		params.addBodyParameter("zzje", withdrawAmount);
		params.addBodyParameter("yzm", verifyCode);
		params.addBodyParameter("jymm", tradePwd);
		params.addBodyParameter("jgdm", accountInfo.getString("jgdm"));

		requestDialog = LoadingDialog.create(this, "正在加载...", true, true, null);
		requestDialog.show();
		
		// Captured so this callback closes its own dialog even if requestDialog is replaced by a
		// later code request before the response arrives.
		final LoadingDialog dialog = requestDialog;
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException e) {
				dialog.dismiss();
			}

			@Override
			public void onError(Throwable e, boolean isOnCallback) {
				// The dialog is closed by onFinished, not here.
				showToast("请求失败,请检查网络是否可用");
			}

			@Override
			public void onFinished() {
				dialog.dismiss();
			}

			@Override
			public void onSuccess(String s) {
				
				dialog.dismiss();
				Result result = ResultParser.parse(s);
				if (!result.isSuccess()) {
					// Only the exact server message "交易密码有误" stops the countdown and clears the
					// code and trade password so both must be entered again; any other failure
					// just shows the server message.
					if (result.getMsg().equals("交易密码有误")) {
						vcodeCountdown.stop();
						ToastUtil.showToast(context, "交易密码错误", Toast.LENGTH_LONG);
						verifyCodeEdit.setText("");
						tradePwdEdit.setText("");
					} else {
						ToastUtil.showMessage(context, result.getMsg());
					}
				} else {
					ToastUtil.showToast(context, "提现申请成功，正在审核，请稍等...",
							Toast.LENGTH_LONG);
					// The response object must contain FID_SQH; if parsing fails the exception is
					// only printed, so the success toast has shown but no service starts and the
					// screen stays open.
					try {
						String id = new JSONObject(result.getObject())
								.getString("FID_SQH");
						Intent intent = new Intent(EscWithdrawActivity.this,
								SelFundService.class);
						SelResult res = new SelResult(id, SelResult.WITHDRAW);
						intent.putExtra("selResult", res);
						startService(intent);
						vcodeCountdown.stop();
						finish();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			}
		});

	}

	// 加载账户信息
	private void loadAccountInfo() {

		// Reads the bound bank card and available funds; a failed response only shows the server
		// message, and no retry is made here.
		RequestParams params = new RequestParams(
				"https://www.exchange-host.example/app/zjgl/index/transAccount/applySaveAndOutMoneyIndex");
		params.setHeader("Cookie", "JSESSIONID="
				+ SessionManager.getInstance().getSession().getSessionId());
		initDialog = LoadingDialog.create(this, "正在加载...", true, true, null);
		initDialog.show();
		
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException e) {
				initDialog.dismiss();
			}

			@Override
			public void onError(Throwable e, boolean isOnCallback) {
				showToast("请求失败,请检查网络是否可用");
			}

			@Override
			public void onFinished() {
				initDialog.dismiss();
			}

			@Override
			public void onSuccess(String s) {
				initDialog.dismiss();
				Result result = ResultParser.parse(s);
				if (!result.isSuccess()) {
					ToastUtil.showMessage(context, result.getMsg());
				} else {
					try {
						// The "无记录" toasts do not return, so an empty or "[]" object goes on to
						// the JSONObject constructor, which throws, and the catch leaves
						// accountInfo and availableBalance unchanged.
						if (result.getObject().equals(""))
							ToastUtil.showMessage(context, "无记录");
						else if (result.getObject().equals("[]"))
							ToastUtil.showMessage(context, "无记录");
						JSONObject object = new JSONObject(result.getObject());
						JSONObject bankInfoResult = new JSONObject(object
								.getString("bankInfoResult"));
						JSONObject zjzhResultBean = new JSONObject(object
								.getString("zjzhResultBean"));
						ImageUtil.setBankLogo(context, bankIcon, bankNameText,
								bankInfoResult.getString("FID_YHDM"));
						ImageUtil.maskNumber(context, bankCardText,
								bankInfoResult.getString("FID_YHZH"));
						// On a partial response, order decides what survives: the logo, card and
						// balance are shown and availableBalance set before accountInfo is filled,
						// so a missing FID_BZ or FID_ZJZH leaves a usable balance but null request
						// fields.
						availableBalanceText.setText(NumberFormatUtil
								.formatWithThousandsFromString(zjzhResultBean
										.getString("FID_KQZJ")));
						if (zjzhResultBean.getString("FID_KQZJ") == null)
							availableBalance = "0.00";
						else
							availableBalance = zjzhResultBean
									.getString("FID_KQZJ");

						accountInfo.putString("bz",
								bankInfoResult.getString("FID_BZ"));
						accountInfo.putString("zjzh",
								bankInfoResult.getString("FID_ZJZH"));
						// Spaces are stripped from the card number sent in the request, while
						// maskNumber above received the raw value.
						accountInfo.putString("yhzh",
								bankInfoResult.getString("FID_YHZH").replace(
										" ", ""));
						accountInfo.putString("yhdm",
								bankInfoResult.getString("FID_YHDM"));
						// yhmc receives the bank code FID_YHDM, the same value as yhdm.
						accountInfo.putString("yhmc",
								bankInfoResult.getString("FID_YHDM"));
						accountInfo.putString("kyye",
								zjzhResultBean.getString("FID_KQZJ"));
						accountInfo.putString("jgdm", "");

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	// 短信验证码
	private void sendVerifyCode() {
		RequestParams params = new RequestParams(
				"https://www.exchange-host.example/app/zjgl/index/sendVcode");
		params.setHeader("Cookie", "JSESSIONID="
				+ SessionManager.getInstance().getSession().getSessionId());
		
		requestDialog = LoadingDialog.create(this, "正在加载...", true, true, null);
		requestDialog.show();
		final LoadingDialog dialog = requestDialog;
		x.http().post(params, new CommonCallback<String>() {
			
			@Override
			public void onCancelled(CancelledException e) {
				dialog.dismiss();
			}
			
			@Override
			public void onError(Throwable e, boolean isOnCallback) {
				showToast("请求失败,请检查网络是否可用");
			}
			@Override
			public void onFinished() {
				dialog.dismiss();
			}
			
			@Override
			public void onSuccess(String s) {
				
				dialog.dismiss();
				Result result = ResultParser.parse(s);
				if (!result.isSuccess()) {
					ToastUtil.showMessage(context, result.getMsg());
				} else {
					// The countdown starts before showPhone is read, so a missing phone field only
					// loses the toast.
					vcodeCountdown.start();
					try {
						JSONObject object = new JSONObject(result.getObject());
						ToastUtil.showMessage(context,
								"已向" + object.getString("showPhone") + "发送验证码！");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});

	}

	@Override
	protected void initViews() {
		titleText = (TextView) findViewById(R.id.title_old);
		titleText.setText(R.string.withdraw);

		backIcon = (ImageView) findViewById(R.id.back);
		backIcon.setVisibility(View.VISIBLE);
		bankIcon = (ImageView) findViewById(R.id.bank_icon);
		vcodeButton = (Button) findViewById(R.id.draw_vcode);
		// The countdown is stopped on the back icon, the back key, a successful submit and a wrong
		// trade password.
		vcodeCountdown = new CaptchaButtonHelper(vcodeButton, this);

		chineseAmountText = (TextView) findViewById(R.id.chnword);
		// "零元整" appears only while the amount is empty; the watcher blanks this text for any
		// non-empty input.
		chineseAmountText.setText("零元整");
		confirmButton = (Button) findViewById(R.id.with_confirm);

		amountEdit = (EditText) findViewById(R.id.txje);
		bankNameText = (TextView) findViewById(R.id.yhmc);
		bankCardText = (TextView) findViewById(R.id.kahao);
		availableBalanceText = (TextView) findViewById(R.id.kyye);

		tradePwdEdit = (EditText) findViewById(R.id.jymm_draw);
		verifyCodeEdit = (EditText) findViewById(R.id.v_code);
		forgotPwdText = (TextView) findViewById(R.id.tv_wjmm);
		bankPwdLayout = (RelativeLayout) findViewById(R.id.rl_bankpwd);
		bankPwdEdit = (EditText) findViewById(R.id.yhmm_rech);

	}

	@Override
	protected void initListeners() {
		backIcon.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		vcodeButton.setOnClickListener(this);
		forgotPwdText.setOnClickListener(this);

		amountEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// For more than two decimals the last character is dropped and the method returns;
				// setText reruns this watcher, so a pasted "12.3456" shrinks to "12.345" then
				// "12.34", with the cursor moved to the end each time.
				String amount = amountEdit.getText().toString().trim();
				if (!InputValidator.isNotEmpty(amount)) {
					chineseAmountText.setText("零元整");
				} else {
					// 小数点后最多保留两位
					if (amount.contains(".")) {
						String sub_string = amount.substring(
								amount.indexOf("."), amount.length());
						if (sub_string.length() > 3) {
							amountEdit.setText(amount.substring(0,
									amount.length() - 1));
							amountEdit.setSelection(amountEdit.getText()
									.toString().length());
							return;
						}
					}
					double newAmount;
					try {
						newAmount = Double.valueOf(amount);
					} catch (NumberFormatException e) {
						// Text that does not parse, such as "-", blanks the Chinese amount and
						// leaves the input as typed.
						chineseAmountText.setText("");
						return;
					}

					// Values at or beyond plus or minus 99999999.99 are replaced by "99999999.99",
					// so "123456789" and "-100000000" both become the positive cap; the rerun sees
					// exactly the cap and changes nothing.
					if ((newAmount >= 99999999.99)
							|| (newAmount <= -99999999.99)) {
						if (newAmount != 99999999.99) {
							amountEdit.setText("99999999.99");
							chineseAmountText.setText("");
						}
					} else
						chineseAmountText.setText("");
				}
			}
		});
	}

	/**
	 * 提现
	 */
	public void confirmWithdraw() {
		// Validation fills the fields that submitWithdraw reads, so the two calls must stay in
		// this order.
		if (checkInput()) {
			submitWithdraw();
		}
	}

	@Override
	public void onBackPressed() {
		// Stops the code countdown before leaving, as the back icon does.
		vcodeCountdown.stop();
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id for the four views given this listener in initListeners; other ids
		// do nothing.
		switch (v.getId()) {
		case R.id.back:
			vcodeCountdown.stop();
			finish();
			break;
		case R.id.tv_wjmm:
			this.navigateTo(DealResetActivity.class);
			break;

		case R.id.draw_vcode:
			sendVerifyCode();
			break;

		case R.id.with_confirm:
			confirmWithdraw();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		setContentView(R.layout.activity_escwithdraw);

		// The request starts before initViews binds the views its callbacks use; this holds
		// because the response is delivered on the main thread only after onCreate has returned.
		loadAccountInfo();
		initViews();
		initListeners();
	}

}
