/*
 * Contract for a fragment that fetches learn-ZHD content by id and passes it to its view as
 * LearnZhdContentData.
 */
package com.ixralio.zhd.mvp.setting;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;
import com.ixralio.zhd.mvp.bean.LearnZhdContentData;

public interface WebFragmentContract {
    interface Presenter extends BasePresenter<View>{
        void getNotify(String id);
    }

    interface View extends BaseView{
        void showContent(LearnZhdContentData data);
    }
}
