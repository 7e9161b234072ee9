/*
 * Tests the login screen through StubServer. One test covers a missing password, a wrong password,
 * and a good login that opens gesture setup and remembers the username. Another covers a user
 * without a phone, who must set one with an issued SMS code. The last covers logout from the Mine
 * tab, which clears login state so that opening the Mine tab again leads back to login.
 */
package com.evvirio.sjr.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.R;
import com.evvirio.sjr.launch.lock.LockCreateActivity;
import com.evvirio.sjr.person.safe.PhoneSetActivity;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.PreferenceStore;

import org.junit.Test;

/** Log in, set the missing phone at first login, log out. */
public class LoginTest extends AppCase {

    @Test
    public void loginOpensTheGestureSetupAndAWrongPasswordStays() {
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.et_username, "zhangsan");
        // With no password typed, the app shows a toast and stays on the screen.
        click(a, R.id.btn_login);
        waitForToast("请输入密码");
        type(a, R.id.et_userpwd, "abc99999");
        click(a, R.id.btn_login);
        waitForToast("用户名或密码错误");
        assertFalse(a.isFinishing());

        // login starts its own LoginActivity; a is used below only as a Context.
        opened(login("zhangsan", "abc12345"), LockCreateActivity.class);
        assertTrue(AccountUtil.hasBankCard(a));
        // The key is spelled as the app stores it.
        assertEquals("zhangsan", PreferenceStore.getInstance(a).getString("remmenber_account", ""));
        // the next login screen shows the remembered username
        assertEquals("zhangsan", text(start(LoginActivity.class), R.id.et_username));
    }

    @Test
    public void aUserWithoutPhoneSetsItWithTheIssuedCode() {
        opened(login("lisi", "abc12345"), PhoneSetActivity.class);
        waitForToast("请先设置手机号码否则无法登陆");
        // Started with no intent, so nothing from the login's intent is carried over.
        PhoneSetActivity p = start(PhoneSetActivity.class);
        type(p, R.id.et_new_phone, "13900000002");
        // A code typed before asking for one is refused.
        type(p, R.id.et_code, "123456");
        click(p, R.id.btn_next);
        waitForToast("请先获取短信验证码");

        click(p, R.id.send_vcode);
        waitForToast("已向139****0002发送验证码！");
        // codeFor gives the code StubServer issued for that number.
        type(p, R.id.et_code, stub.db.codeFor("13900000002"));
        click(p, R.id.btn_next);
        waitForToast("恭喜您设置手机号码成功");
        next(p, LockCreateActivity.class);
        assertEquals("13900000002", stub.db.user("lisi").get("mobilePhone").getAsString());
    }

    @Test
    public void logOutFromTheMineTabLeavesTheAppLoggedOut() {
        login("zhangsan", "abc12345");
        MainActivity main = tab(R.id.lv_user);
        // The Mine tab is page 3 of vp_main.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        click(main, R.id.login_out);
        LoginActivity a = next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertFalse(AccountUtil.hasBankCard(a));
        assertFalse(AccountUtil.isRememberLogin(a));

        // Going back from the login opens the main screen, where the Mine tab now needs a login
        // again.
        a.onBackPressed();
        MainActivity back = next(a, MainActivity.class);
        click(back, R.id.lv_user);
        next(back, LoginActivity.class);
    }
}
