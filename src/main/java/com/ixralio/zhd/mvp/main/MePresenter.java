/*
 * Loads the current user's info through the user-center API and hands it to the bound view.
 * Success goes to getDataSuccess; an error runs CommonSubscriber's handling and then
 * getDataFailed.
 */
package com.ixralio.zhd.mvp.main;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.mvp.bean.UserBean;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import javax.inject.Inject;

public class MePresenter extends RxPresenter<MeContract.View> implements MeContract.Presenter {

    @Inject
    public MePresenter() {
    }

    @Override
    public void getData() {
        // Uses getUserCenterApis rather than getAppApis, sends no parameters and keeps no state
        // between calls.
        addSubscribe(App.getAppComponent().getUserCenterApis().doGetUserInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<UserBean>(mView, "", false) {
                    @Override
                    public void onNext(UserBean user) {
                        mView.getDataSuccess(user);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getDataFailed();
                    }
                }));
    }

}
