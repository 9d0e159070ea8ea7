/*
 * Drives the mobile-code step against the user-center API: one call requests a code for a number
 * and type, the other checks a number and code pair. Both use the same pipeline (scheduler helper,
 * then result handler, then CommonSubscriber, registered through addSubscribe) and report success
 * to the view with no payload, because the response value is ignored.
 */
package com.ixralio.zhd.mvp.start;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.mvp.bean.MobileCodeBody;
import com.ixralio.zhd.mvp.bean.VerifyCodeBody;
import com.ixralio.zhd.ui.user.ForgetPasswordActivity;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import javax.inject.Inject;

public class MobileCodePresenter extends RxPresenter<MobileCodeContract.View> implements MobileCodeContract.Presenter {

    @Inject
    public MobileCodePresenter() {
    }

    @Override
    public void doGetMobileCode(String mobile, int type) {

        MobileCodeBody mobileCodeBody = new MobileCodeBody(mobile, type);
        addSubscribe(App.getAppComponent().getUserCenterApis()
                .doGetMobileCode(mobileCodeBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<Object>(mView, "", false) {
                    @Override
                    public void onNext(Object object) {
                        mView.getMobileCodeSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber handles the error first, then the dialog is closed;
                        // this requires the view to be a ForgetPasswordActivity, or the cast
                        // throws ClassCastException.
                        super.onError(t);
                        ((ForgetPasswordActivity) mView).dismissProgressDialog();
                    }
                }));
    }

    @Override
    public void doVerifyCode(String mobile, String code) {
        VerifyCodeBody verifyCodeBody = new VerifyCodeBody(mobile, code);
        addSubscribe(App.getAppComponent().getUserCenterApis()
                .doVerifyMobileAndCode(verifyCodeBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<Object>(mView, "", false) {

                    @Override
                    public void onNext(Object o) {
                        mView.doVerifyCodeSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Same error path as doGetMobileCode: base handling first, then the dialog
                        // is dismissed on the ForgetPasswordActivity.
                        super.onError(t);
                        ((ForgetPasswordActivity) mView).dismissProgressDialog();
                    }
                }));

    }
}
