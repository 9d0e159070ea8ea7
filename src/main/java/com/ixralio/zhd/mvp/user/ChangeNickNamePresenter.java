/*
 * Sends a new nickname to the user-center API and passes the server's result to the view on
 * success. The request runs through the scheduler and result-unwrapping transformers and is
 * registered with addSubscribe. A failure gets only the base subscriber's handling, so the view
 * receives no failure callback.
 */
package com.ixralio.zhd.mvp.user;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.mvp.bean.UpdateIconNicknameBody;
import com.ixralio.zhd.mvp.bean.UploadIconResultBean;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import javax.inject.Inject;

public class ChangeNickNamePresenter extends RxPresenter<ChangeNickNameContract.View> implements ChangeNickNameContract.Presenter {

    @Inject
    public ChangeNickNamePresenter() {
    }

    @Override
    public void updateMsg(String nickName) {
        // The shared icon-and-nickname body is filled with an empty icon field, so only the
        // nickname is supplied. SetAvatarPresenter fills the other field instead.
        UpdateIconNicknameBody body = new UpdateIconNicknameBody("", nickName);
        addSubscribe(App.getAppComponent()
                .getUserCenterApis()
                .doUpdateIconNickName(body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<UploadIconResultBean>(mView, "", false) {

                    @Override
                    public void onNext(UploadIconResultBean uploadIconResultBean) {
                        mView.updateSuccess(uploadIconResultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
