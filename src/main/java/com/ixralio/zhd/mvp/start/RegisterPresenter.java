/*
 * Calls the user-center API for the two registration steps, requesting a code and submitting the
 * registration, and forwards the results to the view. Each request is composed with RxUtil's
 * scheduler and result transformers, subscribed through CommonSubscriber, and its subscription is
 * handed to addSubscribe.
 */
package com.ixralio.zhd.mvp.start;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.base.SimpleActivity;
import com.ixralio.zhd.mvp.bean.MobileCodeBody;
import com.ixralio.zhd.mvp.bean.RegistBody;
import com.ixralio.zhd.mvp.bean.TokenBean;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import javax.inject.Inject;

public class RegisterPresenter extends RxPresenter<RegisterContract.View> implements RegisterContract.Presenter {

    @Inject
    public RegisterPresenter() {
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
                        super.onError(t);
                        ((SimpleActivity) mView).dismissProgressDialog();
                    }
                }));
    }

    @Override
    public void doRegist(String mobile, String password, String verifyCode) {
        RegistBody registBody = new RegistBody(mobile, password, verifyCode);
        addSubscribe(App.getAppComponent().getUserCenterApis()
                .doRegist(registBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<TokenBean>(mView, "", false) {
                    @Override
                    public void onNext(TokenBean tokenBean) {
                        // The token bean goes straight to the view; the presenter does not keep a
                        // copy of it.
                        mView.registSuccess(tokenBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ((SimpleActivity) mView).dismissProgressDialog();
                    }
                }));
    }
}
