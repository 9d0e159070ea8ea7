/*
 * Callbacks a presenter uses to show an error message or to switch the screen between its states.
 */
package com.ixralio.zhd.base;

public interface BaseView {

    void showErrorMsg(String msg);

    void stateError();

    void stateEmpty();

    void stateLoading();

    void stateMain();
}
