package com.evvirio.sjr.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.R;
import com.evvirio.sjr.launch.lock.LockCreateActivity;
import com.evvirio.sjr.util.PreferenceStore;

import com.google.gson.JsonObject;

import org.junit.Test;

/** Jobs 7 and 8: register an account, reset a forgotten login password. */
public class RegisterTest extends AppCase {

    @Test
    public void aNewUserRegistersWithTheIssuedCodeAndCanLogIn() {
        LoginActivity login = start(LoginActivity.class);
        clickText(login, "注册");
        RegisterActivity a = next(login, RegisterActivity.class);
        type(a, R.id.et_username, "wangwu");
        type(a, R.id.et_mobile, "13700000003");
        type(a, R.id.et_pwd, "pass1234");
        type(a, R.id.again_pwd, "pass12345");
        type(a, R.id.et_referee, "zhangsan");
        if (!PreferenceStore.getInstance(a).getBoolean("remmenber_setting", false)) {
            click(a, R.id.check); // ticks the agreement (the tick is remembered across screens)
        }
        click(a, R.id.send_vcode);
        waitForToast("已向137****0003发送验证码！");
        String code = stub.db.codeFor("13700000003");
        type(a, R.id.ver_code, code);
        click(a, R.id.btn_regeister);
        waitForToast("两次密码输入不一致");
        type(a, R.id.again_pwd, "pass1234");
        type(a, R.id.ver_code, code + "9");
        click(a, R.id.btn_regeister);
        waitForToast("验证码错误,请重新发送");
        type(a, R.id.ver_code, code);
        click(a, R.id.btn_regeister);

        RegisterSuccActivity succ = next(a, RegisterSuccActivity.class);
        assertEquals("注册成功", text(succ, R.id.title_old));
        next(succ, ReadyActivity.class);
        JsonObject u = stub.db.user("wangwu");
        assertEquals("zhangsan", u.get("referee").getAsString());
        // the register session now belongs to the new user
        assertTrue(stub.db.sessions.values().stream().anyMatch(s -> s.has("user") && s.get("user").getAsString().equals("wangwu")));
        opened(login("wangwu", "pass1234"), LockCreateActivity.class);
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
        waitForToast("密码修改成功");
        assertTrue(a.isFinishing());

        LoginActivity again = start(LoginActivity.class);
        type(again, R.id.et_username, "zhangsan");
        type(again, R.id.et_userpwd, "abc12345");
        click(again, R.id.btn_login);
        waitForToast("用户名或密码错误");
        opened(login("zhangsan", "new12345"), LockCreateActivity.class);
    }
}
