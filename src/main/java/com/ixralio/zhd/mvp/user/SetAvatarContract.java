/*
 * Pairs a presenter for changing the avatar, by uploading an image file and by setting an icon
 * path, with a view told of each success and of failure.
 */
package com.ixralio.zhd.mvp.user;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;
import com.ixralio.zhd.mvp.bean.UploadIconResultBean;

import java.io.File;

public interface SetAvatarContract {

    interface Presenter extends BasePresenter<View>{

        void uploadIcon(File file);

        void updateIcon(String path);
    }

    interface View extends BaseView{

        void uploadSuccess(UploadIconResultBean bean);

        void updateIconSuccess(UploadIconResultBean bean);

        void updateIconFailed();
    }
}
