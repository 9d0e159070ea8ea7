/*
 * Presenter contract typed by its view: attachView hands over a view, detachView releases it.
 */
package com.ixralio.zhd.base;

public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
