package com.evvirio.sjr.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.R;
import com.evvirio.sjr.more.AboutUsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 68: 更多 → 关于我们 shows the app's version (1.0, code 1); 检查更新 compares it with the one the stand-in holds. */
public class AboutTest extends AppCase {

    @Test
    public void aboutShowsTheVersionAndTheCheckOffersANewerOneOrSaysUpToDate() {
        MainActivity main = tab(R.id.lv_more);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null); // the start's own silent check offers it too
        ShadowDialog.getLatestDialog().dismiss();
        click(main, R.id.about);
        AboutUsActivity about = next(main, AboutUsActivity.class);
        assertEquals("示例应用 V1.0", text(about, R.id.tv_bottom));
        assertEquals("V1.0", text(about, R.id.tv_code));

        Dialog before = ShadowDialog.getLatestDialog();
        click(about, R.id.rl_update);
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发现新版本 V1.1"));
        ShadowDialog.getLatestDialog().dismiss();

        stub.db.data.getAsJsonObject("version").addProperty("versionCode", 1);
        click(about, R.id.rl_update);
        waitForToast("已是最新版本");
    }
}
