/*
 * On any broadcast it blanks the stored "token" preference and opens LoginActivity; the new-task
 * flag is required because a receiver's Context is not an Activity.
 */
package com.ixralio.zhd.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixralio.zhd.ui.user.LoginActivity;
import com.ixralio.zhd.util.SpUtils;

public class TokenMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //清除原来的token
        SpUtils.saveString(context,"token","");
        context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
