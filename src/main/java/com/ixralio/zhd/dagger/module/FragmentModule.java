/*
 * Dagger module that exposes the Activity hosting the given Fragment as a fragment-scoped binding,
 * reading it from the fragment when it is provided rather than when the module is built.
 */
package com.ixralio.zhd.dagger.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ixralio.zhd.dagger.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}
