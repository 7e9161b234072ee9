/*
 * Drives the pre-investment checklist through three users' states and checks the risk
 * questionnaire and the permission screens. The checklist marks finished steps and the next one
 * with different icons, and it refuses any tile beyond the next step. The risk test and the
 * permission application change server-side state that later screens read back.
 */
package com.evvirio.sjr.safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.R;
import com.evvirio.sjr.account.ReadyActivity;
import com.evvirio.sjr.person.SafeCenterActivity;
import com.evvirio.sjr.person.permission.GRTPermissionActivity;
import com.evvirio.sjr.person.permission.PermissionActivity;
import com.evvirio.sjr.person.permission.PermissionSuccActivity;
import com.evvirio.sjr.person.safe.IdentityActivity;
import com.evvirio.sjr.person.safe.RiskActivity;
import com.evvirio.sjr.session.SessionManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;

/** The 投资前准备 checklist, real-name verification (its form: RegisterTest), the risk test and the investment permissions. */
public class ReadyTest extends AppCase {

    /**
     * Returns the resource id the view's drawable was created from, or 0 when it has none, so a
     * waitUntil poll can compare it with mipmap ids before the icon is set.
     */
    private static int icon(Activity a, int id) {
        ImageView v = (ImageView) a.findViewById(id);
        return v.getDrawable() == null ? 0 : shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void checklistShowsTheUsersStepsAndOpensOnlyTheNextTile() throws IOException {
        // This user has no steps done, so step 1 carries the focus icon and the bank-card tile is
        // refused.
        login("lisi", "abc12345");
        ReadyActivity ready = start(ReadyActivity.class);
        waitUntil(() -> icon(ready, R.id.iv1) == R.mipmap.tzcb_icon1_focus);
        click(ready, R.id.bdyhk);
        waitForToast("请先完成前面的步骤");
        click(ready, R.id.smrz);
        next(ready, IdentityActivity.class);

        // This user has steps 1 and 2 done, so step 3, the risk test, is the next one.
        login("zhangsan", "abc12345");
        ReadyActivity done2 = start(ReadyActivity.class);
        waitUntil(() -> icon(done2, R.id.iv2) == R.mipmap.tzcb_icon_finish);
        assertEquals(R.mipmap.tzcb_icon_finish, icon(done2, R.id.iv1));
        assertEquals(R.mipmap.tzcb_icon3_focus, icon(done2, R.id.iv3));
        click(done2, R.id.smrz);
        waitForToast("已实名认证");
        click(done2, R.id.tzqx);
        waitForToast("请先完成前面的步骤");
        click(done2, R.id.nlpg);
        next(done2, RiskActivity.class);

        // Submitting all three answers straight to the server completes step 3, so a fresh
        // checklist then opens the permission tile.
        page("/page/fxcp/fxcp_submit", "q1=1&q2=1&q3=1");
        ReadyActivity done3 = start(ReadyActivity.class);
        waitUntil(() -> icon(done3, R.id.iv3) == R.mipmap.tzcb_icon_finish);
        click(done3, R.id.tzqx);
        next(done3, PermissionActivity.class);
    }

    @Test
    public void identityShowsItsUpgradeNoticeWhoseButtonClosesTheScreen() {
        login("lisi", "abc12345");
        IdentityActivity a = start(IdentityActivity.class);
        // The dialog appears as soon as the screen starts.
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("开户程序正在升级改造，敬请期待！", shadowOf(notice).getMessage().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(a::isFinishing);
    }

    @Test
    public void riskTestLoadsTheQuestionnaireWhoseAnswersSetTheLevel() throws IOException {
        login("zhangsan", "abc12345");
        RiskActivity r = start(RiskActivity.class);
        String url = "https://www.service.example/page/fxcp/fxcp_wap";
        assertEquals(url, shadowOf((WebView) r.findViewById(R.id.webview)).getLastLoadedUrl());
        String sid = SessionManager.getInstance().getUser().getSessionId();
        // The cookie carries the session id, so the web questionnaire runs as the logged-in user.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("JSESSIONID=" + sid));
        assertTrue(page("/page/fxcp/fxcp_wap", null).contains("您能承受的最大亏损是多少？"));
        // Missing q3 gets the "answer all questions" reply; adding q3 gives a risk level.
        assertTrue(page("/page/fxcp/fxcp_submit", "q1=2&q2=3").contains("请回答全部问题"));
        assertTrue(page("/page/fxcp/fxcp_submit", "q1=2&q2=3&q3=2").contains("稳健型"));
        click(r, R.id.confirm);
        assertTrue(r.isFinishing());
        SafeCenterActivity c = start(SafeCenterActivity.class);
        // The security centre reads back the level just set, and its state label offers a retest.
        waitUntil(() -> text(c, R.id.tv_risk).equals("稳健型"));
        assertEquals("重测", text(c, R.id.tv_risk_state));
    }

    @Test
    public void applyingForAPermissionShowsItPassedInTheList() {
        login("zhangsan", "abc12345");
        PermissionActivity p = start(PermissionActivity.class);
        // Waiting for one permission row makes sure the list has loaded before the other row is
        // read.
        waitUntil(() -> text(p, R.id.grt).equals("未通过"));
        assertEquals("已通过", text(p, R.id.hgb));
        clickText(p, "回购宝权限");
        waitForToast("已通过该权限");
        clickText(p, "股融通权限");
        GRTPermissionActivity g = next(p, GRTPermissionActivity.class);
        // The first apply, with the agreement box unticked, is refused.
        click(g, R.id.sq);
        waitForToast("请认真阅读协议");
        click(g, R.id.checkbox);
        click(g, R.id.sq);
        PermissionSuccActivity s = next(g, PermissionSuccActivity.class);
        assertTrue(g.isFinishing());
        // The grant is stored as grtTzqx = 1 in this user's tzqx record.
        assertEquals(1, stub.db.find("tzqx", "username", "zhangsan").get("grtTzqx").getAsInt());
        clickText(s, "完成");
        assertTrue(s.isFinishing());
        PermissionActivity again = start(PermissionActivity.class);
        waitUntil(() -> text(again, R.id.grt).equals("已通过"));
        // Only the applied-for permission changes; the others keep their state.
        assertEquals("未通过", text(again, R.id.jrzc));
    }
}
