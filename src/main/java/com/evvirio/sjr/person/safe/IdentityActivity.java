/*
 * Runs the real-name verification form, which collects a name, gender, ID number, province and
 * optional city, a trading password typed twice, an SMS code and an agreement check, and posts
 * them with the session cookie. Right after the listeners are bound, a notice dialog appears whose
 * button closes the screen. Province and city come back from picker screens through
 * onActivityResult, which also sets the ID category sent as zjlb. isInputOk copies the checked
 * values into fields that requestData then sends. On success the success screen opens and a
 * MessageEvent.SMRZ is posted on EventBus.
 */
package com.evvirio.sjr.person.safe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.City;
import com.evvirio.sjr.bean.MessageEvent;
import com.evvirio.sjr.bean.Province;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.Base64Codec;
import com.evvirio.sjr.util.CaptchaButtonHelper;
import com.evvirio.sjr.util.IdCardValidator;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.LoadingDialog;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 功能        :实名认证
 */

public class IdentityActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to this in onCreate before initViews and bindListeners, because the dialogs and toasts
     * created there and later use it.
     */
    private Context context;

    private TextView title;
    private ImageView back;
    private EditText nameEt;
    private EditText idCardEt;
    private EditText pwdEt;
    private EditText againPwdEt;
    /**
     * Holds "1" or "2" from the list shown by showLoading; it is null until the user picks one,
     * and isInputOk rejects that.
     */
    private String gender;
    private TextView genderTv;
    private RelativeLayout sexLayout;
    private Button sendCode;
    private Button btnReal;
    private EditText realCode;
    /**
     * Set only from the province picker result; requestData reads its code, and selectCity refuses
     * to open while it is null.
     */
    private Province province;
    /**
     * Cleared whenever a new province is picked, and optional at submit time.
     */
    private City city;
    private static int time=120;
    /**
     * Created in initViews around sendCode, started by requestVcode and stopped on rejection, on
     * Back and on the back icon.
     */
    private CaptchaButtonHelper timeCount;
    private String name;
    private String idCard;
    private String password;
    private TextView tvProvince;
    private TextView tvCity;
    private TextView tvAddr;
    /**
     * Filled by isInputOk from city's code, or "" when no city is chosen.
     */
    private String cityCode;
    private String code;
    /**
     * Set in onActivityResult to "16" for the two province codes tested there and "0" for any
     * other; null until a province is picked.
     */
    private String zjlb;
    private ImageView cb;
    /**
     * Toggled by the check image in onClick; isInputOk will not pass while it is false.
     */
    private boolean isCb;
    private IdCardValidator idCardValidator;
    /**
     * Created fresh on each submission in requestData and dismissed by that request's callback.
     */
    private LoadingDialog loadingDialog = null;
    /**
     * Asks the server to send an SMS code. Only the session cookie is sent, not a phone number,
     * and errors and cancellations produce no message.
     */
    private void requestVcode() {
        RequestParams params = new RequestParams("https://www.exchange.example/app/smrz/sendVcode");
        params.setHeader("Cookie", "JSESSIONID="
                + SessionManager.getInstance().getUser().getSessionId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result res = ResultParser.parse(result);
                if (!res.isSuccess()) {
                    ToastUtil.showMessage(context, res.getMsg());
                } else {
                    try {
                        // The success object must contain showPhone. If parsing fails, the
                        // exception is printed and timeCount.start() is skipped.
                        JSONObject obj = new JSONObject(res.getObject());
                        ToastUtil.showMessage(context,"已向"+obj.getString("showPhone")+"发送验证码！");
                        timeCount.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Checks fields in screen order and stops at the first problem with a toast: name, gender, ID
     * number presence and validity, province, password and its repeat, then the code and the
     * agreement. name, password and code are reset to null at their stage, so after a failed pass
     * they stay null. Returns true only when name, idCard, password and code are all set. City is
     * optional: cityCode becomes "" when none was picked.
     */
    private boolean isInputOk() {
        name = null;
        if (!InputValidator.isNotEmpty(nameEt.getText().toString()
                .trim())) {
            ToastUtil.showMessage(context, "请输入姓名");
            nameEt.requestFocus();
        } else {
            name = nameEt.getText().toString().trim();
            // Gender comes from a dialog rather than a text field, so no view takes focus here.
            if (!InputValidator.isNotEmpty(gender)) {
                ToastUtil.showMessage(context, "请选择性别");
            } else if (!InputValidator.isNotEmpty(idCardEt.getText()
                    .toString().trim())) {
                ToastUtil.showMessage(context, "请输入身份证号码");
                idCardEt.requestFocus();
            } else {
                String idNo = idCardEt.getText().toString().trim();
                // A new validator is built on every pass.
                idCardValidator = new IdCardValidator();
                if (!idCardValidator.isValid(idNo)) {
                    ToastUtil.showMessage(context, "请输入正确身份证号码");
                    idCardEt.requestFocus();
                } else if(TextUtils.isEmpty(tvProvince.getText().toString().trim())){
                    ToastUtil.showMessage(context, "请输入居住省份");
                }else {
                    if(city!=null){
                        cityCode=city.getXZQYDM();
                    }else {
                        cityCode="";
                    }
                    idCard=idNo;
                    idCardEt.requestFocus();
                    password =null;
                    if(!InputValidator.isNotEmpty(pwdEt.getText().toString().trim())){
                        ToastUtil.showMessage(context, "请输入交易密码");
                        againPwdEt.requestFocus();
                    }else {
                        String pwd=pwdEt.getText().toString().trim();
                        if(InputValidator.isBlank(againPwdEt)){
                            ToastUtil.showMessage(context, "请再次输入交易密码");
                            againPwdEt.requestFocus();
                        }else if(!pwd.equals(againPwdEt.getText().toString().trim())){
                            ToastUtil.showMessage(context, "两次密码输入不一致");
                            againPwdEt.requestFocus();
                        }else {
                            // Only the Base64 form of the password is kept in the field; the plain
                            // text stays in the local pwd.
                            password=new String(Base64Codec.encode(pwd.getBytes()));
                            againPwdEt.requestFocus();
                            code =null;
                            if(InputValidator.isBlank(realCode)){
                                ToastUtil.showMessage(context, "请输入验证码");
                                realCode.requestFocus();
                            }else if(!isCb){
                                ToastUtil.showMessage(context, "请认真阅读协议");
                            }else {
                                code =realCode.getText().toString().trim();
                                realCode.requestFocus();
                                return true;
                            }
                        }
                    }
                }
            }
        }return false;
    }

    /**
     * Sends the values that isInputOk stored, so it must run only after that method returns true,
     * which submit ensures.
     */
    private void requestData() {
        loadingDialog = LoadingDialog.create(this, "正在加载...", true, true, null);
        loadingDialog.show();
        RequestParams params = new RequestParams("https://www.exchange.example/app/smrz/realNameAuthentication");
        params.setHeader("Cookie", "JSESSIONID="
                + SessionManager.getInstance().getUser().getSessionId());
        params.addBodyParameter("idCard", idCard);
        params.addBodyParameter("name", name);
        // Concatenating with "" turns the code into a string; a null code would be sent as the
        // text "null".
        params.addBodyParameter("province",""+province.getXZQYDM());
        params.addBodyParameter("city",cityCode);
        params.addBodyParameter("password",password);
        params.addBodyParameter("phoneCaptcha", code);
        // The address text is sent as it is and may be empty.
        params.addBodyParameter("dz",tvAddr.getText().toString()+"");

        // gender is "1" or "2" from showLoading; zjlb is "16" or "0" from onActivityResult.
        params.addBodyParameter("xb",gender);
        params.addBodyParameter("zjlb",zjlb);

        params.setHeader("Cookie", "JSESSIONID="
                + SessionManager.getInstance().getUser().getSessionId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The dialog is dismissed here, in onError, and again in onFinished, which also
                // covers a cancelled request whose handler is empty.
                loadingDialog.dismiss();
                Result res = ResultParser.parse(result);
                if (!res.isSuccess()) {
                    ToastUtil.showToast(context, res.getMsg(),
                            Toast.LENGTH_LONG);
                    // The countdown started in requestVcode is stopped whenever the submission is
                    // rejected, as it is on Back and on the back icon.
                    timeCount.stop();
                } else {
                    try {
                        // The form is finished before the success screen opens, so Back from there
                        // does not return here. The posted event lets subscribers on the default
                        // bus react to the completed verification.
                        finish();
                        navigateTo(IdentitySuccActivity.class);
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.SMRZ));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                loadingDialog.dismiss();
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }
            @Override
            public void onFinished() {
                loadingDialog.dismiss();
            }
        });
    }



    protected void initViews() {
        title = (TextView) findViewById(R.id.title_old);
        title.setText("实名认证");
        back = (ImageView) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        nameEt = (EditText) findViewById(R.id.et_realname);
        idCardEt = (EditText) findViewById(R.id.et_idcard);
        pwdEt = (EditText) findViewById(R.id.rl_deal);
        againPwdEt = (EditText) findViewById(R.id.again_dealpwd);
        sexLayout = (RelativeLayout) findViewById(R.id.sex);
        genderTv = (TextView) findViewById(R.id.sex_name);

        sendCode=(Button)findViewById(R.id.send_vcode);
        timeCount = new CaptchaButtonHelper(sendCode,this);
        btnReal = (Button)findViewById(R.id.btn_real);
        realCode = (EditText) findViewById(R.id.real_code);
        tvProvince = (TextView) findViewById(R.id.tv_province);
        tvCity = (TextView) findViewById(R.id.tv_city);
        tvAddr = (TextView) findViewById(R.id.tv_addr);

        cb = (ImageView) findViewById(R.id.check);

    }

    protected void bindListeners() {
        back.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        btnReal.setOnClickListener(this);
        sendCode.setOnClickListener(this);
        tvAddr.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        tvProvince.setOnClickListener(this);
        // After the bindings, a notice with a single confirm button is shown, and confirming it
        // finishes the activity. The builder's default leaves the dialog cancelable, so Back or a
        // touch outside closes only the dialog and leaves the form on screen.
        AlertDialog.Builder alertDialog=new AlertDialog.Builder(context,R.style.AppDialogTheme);
        alertDialog.setTitle("温馨提示");
        alertDialog.setMessage("开户程序正在升级改造，敬请期待！");
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                dialog.dismiss();
            }
        });
        alertDialog.create().show();
    }

    /**
     * Entry point for the submit button: requestData runs only when isInputOk returns true, so it
     * always sees the fields that method filled.
     */
    public void submit() {
        // validate
        if (isInputOk()) {
            requestData();
        }
    }

    /**
     * Overrides BaseActivity's showLoading to show a two-item gender list. Choosing index 0 shows
     * 男 and sets gender to "1"; choosing index 1 shows 女 and sets it to "2".
     */
    @Override
    public void showLoading() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final String[] item = {"男", "女"};
        builder.setItems(item, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                genderTv.setText(item[which]);
                if (item[which].equals("男")) {
                    gender = "1";
                } else {
                    gender = "2";
                }
            }
        });
        builder.show();
    }

    /**
     * Branches on resultCode, not on requestCode: resultCode 1 carries a "province" extra and 3
     * carries a "city" extra. Other codes change nothing, and with null data nothing happens at
     * all, including the super call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(data!=null){
            switch (resultCode) {
                case 1:
                    province=(Province) data.getSerializableExtra("province");
                    if(province!=null){
                        tvProvince.setText(""+province.getXZQYMC());
                        // Picking a new province clears the city and its text, so a city from the
                        // earlier province is never submitted.
                        tvCity.setText("");
                        city=null;
                        //港澳台地区
                        if("810000".equals(province.getXZQYDM())||"710000".equals(province.getXZQYDM())){
                            // Every other province sets "0".
                            zjlb="16";
                        }else{
                            zjlb="0";
                        }
                    }
                    break;
                case 3:
                    city=(City) data.getSerializableExtra("city");
                    if(city!=null){
                        tvCity.setText(""+city.getXZQYMC());
                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The countdown is stopped before the screen closes, as the back icon also does.
        timeCount.stop();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                timeCount.stop();
                finish();
                break;
            case R.id.sex:
                showLoading();
                break;
            case R.id.btn_real:
                submit();
                break;
            case R.id.send_vcode:
                requestVcode();
                break;
            case R.id.tv_province:
                selectProvince();
                break;
            case R.id.tv_city:
                selectCity();
                break;
            // Both agreement rows open WebViewActivity with the agreement page URL in the "URL"
            // extra.
            case R.id.lljrxy:
                Intent riskIntent=new Intent(context,WebViewActivity.class);
                riskIntent.putExtra("URL", "https://www.exchange.example/page/website/agreement/index_app?code=FXJSS");
                startActivity(riskIntent);
                break;
            case R.id.llgqxy:
                Intent agreementIntent=new Intent(context,WebViewActivity.class);
                agreementIntent.putExtra("URL", "https://www.exchange.example/page/website/agreement/index_app?code=ZXTZFWXY");
                startActivity(agreementIntent);

                break;
            // Each tap flips isCb and swaps between the checked and unchecked images.
            case R.id.check:
                if(isCb){
                    cb.setImageResource(R.mipmap.checkbox_uncheck);
                    isCb=false;
                }else{
                    cb.setImageResource(R.mipmap.checkbox_check);
                    isCb=true;
                }

                break;
            default:
                break;
        }
    }
    /**
     * Uses request code 0; onActivityResult tells the results apart by resultCode.
     */
    private void selectProvince() {
        Intent intent=new Intent(this,UserProvinceActivity.class);
        startActivityForResult(intent, 0);
    }

    /**
     * A city can only be chosen after a province; that province's code is passed as provinceId,
     * with request code 2.
     */
    private void selectCity() {
        if(province==null){
            ToastUtil.showMessage(this, "请先选择省份");
        }else{
            Intent intent=new Intent(this,UserCityActivity.class);
            intent.putExtra("provinceId", province.getXZQYDM());
            startActivityForResult(intent, 2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context must be set before initViews and bindListeners, because bindListeners builds an
        // AlertDialog with it.
        context = this;
        // time is static, so it is reset on each creation rather than kept from an earlier
        // instance.
        time=120;
        setContentView(R.layout.account_activity_identity);
        initViews();
        bindListeners();
    }

}
