/*
 * Empty View and Presenter pair that adds nothing to the base MVP interfaces.
 */
package com.ixralio.zhd.mvp.main;

import com.ixralio.zhd.base.BasePresenter;
import com.ixralio.zhd.base.BaseView;

public interface FindContract {

    interface View extends BaseView {}

    interface Presenter extends BasePresenter<View> {}

}
