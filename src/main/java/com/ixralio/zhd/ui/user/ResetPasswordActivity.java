/*
 * Password-reset screen, opened with a phone number in an intent extra. It checks that both
 * password fields are filled and match, then passes the phone and new password to the presenter.
 * On success it shows a toast and opens the login screen. The phone is read in onCreate and stays
 * null if the extra is missing.
 */
package com.ixralio.zhd.ui.user;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixralio.zhd.R;
import com.ixralio.zhd.base.RootActivity;
import com.ixralio.zhd.mvp.start.ResetPasswordContract;
import com.ixralio.zhd.mvp.start.ResetPasswordPresenter;
import com.ixralio.zhd.widget.FormatEditText;

public class ResetPasswordActivity extends RootActivity<ResetPasswordPresenter> implements ResetPasswordContract.View {
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_password)
    FormatEditText etPassword;
    @BindView(R.id.et_confirm_password)
    FormatEditText etConfirmPassword;
    @BindView(R.id.btn_reset_password)
    Button btnResetPassword;
    /**
     * Intent extra key under which the caller supplies the phone number.
     */
    public static final String INTENT_PHONE = "intent_phone";

    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate. A missing extra leaves phone null, and null is still passed
        // to the presenter.
        phone = getIntent().getStringExtra(INTENT_PHONE);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        initToolBar("返回", "设置密码");
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_reset_password;
    }

    /**
     * Clicks on the two password fields also reach this method, but only the reset button id does
     * anything.
     */
    @OnClick({R.id.et_password, R.id.et_confirm_password, R.id.btn_reset_password})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_reset_password) {
            // Unlike login, the passwords are not trimmed. A password of spaces counts as filled
            // and is compared exactly as typed.
            if (TextUtils.isEmpty(etPassword.getText().toString())) {
                showErrorMsg("请输入密码");
                return;
            }
            if (TextUtils.isEmpty(etConfirmPassword.getText().toString())) {
                showErrorMsg("请再次输入密码");
                return;
            }
            // TextUtils.equals compares the two texts. For example, "abc" and "abc " differ and
            // stop the request.
            if (!TextUtils.equals(etPassword.getText().toString(), etConfirmPassword.getText().toString())) {
                showErrorMsg("两次密码输入不一致");
                return;
            }

            mPresenter.doResetPassword(phone, etPassword.getText().toString());
        }
    }

    @Override
    public void doRestPasswordSuccess() {
        showToast("设置成功");
        // Login is started without finishing this screen, so this screen stays in the back stack.
        startActivity(new Intent(this, LoginActivity.class));
    }
}
