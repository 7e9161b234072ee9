/*
 * Checks the security centre, the profile and each change form against the server's user records.
 * Two users are used, one with every field filled and one with most fields empty, to cover both
 * display paths. Each change form is submitted with wrong input first, so each validation toast
 * shows in the order the form checks, and then with valid input. The result helper and the user
 * helper then confirm the success page and the stored value.
 */
package com.evvirio.sjr.safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.R;
import com.evvirio.sjr.person.MyInfoActivity;
import com.evvirio.sjr.person.SafeCenterActivity;
import com.evvirio.sjr.person.safe.DealAlterActivity;
import com.evvirio.sjr.person.safe.DealResetActivity;
import com.evvirio.sjr.person.safe.EmailAlterActivity;
import com.evvirio.sjr.person.safe.LoginAlterActivity;
import com.evvirio.sjr.person.safe.PhoneAlterActivity;
import com.evvirio.sjr.person.safe.ResultSuccAcitivity;

import org.junit.Test;

/** The security centre, the profile, and the password, phone and e-mail changes. */
public class SafeTest extends AppCase {

    private String user(String username, String field) {
        // Reads one field of the stored user record as a string, which is how changed passwords,
        // phone and e-mail are checked.
        return stub.db.user(username).get(field).getAsString();
    }

    /** The form closes on the result page, which shows the form's message. */
    private static ResultSuccAcitivity result(Activity form, String message) {
        ResultSuccAcitivity r = next(form, ResultSuccAcitivity.class);
        assertEquals(message, text(r, R.id.tv_result));
        // The form must be finishing once the result page opens.
        assertTrue(form.isFinishing());
        return r;
    }

    @Test
    public void securityCentreRowsFollowTheLoggedInUser() {
        login("zhangsan", "abc12345");
        SafeCenterActivity c = start(SafeCenterActivity.class);
        waitUntil(() -> text(c, R.id.tv_identity).equals("张三"));
        assertEquals("13800000001", text(c, R.id.tv_phone));
        assertEquals("zhangsan@mail.example", text(c, R.id.tv_email));
        // Both passwords show as six asterisks rather than their values.
        assertEquals("******", text(c, R.id.tv_login));
        assertEquals("******", text(c, R.id.tv_deal));
        // Only the last four digits of the bank card are shown.
        assertEquals("**** **** **** 5678", text(c, R.id.tv_bank));
        assertEquals("解绑", text(c, R.id.tv_bank_state));
        assertEquals("未测评", text(c, R.id.tv_risk));
        click(c, R.id.rl_identity);
        waitForToast("身份已认证");

        login("lisi", "abc12345");
        SafeCenterActivity lisiSafe = start(SafeCenterActivity.class);
        // This user has no trade password, no identity and no bank card, so the rows show their
        // unset labels.
        waitUntil(() -> text(lisiSafe, R.id.tv_deal).equals("未设置"));
        assertEquals("未认证", text(lisiSafe, R.id.tv_identity));
        assertEquals("未绑定", text(lisiSafe, R.id.tv_bank));
        // Changing the trade password is refused while the identity is unverified.
        click(lisiSafe, R.id.rl_deal);
        waitForToast("身份未认证");
    }

    @Test
    public void profileShowsTheUsersFieldsAndDashesForEmptyOnes() {
        login("zhangsan", "abc12345");
        MyInfoActivity zhangsanInfo = start(MyInfoActivity.class);
        waitUntil(() -> text(zhangsanInfo, R.id.tv_username).equals("zhangsan"));
        assertEquals("110101199003071234", text(zhangsanInfo, R.id.tv_idcard));
        assertEquals("13800000001", text(zhangsanInfo, R.id.tv_phone));
        assertEquals("张三", text(zhangsanInfo, R.id.tv_realname));
        assertEquals("zhangsan@mail.example", text(zhangsanInfo, R.id.tv_email));
        assertEquals("100001", text(zhangsanInfo, R.id.tv_kkh));
        assertEquals("200001", text(zhangsanInfo, R.id.tv_zjzh));

        login("lisi", "abc12345");
        MyInfoActivity lisiInfo = start(MyInfoActivity.class);
        waitUntil(() -> text(lisiInfo, R.id.tv_username).equals("lisi"));
        // Empty fields render as "--", and the empty phone row is disabled.
        assertEquals("--", text(lisiInfo, R.id.tv_phone));
        assertFalse(lisiInfo.findViewById(R.id.ll_phone).isEnabled());
        assertEquals("--", text(lisiInfo, R.id.tv_realname));
        assertEquals("--", text(lisiInfo, R.id.tv_email));
        assertEquals("100002", text(lisiInfo, R.id.tv_kkh));
    }

