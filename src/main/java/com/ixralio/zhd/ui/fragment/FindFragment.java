/*
 * Sets up a three-tab pager whose pages are an InformationFragment, a LuyanFragment and a
 * HuodongFragment. Tab text colors and indicator color come from resources, and MyIndicator is
 * applied to the tab strip last, after the adapter is set.
 */
package com.ixralio.zhd.ui.fragment;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixralio.zhd.R;
import com.ixralio.zhd.adapter.MainViewPagerAdapter;
import com.ixralio.zhd.base.RootFragment;
import com.ixralio.zhd.mvp.main.FindContract;
import com.ixralio.zhd.mvp.main.FindPresenter;
import com.ixralio.zhd.ui.fragment.find.HuodongFragment;
import com.ixralio.zhd.ui.fragment.find.LuyanFragment;
import com.ixralio.zhd.util.MyIndicator;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends RootFragment<FindPresenter> implements FindContract.View {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private String[] titles;
    MainViewPagerAdapter pageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        initView();
    }

    private void initView() {
        // Title order must match fragmentList order below; index i labels page i.
        titles = new String[3];
        titles[0] = "资讯";
        titles[1] = "路演";
        titles[2] = "活动";
        // With three pages, a limit of 2 keeps every page alive, so switching tabs does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(2);
        // Bound before the adapter is set; TabLayout rebuilds its tabs when the pager's adapter
        // changes.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabTextColors(getResources().getColor(R.color.tc_cusview_title), getResources().getColor(R.color.color_main));
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_main));
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new InformationFragment());
        fragmentList.add(LuyanFragment.newInstance("路演"));
        fragmentList.add(HuodongFragment.newInstance("活动"));
        // Uses the child fragment manager because the pages are nested inside this fragment.
        pageAdapter = new MainViewPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        mViewPager.setAdapter(pageAdapter);
        MyIndicator.setIndicator(mContext, mTabLayout, 10, 10);
    }
}
