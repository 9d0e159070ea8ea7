/*
 * News screen that turns a list of categories into scrollable tabs, one NewsFragment per category.
 * initEventAndData styles the TabLayout, links it to the pager and asks the presenter for the
 * categories; the presenter answers through showContent, which builds a new pager adapter and
 * switches between the empty and main states.
 */
package com.ixralio.zhd.ui.fragment;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixralio.zhd.R;
import com.ixralio.zhd.adapter.MainViewPagerAdapter;
import com.ixralio.zhd.base.RootFragment;
import com.ixralio.zhd.mvp.bean.NewsTitleData;
import com.ixralio.zhd.mvp.main.InformationContract;
import com.ixralio.zhd.mvp.main.InformationPresenter;
import com.ixralio.zhd.ui.fragment.information.NewsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:资讯Fragment，每个新闻分类一个NewsFragment
 */

public class InformationFragment extends RootFragment<InformationPresenter> implements InformationContract.View {
    @BindView(R.id.tab_information)
    TabLayout mTabLayout;
    @BindView(R.id.view_main)
    ViewPager mViewPager;
    MainViewPagerAdapter pageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setTabTextColors(getResources().getColor(R.color.tc_cusview_title), getResources().getColor(R.color.color_main));
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_main));
        // The pager has no adapter yet at this point; the tabs fill in once showContent sets one,
        // since TabLayout follows the pager's adapter.
        mTabLayout.setupWithViewPager(mViewPager);
        mPresenter.getNotify();
    }

    @Override
    public void showContent(NewsTitleData newsTitleData) {
        // A null category list is treated as empty, giving zero pages and the empty state.
        List<NewsTitleData.ListBean> titleList = newsTitleData.getList() == null ? new ArrayList<>() : newsTitleData.getList();
        String[] titles = new String[titleList.size()];
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < titleList.size(); i++) {
            titles[i] = titleList.get(i).getName();
            // The category id is turned into a string for the page; titles and fragments share
            // index i, so tab i labels page i.
            fragmentList.add(NewsFragment.newInstance(titleList.get(i).getId() + ""));
        }
        pageAdapter = new MainViewPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        mViewPager.setAdapter(pageAdapter);
        if (titleList.size() == 0) {
            stateEmpty();
        } else {
            stateMain();
        }
    }
}
