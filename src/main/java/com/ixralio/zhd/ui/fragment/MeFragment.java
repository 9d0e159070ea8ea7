/*
 * Profile screen that shows either the signed-in user's nickname, mobile and avatar, or a login
 * prompt. Login state is read from a stored token each time it is needed; with a token the
 * presenter fetches the user and replies through getDataSuccess or getDataFailed, and without one
 * the prompt is shown directly. Two bus events trigger the same reload, and clicks route to
 * settings or info screens, sending guests to login for the user-bound ones.
 */
package com.ixralio.zhd.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixralio.zhd.R;
import com.ixralio.zhd.app.HttpHelper;
import com.ixralio.zhd.base.RootFragment;
import com.ixralio.zhd.event.RefreshUserInfoEvent;
import com.ixralio.zhd.event.UserDetailEvent;
import com.ixralio.zhd.mvp.bean.UserBean;
import com.ixralio.zhd.mvp.main.MeContract;
import com.ixralio.zhd.mvp.main.MePresenter;
import com.ixralio.zhd.ui.setting.AboutUsActivity;
import com.ixralio.zhd.ui.setting.LearnZHDActivity;
import com.ixralio.zhd.ui.setting.ResetPwdActivity;
import com.ixralio.zhd.ui.user.AboutIslandActivity;
import com.ixralio.zhd.ui.user.ContactUsActivity;
import com.ixralio.zhd.ui.user.LoginActivity;
import com.ixralio.zhd.ui.user.userinfo.UserInfoActivity;
import com.ixralio.zhd.util.GlideUtil;
import com.ixralio.zhd.util.HdActivityUtil;
import com.ixralio.zhd.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Des:我的Fragment
 */

public class MeFragment extends RootFragment<MePresenter> implements MeContract.View {
    @BindView(R.id.me_iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.me_tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.me_tv_mobile)
    TextView mTvMobile;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Registration here is paired with unregister in onDestroyView; EventBus rejects
        // registering the same subscriber twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        loadUser();
    }

    private boolean isLogin() {
        // A user counts as logged in only when the stored token is non-empty; a missing key and an
        // empty value both mean guest.
        return !TextUtils.isEmpty(SpUtils.getString(mContext, "token"));
    }

    private void loadUser() {
        if (isLogin()) {
            mPresenter.getData();
        } else {
            showLoginEntry();
        }
    }

    private void showLoginEntry() {
        // Guest display: prompt text as the nickname, a blank mobile and the default avatar.
        mTvNickname.setText("登录/注册");
        mTvMobile.setText("");
        mIvIcon.setImageResource(R.mipmap.avatar_default);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserDetail(UserDetailEvent event) {
        loadUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserInfoEvent event) {
        loadUser();
    }

    @Override
    public void getDataSuccess(UserBean userBean) {
        mTvNickname.setText(userBean.getNickName());
        mTvMobile.setText(userBean.getMobile());
        // The icon is a relative path joined to BASE_IMG_URL; the default avatar is passed as the
        // fallback image.
        GlideUtil.load(mContext, HttpHelper.BASE_IMG_URL + userBean.getIcon(), mIvIcon, false, R.mipmap.avatar_default);
    }

    @Override
    public void getDataFailed() {
        // A failed fetch shows the guest layout even when a token exists.
        showLoginEntry();
    }

    @OnClick({R.id.me_ll_user, R.id.me_tv_user_info, R.id.me_tv_reset_pwd, R.id.me_tv_learn_zhd,
            R.id.me_tv_about_us, R.id.me_tv_contact_us, R.id.me_tv_about_island})
    void click(View view) {
        switch (view.getId()) {
            case R.id.me_ll_user:
            case R.id.me_tv_user_info:
                // Tapping the user row or the info item goes to the same place; guests are sent to
                // login instead.
                HdActivityUtil.gotoActivity(mContext, isLogin() ? UserInfoActivity.class : LoginActivity.class);
                break;
            case R.id.me_tv_reset_pwd:
                HdActivityUtil.gotoActivity(mContext, isLogin() ? ResetPwdActivity.class : LoginActivity.class);
                break;
            case R.id.me_tv_learn_zhd:
                HdActivityUtil.gotoActivity(mContext, LearnZHDActivity.class);
                break;
            case R.id.me_tv_about_us:
                HdActivityUtil.gotoActivity(mContext, AboutUsActivity.class);
                break;
            case R.id.me_tv_contact_us:
                HdActivityUtil.gotoActivity(mContext, ContactUsActivity.class);
                break;
            case R.id.me_tv_about_island:
                HdActivityUtil.gotoActivity(mContext, AboutIslandActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregister before the view goes away so events no longer reach a fragment whose views
        // are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
