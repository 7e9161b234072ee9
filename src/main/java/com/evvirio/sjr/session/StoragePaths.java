/*
 * Holds the external storage root path and the apk download directory under it, both computed once
 * when the class loads, plus two shared static lists of filter groups that start as null.
 */
package com.evvirio.sjr.session;

import android.os.Environment;

import com.evvirio.sjr.bean.gsonbean.Filter;

import java.util.ArrayList;

public class StoragePaths {
    public static final String externalStorageDir;
    public static final String apkDir;

    static {
        externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Ends with a slash so a file name can be appended directly.
        apkDir = externalStorageDir +"/apex/sjr/apk/";
    }

    public static ArrayList<ArrayList<Filter>> filterGroups;
    public static ArrayList<ArrayList<Filter>> selectedFilterGroups;

}
