/*
 * Guide screen, shown full-screen without a title bar. It saves the current version name through
 * SpUtils under nowVersionName, then pages through FirstFragment, SecondFragment and
 * FourthFragment in a ViewPager. The activity listens for the last page's next click. That
 * listener is set on the instance created here and again on any FourthFragment attached later,
 * such as one the FragmentManager restores after recreation. A next tap opens MainActivity and
 * ends the guide.
 */
package com.ixralio.zhd.ui.main;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixralio.zhd.R;
import com.ixralio.zhd.adapter.GuidePagerAdapter;
import com.ixralio.zhd.base.SimpleFragment;
import com.ixralio.zhd.ui.fragment.guide.FirstFragment;
import com.ixralio.zhd.ui.fragment.guide.FourthFragment;
import com.ixralio.zhd.ui.fragment.guide.SecondFragment;
import com.ixralio.zhd.util.HDUtils;
import com.ixralio.zhd.util.HdActivityUtil;
import com.ixralio.zhd.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:导航页
 */

public class GuideActivity extends AppCompatActivity implements FourthFragment.OnFourthNextClickListener {

    private ViewPager mVpLaunchPager;
    /**
     * fragment 集合
     */
    private List<SimpleFragment> mFragmentList;
    private FirstFragment mFirstFragment;
    private SecondFragment mSecondFragment;
    private FourthFragment mFourthFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SpUtils.saveString(this, "nowVersionName", HDUtils.getVersionName(this));
        //导航页初始化
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_guide);
        mVpLaunchPager = (ViewPager) findViewById(R.id.vp_launch_pager);
        initFragment();
        initViewPager();

    }

    private void initFragment() {
        mFragmentList = new ArrayList<>();

        mFirstFragment = new FirstFragment();
        mSecondFragment = new SecondFragment();
        mFourthFragment = new FourthFragment();

        // List order is the page order in the pager.
        mFragmentList.add(mFirstFragment);
        mFragmentList.add(mSecondFragment);
        mFragmentList.add(mFourthFragment);


        //第四页next按钮的接口回调
        mFourthFragment.setOnFourthNextClickListener(this);
    }

    private void initViewPager() {

        mVpLaunchPager.setAdapter(new GuidePagerAdapter(getSupportFragmentManager(), mFragmentList));

        // With three pages, a limit of 3 keeps every page alive, so none is destroyed and rebuilt
        // while swiping.
        mVpLaunchPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        //重建时恢复的第四页也要接上next按钮的回调
        if (fragment instanceof FourthFragment) {
            ((FourthFragment) fragment).setOnFourthNextClickListener(this);
        }
    }

    @Override
    public void onFourthNextClick(View v) {
        HdActivityUtil.gotoActivity(this, MainActivity.class);
        // Finishing removes the guide, so pressing back in MainActivity does not return here.
        finish();
    }
};
