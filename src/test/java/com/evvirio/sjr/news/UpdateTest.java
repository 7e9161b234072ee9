package com.evvirio.sjr.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.R;
import com.evvirio.sjr.session.StoragePaths;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Paths;

/** Job 68: 发现新版本 → 更新 downloads the stand-in's file and hands it to the system's installer. */
public class UpdateTest extends AppCase {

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
