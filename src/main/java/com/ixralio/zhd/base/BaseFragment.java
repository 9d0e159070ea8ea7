/*
 * Fragment base that injects a presenter through a per-fragment Dagger component and ties the
 * presenter to the view's lifetime. Injection happens in onCreate, the presenter is attached
 * before the inherited view setup runs, and it is detached when the view is destroyed.
 */
package com.ixralio.zhd.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixralio.zhd.app.App;
import com.ixralio.zhd.dagger.component.DaggerFragmentComponent;
import com.ixralio.zhd.dagger.component.FragmentComponent;
import com.ixralio.zhd.dagger.module.FragmentModule;

import javax.inject.Inject;

public abstract class BaseFragment<T extends BasePresenter> extends SimpleFragment implements BaseView {

    @Inject
    protected T mPresenter;

    /**
     * Each call builds a new component on top of the shared AppComponent; nothing here caches it.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Attaching before super.onViewCreated matters because SimpleFragment calls
        // initEventAndData from there, and that code may already call into the presenter.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    protected abstract void initInject();
}
