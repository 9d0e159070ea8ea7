/*
 * Contract for the learn-ZHD title list: the presenter's load takes no arguments, and the view
 * receives the result as LearnZHDTitleData.
 */
package com.ixralio.zhd.mvp.setting;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;
import com.ixralio.zhd.mvp.bean.LearnZHDTitleData;

/**
 * <pre>
 *     desc   : 学习ZHD的View和Presenter顶层接口
 * </pre>
 */

public interface LearnZHDContract {
    interface Presenter extends BasePresenter<View>{
        void getNotify();
    }

    interface View extends BaseView{
        void showContent(LearnZHDTitleData data);
    }
}
