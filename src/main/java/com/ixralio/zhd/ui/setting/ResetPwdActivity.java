/*
 * Password-change form. commit checks the three inputs locally, and only when all checks pass does
 * it show a progress dialog and hand the old and new password to the presenter. changeSuccess is
 * the callback for a successful change: it dismisses the dialog, shows a confirmation toast and
 * finishes the screen.
 */
package com.ixralio.zhd.ui.setting;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixralio.zhd.R;
import com.ixralio.zhd.base.RootActivity;
import com.ixralio.zhd.mvp.setting.ResetPwdContract;
import com.ixralio.zhd.mvp.setting.ResetPwdPresenter;

public class ResetPwdActivity extends RootActivity<ResetPwdPresenter> implements ResetPwdContract.View {


    @BindView(R.id.et_oldpwd)
    EditText etOldpwd;
    @BindView(R.id.et_newpwd)
    EditText etNewpwd;
    @BindView(R.id.et_newpwd_confirm)
    EditText etNewpwdConfirm;


    @Override
    protected int getLayout() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        initToolBar("", "修改密码");


    }

    /**
     * Checks run in order and stop at the first failure, each with a toast: empty old, empty new,
     * empty confirmation, mismatch, then a new password shorter than 6 characters. For example,
     * "abc" entered twice passes the match check but fails on length.
     */
    @OnClick(R.id.btn_commit)
    public void commit() {
        String oldPwd = etOldpwd.getText().toString();
        String newPwd = etNewpwd.getText().toString();
        String newPwd_confirm = etNewpwdConfirm.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            showToast(getString(R.string.input_oldpwd));
        } else if (TextUtils.isEmpty(newPwd)) {
            showToast(getString(R.string.input_newpwd));
        } else if (TextUtils.isEmpty(newPwd_confirm)) {
            showToast(getString(R.string.input_newpwd_confirm));
        } else if (!newPwd.equals(newPwd_confirm)) {
            showToast(getString(R.string.input_newpwd_notequal));
        } else if (newPwd.length() < 6) {
            showToast(getString(R.string.input_newpwd));
        } else {
            // The progress dialog stays up until changeSuccess dismisses it.
            showProgressDialog("正在提交");
            mPresenter.uploadNewPwd(oldPwd, newPwd);
        }
    }

    @Override
    public void changeSuccess() {
        dismissProgressDialog();
        showToast("密码修改成功");
        finish();
    }
}
