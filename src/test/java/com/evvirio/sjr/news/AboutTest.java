package com.evvirio.sjr.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.R;
import com.evvirio.sjr.more.AboutUsActivity;
import com.evvirio.sjr.session.StoragePaths;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Paths;

/**
 * 更多 → 关于我们 shows the app's version (1.0, code 1); 检查更新 compares it with the one the stand-in holds;
 * 发现新版本 → 更新 downloads the stand-in's file and hands it to the system's installer.
 */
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

    @Test
    public void theUpdateDownloadEndsInTheInstallHandOff() {
        // StoragePaths keeps the storage folder of the test that loaded it first; a device's stays the same
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(StoragePaths.externalStorageDir));
        MainActivity main = tab(R.id.lv_more);
        confirm("发现新版本 V1.1");
        Intent[] install = new Intent[1];
        waitUntil(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("content://com.evvirio.sjr.fileprovider/apk/sjr.apk", install[0].getData().toString());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
