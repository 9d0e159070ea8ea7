/*
 * Presenter that adds nothing to RxPresenter, created by Dagger through its @Inject constructor.
 */
package com.ixralio.zhd.mvp.main;

import com.ixralio.zhd.base.RxPresenter;

import javax.inject.Inject;

public class FindPresenter extends RxPresenter<FindContract.View> implements FindContract.Presenter {

    @Inject
    public FindPresenter() {
    }

}
