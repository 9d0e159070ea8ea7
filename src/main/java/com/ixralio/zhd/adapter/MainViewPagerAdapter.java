/*
 * Pairs a list of fragments with an array of titles for a ViewPager shown with a TabLayout.
 * Position n maps to the n-th fragment and the n-th title, and the page count comes from the
 * fragment list alone.
 */
package com.ixralio.zhd.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 ViewPager 适配器(配合 TabLayout 使用)
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public MainViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array needs at least fragments.size() entries. With 3 fragments and 2 titles,
        // position 2 throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
