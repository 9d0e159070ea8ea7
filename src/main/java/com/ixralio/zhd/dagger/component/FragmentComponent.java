/*
 * Declares the fragment-scoped injection contract: it depends on AppComponent, draws bindings from
 * FragmentModule, and has one inject() method for each fragment type it can fill. Callers build it
 * through DaggerFragmentComponent.Builder.
 */
package com.ixralio.zhd.dagger.component;

import android.app.Activity;

import com.ixralio.zhd.dagger.module.FragmentModule;
import com.ixralio.zhd.dagger.scope.FragmentScope;
import com.ixralio.zhd.ui.fragment.AttractFragment;
import com.ixralio.zhd.ui.fragment.FindFragment;
import com.ixralio.zhd.ui.fragment.HomeFragment;
import com.ixralio.zhd.ui.fragment.InformationFragment;
import com.ixralio.zhd.ui.fragment.MeFragment;
import com.ixralio.zhd.ui.fragment.ServiceFragment;
import com.ixralio.zhd.ui.fragment.WebFragment;
import com.ixralio.zhd.ui.fragment.find.HuodongFragment;
import com.ixralio.zhd.ui.fragment.find.LuyanFragment;
import com.ixralio.zhd.ui.fragment.information.NewsFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * Gives callers the Activity bound by FragmentModule, cached for this component.
     */
    Activity getActivity();

    /**
     * The parameter type picks which injection chain runs, so each fragment class needs its own
     * overload here.
     */
    void inject(HomeFragment fragment);

    void inject(InformationFragment fragment);

    void inject(NewsFragment fragment);

    void inject(FindFragment fragment);

    void inject(HuodongFragment fragment);

    void inject(LuyanFragment fragment);

    void inject(AttractFragment fragment);

    void inject(ServiceFragment fragment);

    void inject(WebFragment fragment);

    void inject(MeFragment fragment);

}
