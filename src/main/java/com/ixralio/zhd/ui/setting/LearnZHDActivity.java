/*
 * Builds a tabbed screen whose tabs come from presenter data. initEventAndData sets the toolbar
 * and requests the title list. showContent turns each list entry into a tab title and a
 * WebFragment created from that entry's id. The TabLayout is linked to the ViewPager, whose
 * MainViewPagerAdapter holds the fragments and titles in the same order, so tab i shows page i.
 * The tab-listener callbacks are empty.
 */
package com.ixralio.zhd.ui.setting;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixralio.zhd.R;
import com.ixralio.zhd.adapter.MainViewPagerAdapter;
import com.ixralio.zhd.base.RootActivity;
import com.ixralio.zhd.mvp.bean.LearnZHDTitleData;
import com.ixralio.zhd.mvp.setting.LearnZHDContract;
import com.ixralio.zhd.mvp.setting.LearnZHDPresenter;
import com.ixralio.zhd.ui.fragment.WebFragment;

import java.util.ArrayList;
import java.util.List;

public class LearnZHDActivity extends RootActivity<LearnZHDPresenter> implements LearnZHDContract.View, TabLayout.OnTabSelectedListener {


    @BindView(R.id.myfight_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.mVpager)
    ViewPager mViewPager;
    MainViewPagerAdapter pageAdapter;

    /**
     * Tab titles; the index matches the fragments list built in showContent.
     */
    private String[] titles;

    @Override
    protected int getLayout() {
        return R.layout.activity_learnzhd;
    }

        @Override
        protected void initInject() {
            getActivityComponent().inject(this);
        }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        initToolBar("","了解智慧岛");
        mPresenter.getNotify();
    }

    @Override
    public void showContent(LearnZHDTitleData data) {
        titles = new String[data.getList().size()];
        for(int i=0;i<data.getList().size();i++){
            titles[i]=data.getList().get(i).getTitle();
        }
        // The limit is one more than the page count, so once a page is created it is never
        // destroyed; for example, 4 entries give a limit of 5.
        mViewPager.setOffscreenPageLimit(data.getList().size()+1);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabTextColors(getResources().getColor(R.color.tc_cusview_title),getResources().getColor(R.color.color_main));
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_main));
        List fragments = new ArrayList();
        for (int i=0;i<titles.length;i++){
            // The id is turned into a string by concatenating it with "", so a number such as 12
            // is passed as "12".
            fragments.add(WebFragment.newInstance(data.getList().get(i).getId() + ""));
        }
        pageAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pageAdapter);
        //当tab大于指定值的时候，需要手动设置tablayout的模式为可滑动。否则界面会错乱。
        if (titles.length > 3) {
            // For example, 4 titles give scrollable tabs, while 3 or fewer stay fixed and share
            // the width.
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
