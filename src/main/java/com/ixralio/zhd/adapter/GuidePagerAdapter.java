/*
 * Serves the guide screens to a ViewPager from a list of SimpleFragment instances supplied by the
 * caller. The page count is the list size, and position n returns the n-th fragment.
 */
package com.ixralio.zhd.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixralio.zhd.base.SimpleFragment;

import java.util.List;

/**
 * 引导页适配器
 */
public class GuidePagerAdapter extends FragmentPagerAdapter {

    private List<SimpleFragment> fragments;

    public GuidePagerAdapter(FragmentManager fm, List<SimpleFragment> fragments) {
        super(fm);
        // The list is kept by reference, so later changes to it change what getCount and getItem
        // return.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
