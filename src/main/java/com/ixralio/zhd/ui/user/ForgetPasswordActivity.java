/*
 * First step of password recovery. It checks the phone number and asks the presenter to send a
 * code of type MOBILE_CODE_TYPE_FORGET_PASSWORD. Once the code is sent, a 60-second countdown runs
 * on the get-code button. After the presenter verifies the phone and code, the screen opens
 * ResetPasswordActivity with the phone as "intent_phone". The countdown is cancelled in onDestroy.
 */
package com.ixralio.zhd.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixralio.zhd.R;
import com.ixralio.zhd.base.RootActivity;
import com.ixralio.zhd.mvp.start.MobileCodeContract;
import com.ixralio.zhd.mvp.start.MobileCodePresenter;
import com.ixralio.zhd.util.CDTimer;
import com.ixralio.zhd.util.RegExUtil;
import com.ixralio.zhd.widget.FormatEditText;

public class ForgetPasswordActivity extends RootActivity<MobileCodePresenter> implements MobileCodeContract.View {

    /**
     * Code type values passed to the presenter; this screen sends only the forget-password value.
     */
    public static final int MOBILE_CODE_TYPE_FORGET_PASSWORD = 1;
    public static final int MOBILE_CODE_TYPE_REGIST = 2;

    @BindView(R.id.btn_get_mobile_code)
    Button btnGetMobileCode;
    @BindView(R.id.et_mobile_phone)
    FormatEditText etMobilePhone;
    @BindView(R.id.et_code)
    FormatEditText etCode;
    @BindView(R.id.btn_next)
    Button btnNext;

    //倒计时组件
    CDTimer cdTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        initToolBar("返回", "验证手机号");
    }

    @Override
    protected void initInject() {
        super.getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_find_password;
    }

    @Override
    public void getMobileCodeSuccess() {
        // Runs 60 000 ms in 1000 ms ticks on the get-code button. It is created only after a
        // successful send, so it stays null until then, which is why onDestroy checks it.
        cdTimer = new CDTimer(60 * 1000, 1000, btnGetMobileCode);
        cdTimer.start();
        showToast("验证码发送成功");
    }

    @Override
    protected void onDestroy() {
        if (cdTimer != null) {
            // Cancelling stops the timer from ticking against the button of a destroyed screen.
            cdTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void doVerifyCodeSuccess() {
        Intent intent = new Intent(ForgetPasswordActivity.this, ResetPasswordActivity.class);
        intent.putExtra("intent_phone", etMobilePhone.getText().toString().trim());
        startActivity(intent);
    }

    @OnClick({R.id.btn_get_mobile_code, R.id.btn_next})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_get_mobile_code) {
            //验证码
            if (!RegExUtil.isPhoneNumber(etMobilePhone.getText().toString().trim())) {
                showToast("请输入正确的手机号");
                return;
            }

            mPresenter.doGetMobileCode(etMobilePhone.getText().toString().trim(), MOBILE_CODE_TYPE_FORGET_PASSWORD);

        } else if (view.getId() == R.id.btn_next) {
            //下一步
            if (!RegExUtil.isPhoneNumber(etMobilePhone.getText().toString().trim())) {
                showToast("请输入正确的手机号");
                return;
            }

            // An empty code stops here before any request; the code is checked only for being
            // non-blank.
            if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                showToast("请输入验证码");
                return;
            }

            // The result returns through doVerifyCodeSuccess, which starts the reset screen
            // without finishing this one.
            mPresenter.doVerifyCode(etMobilePhone.getText().toString().trim(), etCode.getText().toString().trim());


        }
    }


}
