/*
 * Activity base that combines presenter injection with a four-state screen: main content, loading,
 * empty and error. After the inherited view setup it injects and attaches the presenter.
 * initEventAndData adds the three state views next to view_main, and the BaseView state methods
 * make exactly one of the four visible.
 */
package com.ixralio.zhd.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixralio.zhd.R;
import com.ixralio.zhd.app.App;
import com.ixralio.zhd.dagger.component.ActivityComponent;
import com.ixralio.zhd.dagger.component.DaggerActivityComponent;
import com.ixralio.zhd.dagger.module.ActivityModule;

import javax.inject.Inject;

public abstract class RootActivity<T extends BasePresenter> extends SimpleActivity implements BaseView {

    @Inject
    protected T mPresenter;

    private View viewMain;
    private View viewLoading;
    private View viewEmpty;
    private View viewError;

    /**
     * Builds a new component on each call, on top of the shared AppComponent, with this activity
     * as the module argument.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onViewCreated() {
        super.onViewCreated();
        // Injection must come before attachView; otherwise mPresenter is still null and the
        // presenter is never attached.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract void initInject();

    @Override
    protected void initEventAndData() {
        viewMain = findViewById(R.id.view_main);
        // A layout without view_main gets no state views. showState then returns early, so every
        // state call does nothing.
        if (viewMain == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) viewMain.getParent();
        viewLoading = addStateView(parent, R.layout.view_progress);
        viewEmpty = addStateView(parent, R.layout.view_empty);
        viewError = addStateView(parent, R.layout.view_error);
    }

    /**
     * Inflating with attachToRoot false and then calling addView gives the view layout params from
     * the parent. The view starts hidden so that adding it does not cover the main content.
     */
    private View addStateView(ViewGroup parent, int layout) {
        View view = LayoutInflater.from(this).inflate(layout, parent, false);
        view.setVisibility(View.GONE);
        parent.addView(view);
        return view;
    }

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
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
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
