/*
 * Changes the user's avatar through two requests. uploadIcon sends a file as a multipart form part
 * and passes the server's result to uploadSuccess. updateIcon sends an icon path with an empty
 * nickname and passes the result to updateIconSuccess. Both calls run through the scheduler and
 * result-unwrapping transformers and are registered with addSubscribe. A failure in either step
 * reaches the view as updateIconFailed after the base handling.
 */
package com.ixralio.zhd.mvp.user;

import android.util.Log;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RxPresenter;
import com.ixralio.zhd.mvp.bean.UpdateIconNicknameBody;
import com.ixralio.zhd.mvp.bean.UploadIconResultBean;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.CommonSubscriber;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SetAvatarPresenter extends RxPresenter<SetAvatarContract.View> implements SetAvatarContract.Presenter {

    @Inject
    public SetAvatarPresenter() {

    }

    @Override
    public void uploadIcon(File file) {
        // The whole file becomes the request body under the multipart/form-data media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is sent under the form field name "file", with the file's own name as its
        // filename.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        addSubscribe(App.getAppComponent()
                .getUserCenterApis()
                .uploadIcon(filePart)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<UploadIconResultBean>(mView, "", false) {
                    @Override
                    public void onNext(UploadIconResultBean bean) {
                        // Logs the returned icon value at error level before notifying the view.
                        Log.e("MMMMMM", "onNext: " + bean.getIcon());
                        mView.uploadSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An upload failure uses the same updateIconFailed callback as updateIcon,
                        // so this callback alone does not show which step failed.
                        mView.updateIconFailed();
                    }
                }));
    }

    @Override
    public void updateIcon(String path) {
        // This mirrors the nickname update: the path fills the icon field and the nickname is left
        // empty.
        UpdateIconNicknameBody body = new UpdateIconNicknameBody(path, "");
        addSubscribe(App.getAppComponent()
                .getUserCenterApis()
                .doUpdateIconNickName(body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHdResult())
                .subscribeWith(new CommonSubscriber<UploadIconResultBean>(mView, "", false) {
                    @Override
                    public void onNext(UploadIconResultBean bean) {
                        mView.updateIconSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.updateIconFailed();
                    }
                }));
    }
}
