/*
 * Login screen. It checks the phone and password typed in and passes them to the presenter. On
 * success it stores the phone and token in shared preferences, posts two EventBus events so other
 * screens can reload user data, and closes. A non-empty "token_expired" extra clears the stored
 * token when the screen opens. Two text links open the forgot-password screen, or replace this
 * screen with registration.
 */
package com.ixralio.zhd.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixralio.zhd.R;
import com.ixralio.zhd.base.RootActivity;
import com.ixralio.zhd.event.RefreshUserInfoEvent;
import com.ixralio.zhd.event.UserDetailEvent;
import com.ixralio.zhd.mvp.bean.TokenBean;
import com.ixralio.zhd.mvp.start.LoginContract;
import com.ixralio.zhd.mvp.start.LoginPresenter;
import com.ixralio.zhd.util.RegExUtil;
import com.ixralio.zhd.util.SpUtils;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends RootActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.login_et_phone)
    EditText mEtPhone;
    @BindView(R.id.login_et_pwd)
    EditText mEtPwd;
    @BindView(R.id.login_button)
    Button mBtnLogin;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInject() {
        // The activity component injects into this class. onClick later calls mPresenter with no
        // null check.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        initToolBar("", "");

        // Any non-empty value of the extra counts. An absent extra gives null, which
        // TextUtils.isEmpty treats as empty, so the stored token is kept.
        String intentTokenExpired = getIntent().getStringExtra("token_expired");
        if (!TextUtils.isEmpty(intentTokenExpired)
                ) {
            // The token is overwritten with an empty string rather than removed, so later reads of
            // "token" see an empty value.
            SpUtils.saveString(mContext, "token", "");
        }
    }

    @OnClick({R.id.login_button, R.id.login_tv_forget, R.id.login_tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_button:
                // Both inputs are trimmed. A password of only spaces becomes empty and is rejected
                // by the second check.
                String phone = mEtPhone.getText().toString().trim();
                String pwd = mEtPwd.getText().toString().trim();
                // The phone is checked first. If both inputs are bad, only the phone toast shows.
                if (!RegExUtil.isPhoneNumber(phone)) {
                    showToast("请输入正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }
                // This call returns at once. The result arrives later through loginSuccess, which
                // stores the token and closes the screen.
                mPresenter.doLogin(phone, pwd);
                break;
            case R.id.login_tv_forget:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.login_tv_register:
                startActivity(new Intent(mContext, RegisterActivity.class));
                // Finishing replaces login with registration. The forgot-password link, by
                // contrast, leaves this screen underneath.
                finish();
                break;

        }
    }

    @Override
    public void loginSuccess(TokenBean tokenBean, String phone) {
        // The phone saved is the one handed back with the result, not re-read from the field.
        SpUtils.saveString(mContext,"user_phone",phone);
        SpUtils.saveString(mContext, "token", tokenBean.getToken());
        dismissProgressDialog();
        // Both events go out before finish. Subscribers to UserDetailEvent and
        // RefreshUserInfoEvent react on their own.
        EventBus.getDefault().post(new UserDetailEvent());
        EventBus.getDefault().post(new RefreshUserInfoEvent());
        finish();
    }

}
