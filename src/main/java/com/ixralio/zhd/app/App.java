/*
 * Keeps a static handle to the running Application, builds the Dagger AppComponent lazily on first
 * request, and tracks open activities so exitApp can finish all of them.
 */
package com.ixralio.zhd.app;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.ixralio.zhd.dagger.component.AppComponent;
import com.ixralio.zhd.dagger.component.DaggerAppComponent;
import com.ixralio.zhd.dagger.module.AppModule;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {

    private static App instance;
    private static AppComponent appComponent;
    private static final List<Activity> allActivities = new ArrayList<>();

    public static synchronized App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Resetting the component here makes the next getAppComponent call build one around this
        // new instance.
        appComponent = null;
        Utils.init(this);
    }

    /**
     * Synchronized so that two first callers cannot each build a component. It depends on onCreate
     * having already set instance, because that value is handed to AppModule.
     */
    public static synchronized AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(instance))
                    .build();
        }
        return appComponent;
    }

    public static void addActivity(Activity act) {
        allActivities.add(act);
    }

    public static void removeActivity(Activity act) {
        allActivities.remove(act);
    }

    public void exitApp() {
        // Iterates over a copy, so removeActivity calls made while activities finish cannot change
        // the list during the loop.
        for (Activity act : new ArrayList<>(allActivities)) {
            act.finish();
        }
        allActivities.clear();
    }
}
