/*
 * Registration screen. It asks the presenter to send a verification code to the entered phone, and
 * starts a 60-second countdown on the code button once sending succeeds. It then submits phone,
 * password and code for registration; on success it stores the returned token, posts a
 * UserDetailEvent and closes. It can also toggle password visibility or replace itself with the
 * login screen. The countdown timer is the only state the activity owns, and onDestroy cancels it.
 */
package com.ixralio.zhd.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixralio.zhd.R;
import com.ixralio.zhd.base.RootActivity;
import com.ixralio.zhd.event.UserDetailEvent;
import com.ixralio.zhd.mvp.bean.TokenBean;
import com.ixralio.zhd.mvp.start.RegisterContract;
import com.ixralio.zhd.mvp.start.RegisterPresenter;
import com.ixralio.zhd.util.CDTimer;
import com.ixralio.zhd.util.RegExUtil;
import com.ixralio.zhd.util.SpUtils;
import com.ixralio.zhd.widget.FormatEditText;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends RootActivity<RegisterPresenter> implements RegisterContract.View {


    @BindView(R.id.register_et_phone)
    FormatEditText registerEtPhone;
    @BindView(R.id.register_verifycode)
    FormatEditText registerVerifycode;
    @BindView(R.id.register_btn_getcode)
    Button registerBtnGetcode;
    @BindView(R.id.register_et_pwd)
    EditText registerEtPwd;
    @BindView(R.id.register_go_login)
    TextView registerGoLogin;
    @BindView(R.id.register_button)
    Button registerButton;
    @BindView(R.id.register_iv_show_password)
    ImageView ivShowPassword;
    /**
     * Null until a code has been sent. Each successful send creates a new timer and replaces the
     * reference.
     */
    private CDTimer cdTimer;

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        initToolBar("", "");
    }

    @Override
    public void getMobileCodeSuccess(){
        // 60000 ms in 1000 ms steps gives 60 steps. The code button is handed to the timer.
        cdTimer = new CDTimer(60000L, 1000L, registerBtnGetcode);
        cdTimer.start();
        showToast("验证码发送成功");
    }

    @Override
    protected void onDestroy() {
        // Null when no code was ever requested, so the check avoids a null call.
        if (cdTimer != null) {
            cdTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void registSuccess(TokenBean tokenBean) {
        // Unlike login, no phone is saved and only UserDetailEvent is posted.
        SpUtils.saveString(mContext, "token", tokenBean.getToken());
        showToast("注册成功");
        EventBus.getDefault().post(new UserDetailEvent());
        finish();
    }

    @OnClick({R.id.register_btn_getcode, R.id.register_button, R.id.register_go_login, R.id.register_iv_show_password})
    public void onClick(View view) {
        if (view.getId() == R.id.register_btn_getcode) {

            if (!RegExUtil.isPhoneNumber(registerEtPhone.getText().toString().trim())) {
                showToast("请输入正确的手机号");
                return;
            }

            // Only the phone is checked before the request. The countdown starts in
            // getMobileCodeSuccess, not here.
            mPresenter.doGetMobileCode(registerEtPhone.getText().toString().trim(), 1);

        } else if (view.getId() == R.id.register_button) {
            String phone = registerEtPhone.getText().toString().trim();
            String pwd = registerEtPwd.getText().toString().trim();
            String code = registerVerifycode.getText().toString().trim();

            // Checks run in this order: phone, code, empty password, password format. The first
            // failure shows its toast and stops. For example, a valid phone with no code and no
            // password reports only the missing code.
            if (!RegExUtil.isPhoneNumber(phone)) {
                showToast("请输入正确手机号");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                showToast("请输入密码");
                return;
            }
            // A non-empty password must also pass RegExUtil.isPWD. The toast text comes from the
            // pwd_hint string resource.
            if (!RegExUtil.isPWD(pwd)) {
                showToast(getString(R.string.pwd_hint));
                return;
            }

            mPresenter.doRegist(phone, pwd, code);

        } else if (view.getId() == R.id.register_go_login) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            // Finishing makes login replace registration, matching LoginActivity's register link.
            finish();
        } else if (view.getId() == R.id.register_iv_show_password) {
            // The icon's selected state records visibility: unselected means hidden. A click shows
            // the text when unselected, hides it when selected, then flips the state.
            if (!ivShowPassword.isSelected()) {
                registerEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                registerEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor at the end of the text after the transformation method changes.
            registerEtPwd.setSelection(registerEtPwd.getText().length());
            ivShowPassword.setSelected(!ivShowPassword.isSelected());
        }

    }

}
