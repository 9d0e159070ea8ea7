/*
 * The Presenter offers a version check and an OkDownload-based file download that can be removed;
 * the View adds nothing to BaseView.
 */
package com.ixralio.zhd.mvp.main;

import com.lzy.okserver.download.DownloadListener;
import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;

public interface Main2Contract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

        void checkVersion();

        void download(String url, DownloadListener listener);

        void remove();

    }

}
