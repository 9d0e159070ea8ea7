/*
 * Runs a countdown on a button. Each tick disables the button and shows the whole seconds left,
 * and the finish enables it again with a retry label.
 */
package com.ixralio.zhd.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取验证码按钮倒计时
 */

public class CDTimer extends CountDownTimer {

    private Button button;

    public CDTimer(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division truncates, so 59,500 ms left shows as 59s.
        button.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取");
    }
}
