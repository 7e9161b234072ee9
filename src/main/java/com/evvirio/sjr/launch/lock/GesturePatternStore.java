/*
 * Tracks whether the gesture key file in the app's files directory is non-empty, and converts
 * drawn lock patterns to and from strings. The first instance sets up the file and a directory
 * watcher in static fields that every later instance shares, and the watcher refreshes the shared
 * flag on each change to that file. The static converters use none of that state.
 */
package com.evvirio.sjr.launch.lock;

import android.content.Context;
import android.os.FileObserver;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * [手势密码实用工具]
 *
 */
public class GesturePatternStore {
    private static File gestureFile;
    private static FileObserver fileObserver;
    /**
     * Atomic because the watcher's onEvent runs on FileObserver's own thread, not the thread that
     * created the store.
     */
    private static final AtomicBoolean gestureFileExists = new AtomicBoolean(
            false);//手势密码文件是否存在

    public GesturePatternStore(Context context) {
        // Only the first construction in the process resolves the file and starts the watcher;
        // later instances reuse the statics.
        if (gestureFile == null) {
            String gestureFilePath = context
                    .getFilesDir().getAbsolutePath();//应用文件目录
            gestureFile = new File(gestureFilePath, "gesture.key");
            // File.length() returns 0 for a missing file, so the flag means present and non-empty.
            gestureFileExists.set(gestureFile.length() > 0);

            fileObserver = new GestureFileObserver(gestureFilePath,
                    FileObserver.CREATE | FileObserver.CLOSE_WRITE
                            | FileObserver.DELETE | FileObserver.MOVED_TO);
            fileObserver.startWatching();
        }
    }

    public static String encodePattern(List<LockPatternView.Cell> pattern) {
        if (pattern == null) {
            return "";
        }
        final int patternSize = pattern.size();

        byte[] res = new byte[patternSize];
        for (int i = 0; i < patternSize; i++) {
            LockPatternView.Cell cell = pattern.get(i);
            // Row 1, column 2 becomes 5; this assumes three columns per row, matching the /3 and
            // %3 in decodePattern.
            res[i] = (byte) (cell.getRow() * 3 + cell.getColumn());//绘制点的位置：{row=0, column=0}；{row=0, column=1}...
        }
        return new String(res);
    }

    public static List<LockPatternView.Cell> decodePattern(String patternString) {
        List<LockPatternView.Cell> pattern = new ArrayList<LockPatternView.Cell>();

        final byte[] bytes = patternString.getBytes();
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            // Byte 5 decodes to row 5/3 = 1, column 5%3 = 2; an empty string gives an empty list.
            pattern.add(LockPatternView.Cell.of(b / 3, b % 3));
        }
        return pattern;
    }

    public static String patternToDigits(List<LockPatternView.Cell> pattern) {
        if (pattern == null) {
            return "";
        }
        final int patternSize = pattern.size();
        String gesture = "";
        for (int i = 0; i < patternSize; i++) {
            LockPatternView.Cell cell = pattern.get(i);

            // Cells (0,0) and (1,2) give "0012"; this two-digits-per-cell form is what
            // UnLockActivity sends to the server.
            gesture = gesture + cell.getRow() + cell.getColumn();
        }
        return gesture;
    }

    private static class GestureFileObserver extends FileObserver {
        public GestureFileObserver(String path, int mask) {
            super(path, mask);
        }

        @Override
        public void onEvent(int event, String path) {
            Log.d("LockPatternUtils", "file path" + path);
            // path is the name relative to the watched directory, so only events for gesture.key
            // refresh the flag.
            if ("gesture.key".equals(path)) {
                Log.d("LockPatternUtils", "lock pattern file changed");
                gestureFileExists.set(gestureFile.length() > 0);
            }
        }
    }
}
