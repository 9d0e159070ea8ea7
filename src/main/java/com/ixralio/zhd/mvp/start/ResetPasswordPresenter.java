/*
 * Submits a new password for a mobile number to the user-center API and tells the view when the
 * request goes through.
 */
package com.ixralio.zhd.mvp.start;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.mvp.bean.ResetPasswordBody;
import com.ixralio.zhd.ui.user.ResetPasswordActivity;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import javax.inject.Inject;

public class ResetPasswordPresenter extends RxPresenter<ResetPasswordContract.View> implements ResetPasswordContract.Presenter {

    @Inject
    public ResetPasswordPresenter() {
    }

    @Override
    public void doResetPassword(String mobile, String password) {
        // The body holds only the number and the new password; no verification code is sent in
        // this step.
        ResetPasswordBody resetPasswordBody = new ResetPasswordBody(mobile, password);
        addSubscribe(App.getAppComponent().getUserCenterApis()
                .doResetPassword(resetPasswordBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<Object>(mView, "", false) {

                    @Override
                    public void onNext(Object o) {
                        mView.doRestPasswordSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Base error handling runs first, then the dialog is closed, which
                        // requires the view to be a ResetPasswordActivity.
                        super.onError(t);
                        ((ResetPasswordActivity) mView).dismissProgressDialog();
                    }
                }));
    }
}
