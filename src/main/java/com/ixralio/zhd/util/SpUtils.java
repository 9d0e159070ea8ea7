/*
 * Reads and writes values in one private SharedPreferences file named zhd_config. Writes use
 * apply, so they are saved in the background without blocking the caller.
 */
package com.ixralio.zhd.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类
 */

public class SpUtils {

    private static final String SP_NAME = "zhd_config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as an empty string, so a stored empty value and an absent key look
        // the same.
        return getSp(context).getString(key, "");
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }
}
