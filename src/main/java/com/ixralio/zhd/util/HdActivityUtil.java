/*
 * Starts an activity of the given class from a context, copying a bundle into the intent's extras
 * when one is passed.
 */
package com.ixralio.zhd.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */

public class HdActivityUtil {

    /**
     * Same as the bundle overload, with no extras.
     */
    public static void gotoActivity(Context context, Class<?> cls) {
        gotoActivity(context, cls, null);
    }

    public static void gotoActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
