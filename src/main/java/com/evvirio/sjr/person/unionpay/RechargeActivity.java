/*
 * An Android screen that submits a recharge request. onCreate first posts a query for the linked
 * bank and fund account, then binds views and sets listeners. The query fills the bank labels and
 * the accountInfo bundle. The verification button asks the server to text a code and starts a
 * countdown. The confirm button runs validateInput, which stores the amount, the Base64-encoded
 * transaction password and the code in fields. submitRecharge then posts those fields with
 * accountInfo and the session cookie. The activity finishes when the server reports success.
 */
package com.evvirio.sjr.person.unionpay;

import android.content.Context;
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

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//充值

public class RechargeActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Set in onCreate to this activity and used for dialogs and toasts inside the network
	 * callbacks.
	 */
	private Context context;

	/**
	 * Each request has its own dialog, so overlapping requests close only their own spinner in
	 * onCancelled or onFinished.
	 */
	private LoadingDialog submitDialog;
	private LoadingDialog vcodeDialog;
	private LoadingDialog loadAccountDialog;
	/**
	 * 用户银行卡交易密码
	 */

	private String upaypwds;
	/**
	 * 充值金额
	 */

	private String amount;

	/**
	 * 验证码
	 */
	private String vcode;
	/**
	 * The amount, transaction-password and SMS-code inputs that validateInput reads.
	 */
	private EditText rech_czje, jymmEdit, r_code;
	/**
	 * 交易密码
	 */
	private String dealpwd;

	/** 账户信息 */
	private Bundle accountInfo = new Bundle();

	private TextView yhmc, kahao, kyye;
	private ImageView bankIcon;
	// 头部
	private TextView title;
	private ImageView left_btn;
	/**
	 * Created in setListeners around the verification button. It is started by a successful code
	 * send and stopped on back, on the back icon, and on a wrong-password reply.
	 */
	private CaptchaButtonHelper vcodeTimer; // 获取短信验证码倒计时

	private TextView chnword_re;
	private Button confirm_btn;
	private Button rech_v;
	private TextView tv_wjmm;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = RechargeActivity.this;
		setContentView(R.layout.activity_recharge);

		// 获取账户信息
		loadAccountInfo();
		//绑定组件
		bindViews();

		//监听
		setListeners();
	}

	/**
	 * The checks run in order: amount, then password, then code. It stops at the first failure
	 * with a toast and focus on that field. It returns true only when amount, dealpwd and vcode
	 * have all been stored for submitRecharge.
	 */
	private boolean validateInput() {
		// Each field is reset to null before it is checked, so a failed validation never leaves an
		// earlier value behind for submitRecharge.
		amount = null;

		// 如果充值金额为空
		if (!InputValidator.isNotEmpty(rech_czje.getText().toString().trim()) || ".".equals(rech_czje.getText().toString().trim())) {
			ToastUtil.showMessage(context, "请输入充值金额");
			rech_czje.requestFocus();
			return false;
		}else {

			// The decimal check splits on the dot. For example, "12.345" gives ["12","345"]; the
			// part after the dot has 3 digits, so it is rejected. "12.5" passes.
			String amount = rech_czje.getText().toString().trim();
			if (amount.contains(".")) {
				String[] strs = amount.split("\\.");
				if (strs.length == 2 && strs[1].length() > 2) {
					ToastUtil.showMessage(context, "充值金额小数点后面不能超过两位");
					return false;
				}
			}
			// This compares numerically, so "0", "0.0" and "0.00" are all refused. Anything above
			// 99999999.99 is refused on the next branch.
			if (Double.valueOf(amount) == 0) {
				ToastUtil.showMessage(context, "充值金额不能为0");
				rech_czje.requestFocus();
				return false;
			} else if (Double.valueOf(amount) > 99999999.99) {
				ToastUtil.showMessage(context, "充值金额不能超过亿元");
				rech_czje.requestFocus();
				return false;
			} else {
				this.amount = amount;
			}


		}
		rech_czje.requestFocus();

		// 如果交易密码为空
		dealpwd= null;
		if (InputValidator.isBlank(jymmEdit)) {
			ToastUtil.showMessage(context, "请输入交易密码");
			jymmEdit.requestFocus();
			return false;
		}else {
			String dealpwd = jymmEdit.getText().toString().trim();
			// Only the Base64 form of the trimmed password's bytes (default charset) is kept; this
			// is what gets sent as jymm.
			this.dealpwd = new String(Base64Codec.encode(dealpwd.getBytes()));
		}
		jymmEdit.requestFocus();

		// 如果验证码为空
		vcode=null;
		if (InputValidator.isBlank(r_code)) {
			ToastUtil.showMessage(context, "请输入验证码");
			r_code.requestFocus();
			return false;
		}else {
			vcode = r_code.getText().toString().trim();
		}
		r_code.requestFocus();
		return true;
	}
	/**
	 * This posts to the account-index endpoint. On success it fills the bank logo and name, the
	 * masked card number and the formatted available balance, and copies the account keys into
	 * accountInfo. It is called before bindViews, so it relies on the response arriving after
	 * onCreate has bound the views.
	 */
	private void loadAccountInfo() {
		String url = "https://www.host.example/app/zjgl/index/transAccount/applySaveAndOutMoneyIndex";
		
		RequestParams params = new RequestParams(url);
		// The server ties the request to the logged-in user through the JSESSIONID cookie taken
		// from SessionManager. The other two requests send the same cookie.
		params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
		
		loadAccountDialog = LoadingDialog.create(context, "正在加载...", true, true,
				null);
		loadAccountDialog.show();
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				loadAccountDialog.dismiss();
				Result r = ResultParser.parse(result);
				if (!r.isSuccess()) {
					ToastUtil.showMessage(context, r.getMsg());

				} else {
					try{
						// An empty string or "[]" payload only shows "无记录"; the code then carries
						// on to parse it.
						if (r.getObject().equals("")) {
							ToastUtil.showMessage(context, "无记录");
						} else if (r.getObject().equals("[]")) {
							ToastUtil.showMessage(context, "无记录");
						}
						// Parsing continues after the "无记录" toasts. A non-object payload or a
						// missing key ends in the catch below, leaving the labels and accountInfo
						// only partly filled. submitRecharge sends whatever keys were stored.
						JSONObject data = new JSONObject(r.getObject());
						JSONObject info = new JSONObject(data.getString("bankInfoResult"));
						JSONObject fundAccount = new JSONObject(data.getString("zjzhResultBean"));

						ImageUtil.setBankLogo(context, bankIcon, yhmc, info.getString("FID_YHDM"));
						ImageUtil.maskNumber(context, kahao, info.getString("FID_YHZH"));
						kyye.setText(NumberFormatUtil.formatWithThousandsFromString(fundAccount.getString("FID_KQZJ")));

						// 查询后插入账户的FID_BZ,FID_ZJZH,FID_YHZH,FID_YHDM到bundle中
						accountInfo.putString("bz", info.getString("FID_BZ"));
						accountInfo.putString("zjzh", info.getString("FID_ZJZH"));
						// The card number is stored with its spaces removed. The label above shows
						// the masked form.
						accountInfo.putString("yhzh", info.getString("FID_YHZH")
								.replace(" ", ""));
						accountInfo.putString("yhdm", info.getString("FID_YHDM"));
						accountInfo.putString("yhmc", info.getString("FID_YHDM"));
						accountInfo.putString("kyye", fundAccount.getString("FID_KQZJ"));

						accountInfo.putString("jgdm", info.getString("FID_JGDM"));
					}
					catch (Exception e){
						e.printStackTrace();
						ToastUtil.showMessage(context, "账户信息加载失败");
					}
				}

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Only a toast is shown here; the dialog is closed in onFinished.
				showToast("请求失败,请检查网络是否可用");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				loadAccountDialog.dismiss();
			}

			@Override
			public void onFinished() {
				loadAccountDialog.dismiss();
			}
		});
		
	}

	/**
	 * This asks the server to send an SMS code for the session user. Only a successful result
	 * starts the countdown and reports the masked phone number.
	 */
	private void sendVcode() {

		String url = "https://www.host.example/app/zjgl/index/sendVcode";
		
		RequestParams rp = new RequestParams(url);
		rp.setHeader("Cookie","JSESSIONID="+SessionManager.getInstance().getSession().getSessionId());
		vcodeDialog = LoadingDialog.create(context, "正在加载...", true, true,
					null);
		vcodeDialog.show();
		x.http().post(rp, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String json) {
				vcodeDialog.dismiss();

				Result result = ResultParser.parse(json);
				if (!result.isSuccess()) {
					ToastUtil.showMessage(context, result.getMsg());
				} else {
					// The countdown starts before showPhone is parsed. A payload that cannot be
					// parsed therefore still leaves the button counting down and only logs the
					// exception.
					vcodeTimer.start();
					try {
						JSONObject data = new JSONObject(result.getObject());
						ToastUtil.showMessage(context, "已向"+data.getString("showPhone")+"发送验证码！");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				showToast("请求失败,请检查网络是否可用");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				vcodeDialog.dismiss();
			}

			@Override
			public void onFinished() {
				vcodeDialog.dismiss();
			}
		});
	}

	/**
	 * This posts the amount, code and encoded password together with the zjzh, bz, yhdm, yhzh and
	 * jgdm values stored by loadAccountInfo. A key that was never stored is read from the bundle
	 * as null.
	 */
	private void submitRecharge() {
		String url = "https://www.host.example/app/zjgl/index/transAccount/applySaveMoneySubmit";
		
		RequestParams rp = new RequestParams(url);
		rp.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
		rp.addBodyParameter("yhmm", upaypwds);
		rp.addBodyParameter("zjzh", accountInfo.getString("zjzh"));
		rp.addBodyParameter("bz", accountInfo.getString("bz")); // 币种
		rp.addBodyParameter("yhdm", accountInfo.getString("yhdm"));
		rp.addBodyParameter("yhzh", accountInfo.getString("yhzh"));
		rp.addBodyParameter("zzje", amount);
		rp.addBodyParameter("yzm", vcode);
		rp.addBodyParameter("jymm", dealpwd);
		rp.addBodyParameter("jgdm", accountInfo.getString("jgdm"));

		submitDialog = LoadingDialog.create(context, "正在加载...", true, true,
				null);
		submitDialog.show();

		x.http().post(rp, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				submitDialog.dismiss();

				Result r = ResultParser.parse(result);
				if (!r.isSuccess()) {
					// The server message is matched exactly. On "交易密码有误" the countdown is stopped
					// and the code and password fields are cleared, so the user must request a new
					// code. Any other failure message is shown as-is.
					if(r.getMsg().equals("交易密码有误")){
						vcodeTimer.stop();
						ToastUtil.showToast(context, "交易密码错误", Toast.LENGTH_LONG);
						r_code.setText("");
						jymmEdit.setText("");
					}else {
						ToastUtil.showMessage(context, r.getMsg());
					}
				} else {
					ToastUtil.showMessage(context, "充值申请成功");
					// The screen closes only after the server confirms the application.
					finish();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				showToast("请求失败,请检查网络是否可用");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				submitDialog.dismiss();
			}

			@Override
			public void onFinished() {
				submitDialog.dismiss();
			}
		});
	}

	protected void bindViews() {
		title = (TextView) findViewById(R.id.title_old);
		title.setText(R.string.recharge);

		left_btn = (ImageView) findViewById(R.id.back);
		left_btn.setVisibility(View.VISIBLE);


		bankIcon = (ImageView) findViewById(R.id.bank_icon);
		chnword_re = (TextView) findViewById(R.id.chnword_re);
		chnword_re.setText("零元整");
		confirm_btn = (Button) findViewById(R.id.rech_confirm);// 确定
		rech_v = (Button) findViewById(R.id.rech_vcode);// 验证码

		rech_czje = (EditText) findViewById(R.id.czje);// 充值金额


		jymmEdit = (EditText) findViewById(R.id.jymm_rech);
		r_code = (EditText) findViewById(R.id.r_code);

		yhmc = (TextView) findViewById(R.id.yhmc);
		kahao = (TextView) findViewById(R.id.kahao);
		kyye = (TextView) findViewById(R.id.kyye);
		tv_wjmm = (TextView) findViewById(R.id.tv_wjmm);


	}

	protected void setListeners() {
		left_btn.setOnClickListener(this);
		confirm_btn.setOnClickListener(this);
		rech_v.setOnClickListener(this);
		tv_wjmm.setOnClickListener(this);
		// Built after the button listener is set; it is passed this activity.
		vcodeTimer = new CaptchaButtonHelper(rech_v, this); // 获取短信验证码倒计时

		// 输入充值金额监听

		rech_czje.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// This runs after every edit of the amount. Any non-empty text clears the
				// capital-amount label, which reads "零元整" only while the field is empty.
				String amountText = rech_czje.getText().toString().trim();
				if (!InputValidator.isNotEmpty(amountText)) {
					chnword_re.setText("零元整");
				} else {
					if (amountText.contains(".")) {
						String str = amountText.substring(amountText.indexOf("."),
								amountText.length());
						// The substring from the dot includes the dot. For "12.345" it is ".345",
						// length 4, so the last character is dropped. setText to "12.34" re-enters
						// this watcher, which then passes. The cursor is moved to the end.
						if (str.length() > 3) {
							rech_czje.setText(amountText.substring(0,
									amountText.length() - 1));
							rech_czje.setSelection(rech_czje.getText()
									.toString().length());
							return;
						}
					}

					double czje;
					try {
						// Text that is not a number, such as "-" or "1.2.", clears the label and
						// leaves the text as typed.
						czje = Double.valueOf(amountText);
					} catch (NumberFormatException e) {
						chnword_re.setText("");
						return;
					}
					// This clamps values outside the range. "123456789" becomes "99999999.99". The
					// re-entered call sees exactly the maximum and returns without setting it
					// again, which keeps the watcher from looping.
					if (!(czje < 99999999.99 && czje > -99999999.99)) {
						if (czje == 99999999.99)// 最大值
							return;

						rech_czje.setText("99999999.99");
						chnword_re.setText("");
						return;
					} else {
						chnword_re.setText("");// 清空大写结果

					}

				}
			}

		});

	}

	/**
	 * This is called from the confirm button; nothing is sent unless every field passes.
	 */
	public void submitIfValid() {
		if (validateInput()) {
			submitRecharge();
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The countdown is stopped after the activity starts finishing.
		vcodeTimer.stop();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_wjmm:
				navigateTo(DealResetActivity.class);
				break;
			case R.id.rech_vcode:
				sendVcode();
				break;
			case R.id.rech_confirm:
				submitIfValid();
				break;
			case R.id.back:
				// The back icon stops the countdown before closing, the same as the system back
				// key.
				vcodeTimer.stop();
				finish();
				break;
		}

	}

}
