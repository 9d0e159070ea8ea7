/*
 * Builds centred toasts from a custom layout, keeping one static reference so each new toast
 * cancels the last one built before replacing it.
 */
package com.ixralio.zhd.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixralio.zhd.R;

public class CustomToast {
    private static Toast toast;

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return getToast(context, text, duration);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        // Resolves the string resource first, then builds the toast the same way.
        return getToast(context, context.getString(resId), duration);
    }

    private static Toast getToast(Context context, CharSequence text, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        LinearLayout toastView = (LinearLayout) LinearLayout.inflate(context, R.layout.custom_toast, null);
        TextView message = (TextView) toastView.findViewById(R.id.message);
        message.setText(text);
        toast = new Toast(context);
        toast.setView(toastView);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // The toast is returned unshown; the caller must call show(), and the next makeText
        // cancels it.
        return toast;
    }
}
