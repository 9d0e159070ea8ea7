/*
 * Main screen with five tabs over a DisableScrollViewPager that holds the Home, Find, Attract,
 * Service and Me fragments. On start it asks for phone-state and location permission through
 * PermissionUtil, fills the fragment list and attaches the adapter, in that order. A tab tap marks
 * that tab and jumps to its page without animation. Each page change also marks the matching tab
 * and sets dark status-bar icons through ImmersionBar. Back must be pressed twice within 2000 ms
 * to exit the app.
 */
package com.ixralio.zhd.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixralio.zhd.R;
import com.ixralio.zhd.app.App;
import com.ixralio.zhd.base.RootActivity;
import com.ixralio.zhd.mvp.main.Main2Contract;
import com.ixralio.zhd.mvp.main.Main2Presenter;
import com.ixralio.zhd.ui.fragment.AttractFragment;
import com.ixralio.zhd.ui.fragment.FindFragment;
import com.ixralio.zhd.ui.fragment.HomeFragment;
import com.ixralio.zhd.ui.fragment.MeFragment;
import com.ixralio.zhd.ui.fragment.ServiceFragment;
import com.ixralio.zhd.util.PermissionUtil;
import com.ixralio.zhd.widget.DisableScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends RootActivity<Main2Presenter> implements
        Main2Contract.View, ViewPager.OnPageChangeListener {

    /**
     * The five tab containers; tabSelected leaves only the given one selected.
     */
    @BindView(R.id.tab_shouye)
    RelativeLayout tabShouye;
    @BindView(R.id.tab_zixun)
    RelativeLayout tabZixun;
    @BindView(R.id.tab_ruzhu)
    RelativeLayout tabRuzhu;
    @BindView(R.id.tab_fuwu)
    RelativeLayout tabFuwu;
    @BindView(R.id.tab_my)
    RelativeLayout tabMy;
    /**
     * Acts as a second tap target for tabRuzhu: it selects that tab and page 2.
     */
    @BindView(R.id.transparent_view)
    View transparentView;

    @BindView(R.id.tab_imge_shouye)
    ImageView tabImgeShouye;
    @BindView(R.id.tab_imge_zixun)
    ImageView tabImgeZixun;
    @BindView(R.id.tab_imge_ruzhu)
    ImageView tabImgeRuZhu;
    @BindView(R.id.tab_imge_fuwu)
    ImageView tabImgeFuwu;
    @BindView(R.id.tab_imge_my)
    ImageView tabImgeMy;

    @BindView(R.id.tab_text_shouye)
    TextView tabTextShouye;
    @BindView(R.id.tab_text_zixun)
    TextView tabTextZixun;
    @BindView(R.id.tab_text_ruzhu)
    TextView tabTextRuzhu;
    @BindView(R.id.tab_text_fuwu)
    TextView tabTextFuwu;
    @BindView(R.id.tab_text_my)
    TextView tabTextMy;

    @BindView(R.id.view_pager)
    DisableScrollViewPager viewPager;

    /**
     * Index is the page number that onClick and onPageSelected switch on, so the order filled in
     * initFragments must match those cases.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

        super.initEventAndData();
        // Both callbacks are empty, so startup goes on the same way whether or not the permission
        // is granted.
        PermissionUtil.readPhonestate(new PermissionUtil.RequestPermissionCallBack() {
            @Override
            public void onRequestPermissionSuccess() {
                //请求电话权限成功
            }

            @Override
            public void onRequestPermissionFailure() {
            }
        }, new RxPermissions(this));

        PermissionUtil.locate(new PermissionUtil.RequestPermissionCallBack() {
            @Override
            public void onRequestPermissionSuccess() {
                //请求位置权限成功
            }

            @Override
            public void onRequestPermissionFailure() {
            }
        }, new RxPermissions(this));

        // The list must be filled before initView attaches the adapter, which reads it through
        // getItem and getCount.
        initFragments();
        initView();
    }

    private void initFragments() {
        HomeFragment shouyeF = new HomeFragment();
        ServiceFragment serviceF = new ServiceFragment();
        AttractFragment ruzhuF = new AttractFragment();
        FindFragment xingxiF = new FindFragment();
        MeFragment myF = new MeFragment();
        // Pages follow add order, not construction order: page 1 is FindFragment and page 3 is
        // ServiceFragment.
        fragments.add(shouyeF); //首页
        fragments.add(xingxiF); //发现
        fragments.add(ruzhuF); //招商
        fragments.add(serviceF); //服务
        fragments.add(myF); //我的
    }

    private void initView() {
        MainFragmentAdapter adapter = new MainFragmentAdapter(getSupportFragmentManager());
        viewPager.setSlide(false);//禁止左右滑动
        viewPager.setAdapter(adapter);
        // With five pages, a limit of 5 keeps every page alive, so switching tabs does not rebuild
        // any fragment.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(this);
        // Only the tab is marked here; no page change has happened yet.
        tabShouye.setSelected(true); //首页选中
    }

    @OnClick({R.id.tab_shouye, R.id.tab_zixun, R.id.tab_ruzhu, R.id.tab_fuwu, R.id.tab_my, R.id.transparent_view})
    public void onClick(View v) {
        switch (v.getId()) {
            // The jump is immediate. If the page actually changes, onPageSelected then marks the
            // same tab again.
            case R.id.tab_shouye:
                tabSelected(tabShouye);
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.tab_zixun:
                tabSelected(tabZixun);
                viewPager.setCurrentItem(1, false);
                break;
            // Behaves exactly like the tab_ruzhu case below.
            case R.id.transparent_view:
                tabSelected(tabRuzhu);
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.tab_ruzhu:
                tabSelected(tabRuzhu);
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.tab_fuwu:
                tabSelected(tabFuwu);
                viewPager.setCurrentItem(3, false);
                break;
            case R.id.tab_my:
                tabSelected(tabMy);
                viewPager.setCurrentItem(4, false);
                break;
        }
    }

    /**
     * Clears all five tabs first, so only rl ends up selected whichever tab was selected before.
     */
    private void tabSelected(RelativeLayout rl) {
        tabShouye.setSelected(false);
        tabZixun.setSelected(false);
        tabRuzhu.setSelected(false);
        tabFuwu.setSelected(false);
        tabMy.setSelected(false);
        rl.setSelected(true);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Cases are page indexes in add order: 0 Home, 1 Find, 2 Attract, 3 Service, 4 Me. Each
        // marks its tab and applies dark status-bar icons.
        switch (position) {
            case 0:
                tabSelected(tabShouye);
                //设置状态栏深色图标
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
                break;
            case 1:
                tabSelected(tabZixun);
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
                break;
            case 2:
                tabSelected(tabRuzhu); // 招商
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
                break;
            case 3:
                tabSelected(tabFuwu);
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
                break;
            case 4:
                tabSelected(tabMy);
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
                break;
        }
    }

    /**
     * Serves pages by index from fragments, and its count is that list's size.
     */
    class MainFragmentAdapter extends FragmentPagerAdapter {

        public MainFragmentAdapter(FragmentManager fm) {
            super(fm);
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

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long firstTime;

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // Example: a second press 1500 ms later exits. A press 2500 ms later shows the hint again
        // and restarts the window.
        if (now - firstTime > 2000) {
            Toast.makeText(mContext, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            firstTime = now;
        } else {
            App.getInstance().exitApp();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main2;
    }
}
