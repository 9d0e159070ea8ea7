/*
 * Helper that reads the installed app's version name from the PackageManager.
 */
package com.ixralio.zhd.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class HDUtils {

    /**
     * 获取当前版本名
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed package lookup yields an empty string instead of an exception or null.
            return "";
        }
    }
}
