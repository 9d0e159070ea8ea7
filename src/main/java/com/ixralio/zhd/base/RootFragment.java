/*
 * Fragment counterpart of the four-state screen. On top of BaseFragment's presenter wiring, it
 * inserts loading, empty and error views beside view_main, and it shows exactly one of the four
 * when a BaseView state method is called.
 */
package com.ixralio.zhd.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixralio.zhd.R;

public abstract class RootFragment<T extends BasePresenter> extends BaseFragment<T> {

    private View viewMain;
    private View viewLoading;
    private View viewEmpty;
    private View viewError;

    @Override
    protected void initEventAndData() {
        // getView() is non-null here because SimpleFragment calls initEventAndData from
        // onViewCreated, after onCreateView has returned the layout.
        viewMain = getView().findViewById(R.id.view_main);
        if (viewMain == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) viewMain.getParent();
        viewLoading = addStateView(parent, R.layout.view_progress);
        viewEmpty = addStateView(parent, R.layout.view_empty);
        viewError = addStateView(parent, R.layout.view_error);
    }

    private View addStateView(ViewGroup parent, int layout) {
        // mContext is set in SimpleFragment's onAttach, which runs before any view is created.
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        view.setVisibility(View.GONE);
        parent.addView(view);
        return view;
    }

    /**
     * Without view_main every state call returns early. Otherwise each view is set VISIBLE only
     * when it is the requested one, and all the others are set GONE.
     */
    private void showState(View state) {
        if (viewMain == null) {
            return;
        }
        viewMain.setVisibility(state == viewMain ? View.VISIBLE : View.GONE);
        viewLoading.setVisibility(state == viewLoading ? View.VISIBLE : View.GONE);
        viewEmpty.setVisibility(state == viewEmpty ? View.VISIBLE : View.GONE);
        viewError.setVisibility(state == viewError ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void stateError() {
        showState(viewError);
    }

    @Override
    public void stateEmpty() {
        showState(viewEmpty);
    }

    @Override
    public void stateLoading() {
        showState(viewLoading);
    }

    @Override
    public void stateMain() {
        showState(viewMain);
    }
}
