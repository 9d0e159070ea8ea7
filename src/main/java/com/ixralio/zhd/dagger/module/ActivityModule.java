/*
 * Dagger module that exposes the Activity given to its constructor as an activity-scoped binding,
 * returning that same stored reference.
 */
package com.ixralio.zhd.dagger.module;

import android.app.Activity;

import com.ixralio.zhd.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
