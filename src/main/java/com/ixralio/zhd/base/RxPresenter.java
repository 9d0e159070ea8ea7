/*
 * Presenter base that holds the attached view and collects RxJava subscriptions so that all of
 * them are cleared when the view detaches.
 */
package com.ixralio.zhd.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    private CompositeDisposable mCompositeDisposable;

    protected void addSubscribe(Disposable subscription) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (mCompositeDisposable != null) {
            // clear() disposes every collected subscription but keeps the container usable, so a
            // later attach can add new ones.
            mCompositeDisposable.clear();
        }
        this.mView = null;
    }
}
