/*
 * Handles phone binding in two requests. doGetMobileCode posts a number and an SMS type to get a
 * code, and doPostUpdateMobile posts the number with that code to change the bound mobile. Each
 * call runs through the scheduler and result-unwrapping transformers and is registered with
 * addSubscribe. A success is passed to the view, and a failure runs the base subscriber's handling
 * and then closes the progress dialog.
 */
package com.ixralio.zhd.mvp.user;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.base.SimpleActivity;
import com.ixralio.zhd.mvp.bean.MobileCodeBody;
import com.ixralio.zhd.mvp.bean.UpdateMobileBean;
import com.ixralio.zhd.mvp.bean.UpdateMobileBody;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import javax.inject.Inject;

public class BindPhonePresenter extends RxPresenter<BindPhoneContract.View> implements BindPhoneContract.Presenter {

    @Inject
    public BindPhonePresenter() {
    }

    @Override
    public void doPostUpdateMobile(String mobileStr, String code) {
        // The number and code are wrapped together in one request body, in that order.
        UpdateMobileBody mBody = new UpdateMobileBody(mobileStr,code);
        addSubscribe(App.getAppComponent()
                .getUserCenterApis()
                .doUpdateMobile(mBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<UpdateMobileBean>(mView, "请求失败", true) {
                    @Override
                    public void onNext(UpdateMobileBean o) {
                        mView.updateMobile(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base handling, the view is cast to SimpleActivity to close its
                        // progress dialog, so the attached view must be a SimpleActivity.
                        super.onError(e);
                        ((SimpleActivity)mView).dismissProgressDialog();
                    }
                }));
    }

    @Override
    public void doGetMobileCode(String phone,int smsType) {
        // The SMS type is passed through unchanged beside the phone number in the request body.
        MobileCodeBody body = new MobileCodeBody(phone,smsType);
        addSubscribe(App.getAppComponent()
                .getUserCenterApis()
                .doGetMobileCode(body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<Object>(mView, "", false) {
                    @Override
                    public void onNext(Object o) {
                        // The response value is ignored; only its arrival tells the view the code
                        // was sent.
                        mView.getMobileCodeSuccess();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((SimpleActivity)mView).dismissProgressDialog();
                    }
                }));
    }
}