    @Test
    public void changedLoginPasswordLogsInAfterwards() {
        login("zhangsan", "abc12345");
        LoginAlterActivity a = start(LoginAlterActivity.class);
        type(a, R.id.newpwd, "new12345");
        type(a, R.id.againpwd, "new12345");
        click(a, R.id.btn_reset);
        // The old password is checked first for presence and then for correctness, before any
        // change.
        waitForToast("请输入原登录密码");
        type(a, R.id.oldpwd, "abc99999");
        click(a, R.id.btn_reset);
        waitForToast("原登录密码错误");
        type(a, R.id.oldpwd, "abc12345");
        click(a, R.id.btn_reset);
        result(a, "恭喜您修改登录密码成功");
        assertEquals("new12345", user("zhangsan", "password"));
        // A non-null login with the new password shows the change took effect for sign-in.
        assertNotNull(login("zhangsan", "new12345"));
    }

    @Test
    public void changedTradePasswordIsStored() {
        login("zhangsan", "abc12345");
        DealAlterActivity a = start(DealAlterActivity.class);
        type(a, R.id.reset_olddeal, "111111");
        type(a, R.id.deal_pwd, "654321");
        type(a, R.id.deal_againpwd, "654320");
        click(a, R.id.btn_submit);
        // This submit has a wrong old password and mismatched new ones; the mismatch toast shows
        // that the form compares the two entries before it checks the old password.
        waitForToast("两次密码输入不一致");
        type(a, R.id.deal_againpwd, "654321");
        click(a, R.id.btn_submit);
        waitForToast("原交易密码错误");
        type(a, R.id.reset_olddeal, "123456");
        click(a, R.id.btn_submit);
        result(a, "恭喜您修改交易密码成功");
        assertEquals("654321", user("zhangsan", "jymm"));
    }

    @Test
    public void tradePasswordIsResetWithTheTextedCode() {
        login("zhangsan", "abc12345");
        DealResetActivity a = start(DealResetActivity.class);
        type(a, R.id.et_deal, "888888");
        type(a, R.id.et_deal2, "888888");
        click(a, R.id.btn_submit);
        waitForToast("请输入验证码");
        // The code is texted to the account's phone, shown masked as 138****0001.
        click(a, R.id.btn_code);
        waitForToast("已向138****0001发送验证码！");
        // Adding a trailing "9" to the issued code makes it wrong.
        type(a, R.id.et_code, stub.db.codeFor("13800000001") + "9");
        click(a, R.id.btn_submit);
        waitForToast("验证码错误");
        type(a, R.id.et_code, stub.db.codeFor("13800000001"));
        click(a, R.id.btn_submit);
        result(a, "恭喜您重置交易密码成功");
        assertEquals("888888", user("zhangsan", "jymm"));
    }

    @Test
    public void phoneIsChangedWithTheTradePasswordAndTheCodeSentToTheNewPhone() {
        login("zhangsan", "abc12345");
        PhoneAlterActivity a = start(PhoneAlterActivity.class);
        assertEquals("13800000001", text(a, R.id.et_old_phone));
        type(a, R.id.et_new_phone, "13900000009");
        click(a, R.id.send_vcode);
        waitForToast("已向139****0009发送验证码！");
        // The code was requested for …09, so changing the number to …08 is rejected before the
        // trade password is checked.
        type(a, R.id.et_new_phone, "13900000008");
        type(a, R.id.et_deal, "000000");
        type(a, R.id.et_code, stub.db.codeFor("13900000009"));
        click(a, R.id.btn_next);
        waitForToast("新手机号跟获取验证码的手机号不一致");
        type(a, R.id.et_new_phone, "13900000009");
        click(a, R.id.btn_next);
        waitForToast("交易密码错误");
        type(a, R.id.et_deal, "123456");
        click(a, R.id.btn_next);
        result(a, "恭喜您修改手机号码成功");
        assertEquals("13900000009", user("zhangsan", "mobilePhone"));
        SafeCenterActivity c = start(SafeCenterActivity.class);
        waitUntil(() -> text(c, R.id.tv_phone).equals("13900000009"));
    }

    @Test
    public void changedEmailShowsInTheProfile() {
        login("zhangsan", "abc12345");
        EmailAlterActivity a = start(EmailAlterActivity.class);
        type(a, R.id.et_email_now, "zhang@san");
        click(a, R.id.btn_next);
        waitForToast("请输入正确的邮箱地址");
        // The surrounding spaces are trimmed, as the profile later shows the address without them.
        type(a, R.id.et_email_now, " zhang.san@mail.example ");
        click(a, R.id.btn_next);
        ResultSuccAcitivity r = result(a, "恭喜您修改邮箱成功");
        click(r, R.id.btn_finish);
        assertTrue(r.isFinishing());
        MyInfoActivity m = start(MyInfoActivity.class);
        waitUntil(() -> text(m, R.id.tv_email).equals("zhang.san@mail.example"));
    }
}
