/*
 * Drives the register, real-name verification and password-reset screens end to end through the
 * AppCase helpers, reading the issued codes and stored user records from stub.db. Each form is
 * first submitted with one bad field and checked for its refusal toast, then corrected until it
 * passes, so both the screens' checks and what they store are asserted. The first test carries the
 * new user from registration through login, verification and the permission screen; the second
 * proves only the reset password still logs in.
 */
package com.evvirio.sjr.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.MineFragment;
import com.evvirio.sjr.R;
import com.evvirio.sjr.launch.lock.LockCreateActivity;
import com.evvirio.sjr.person.permission.PermissionActivity;
import com.evvirio.sjr.person.safe.IdentityActivity;
import com.evvirio.sjr.person.safe.IdentitySuccActivity;
import com.evvirio.sjr.person.safe.UserCityActivity;
import com.evvirio.sjr.person.safe.UserProvinceActivity;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.PreferenceStore;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Register an account and verify its real name, reset a forgotten login password. */
public class RegisterTest extends AppCase {

    @Test
    public void aNewUserRegistersWithTheIssuedCodeLogsInAndVerifiesTheRealName() {
        LoginActivity login = start(LoginActivity.class);
        clickText(login, "注册");
        RegisterActivity a = next(login, RegisterActivity.class);
        type(a, R.id.et_username, "wangwu");
        type(a, R.id.et_mobile, "13700000003");
        type(a, R.id.et_pwd, "pass1234");
        type(a, R.id.again_pwd, "pass12345");
        type(a, R.id.et_referee, "zhangsan");
        // Clicked only when the stored agreement flag is unset, so a tick kept from an earlier
        // screen is not clicked a second time.
        if (!PreferenceStore.getInstance(a).getBoolean("remmenber_setting", false)) {
            click(a, R.id.check); // ticks the agreement (the tick is remembered across screens)
        }
        click(a, R.id.send_vcode);
        waitForToast("已向137****0003发送验证码！");
        // The code is read from stub.db because the toast shows only the masked number.
        String code = stub.db.codeFor("13700000003");
        type(a, R.id.ver_code, code);
        // Each of the next two submits carries exactly one bad field: first the repeated password,
        // then the code with a digit appended.
        click(a, R.id.btn_regeister);
        waitForToast("两次密码输入不一致");
        type(a, R.id.again_pwd, "pass1234");
        type(a, R.id.ver_code, code + "9");
        click(a, R.id.btn_regeister);
        waitForToast("验证码错误,请重新发送");
        type(a, R.id.ver_code, code);
        click(a, R.id.btn_regeister);

        // Only the third submit, with matching passwords and the issued code, reaches the success
        // screen, which leads on to ReadyActivity without any tap.
        RegisterSuccActivity succ = next(a, RegisterSuccActivity.class);
        assertEquals("注册成功", text(succ, R.id.title_old));
        ReadyActivity ready = next(succ, ReadyActivity.class);
        // The stored record keeps the referee typed on the form.
        JsonObject u = stub.db.user("wangwu");
        assertEquals("zhangsan", u.get("referee").getAsString());
        // the register session now belongs to the new user
        assertTrue(stub.db.sessions.values().stream().anyMatch(s -> s.has("user") && s.get("user").getAsString().equals("wangwu")));
        // Signing in as the new user with the chosen password lands on LockCreateActivity.
        opened(login("wangwu", "pass1234"), LockCreateActivity.class);

        // with the upgrade notice dismissed by Back, the form verifies the real name
        click(ready, R.id.smrz);
        IdentityActivity id = next(ready, IdentityActivity.class);
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        type(id, R.id.et_realname, "王五");
        click(id, R.id.sex);
        // Picks the first entry of the sex dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        type(id, R.id.et_idcard, "110101199003071233");
        click(id, R.id.tv_city);
        waitForToast("请先选择省份");
        click(id, R.id.tv_province);
        // With a province chosen, the city picker that was refused above now opens.
        pick(id, next(id, UserProvinceActivity.class), R.id.lv_province, 3, 1);
        assertEquals("广东省", text(id, R.id.tv_province));
        click(id, R.id.tv_city);
        pick(id, next(id, UserCityActivity.class), R.id.lv_city, 2, 1);
        assertEquals("深圳市", text(id, R.id.tv_city));
        type(id, R.id.rl_deal, "246810");
        type(id, R.id.again_dealpwd, "246811");
        // The trade password pair is checked like the login pair: 246810 against 246811 is
        // refused, then the code is sent and the unticked agreement blocks the next submit.
        click(id, R.id.btn_real);
        waitForToast("两次密码输入不一致");
        type(id, R.id.again_dealpwd, "246810");
        click(id, R.id.send_vcode);
        waitForToast("已向137****0003发送验证码！");
        type(id, R.id.real_code, stub.db.codeFor("13700000003"));
        click(id, R.id.btn_real);
        waitForToast("请认真阅读协议");
        click(id, R.id.check);
        click(id, R.id.btn_real);
        next(id, IdentitySuccActivity.class);
        // u was fetched before verification, so these asserts depend on stub.db returning the live
        // record that verification writes into.
        assertEquals("王五", u.get("khxm").getAsString());
        assertEquals("110101199003071233", u.get("FID_ZJBH").getAsString());
        assertEquals("246810", u.get("jymm").getAsString());
        // verification opened a client account, which 我的 → 我的权限 needs
        waitUntil(() -> u.get("khh").getAsString().equals(SessionManager.getInstance().getUser().getKhh()));
        MainActivity main = tab(R.id.lv_user);
        fragment(main, MineFragment.class).getView().findViewById(R.id.rl_wdqx).performClick();
        next(main, PermissionActivity.class);
    }

    @Test
    public void aResetPasswordLogsInAndTheOldOneNoLonger() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.lostpwd);
        LoginResetActivity a = next(login, LoginResetActivity.class);
        type(a, R.id.et_account, "zhangsan");
        type(a, R.id.et_phone, "13800000001");
        typeCode(a, R.id.btn_code, R.id.et_code);
        type(a, R.id.et_pwd, "new12345");
        type(a, R.id.et_pwd2, "new54321");
        click(a, R.id.btn_submit);
        waitForToast("两次密码输入不一致");
        type(a, R.id.et_pwd2, "new12345");
        click(a, R.id.btn_submit);
        // The mismatched pair is refused; the corrected pair is accepted and the reset screen
        // closes itself.
        waitForToast("密码修改成功");
        assertTrue(a.isFinishing());

        // A fresh login screen shows the old password abc12345 is now refused, while the new one
        // opens LockCreateActivity.
        LoginActivity again = start(LoginActivity.class);
        type(again, R.id.et_username, "zhangsan");
        type(again, R.id.et_userpwd, "abc12345");
        click(again, R.id.btn_login);
        waitForToast("用户名或密码错误");
        opened(login("zhangsan", "new12345"), LockCreateActivity.class);
    }
}
