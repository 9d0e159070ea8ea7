/*
 * Shows the user's profile and routes to the screens that edit it. initEventAndData registers with
 * EventBus and asks the presenter for the profile through getNotify. showContent receives the
 * UserBean, fills the rows, keeps the bean in content and caches the icon path and phone.
 * RefreshUserInfoEvent, and UserDetailEvent when isLogout() is false, each trigger another
 * getNotify. Logout runs through a confirm dialog and doLogout, then doLogoutSuccess clears the
 * cache, opens MainActivity and posts a UserDetailEvent.
 */
package com.ixralio.zhd.ui.user.userinfo;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixralio.zhd.R;
import com.ixralio.zhd.app.HttpHelper;
import com.ixralio.zhd.base.RootActivity;
import com.ixralio.zhd.event.RefreshUserInfoEvent;
import com.ixralio.zhd.event.UserDetailEvent;
import com.ixralio.zhd.mvp.bean.UserBean;
import com.ixralio.zhd.mvp.user.UserInfoContract;
import com.ixralio.zhd.mvp.user.UserInfoPresenter;
import com.ixralio.zhd.ui.main.MainActivity;
import com.ixralio.zhd.ui.user.ChangeNickNameActivity;
import com.ixralio.zhd.util.GlideUtil;
import com.ixralio.zhd.util.RegExUtil;
import com.ixralio.zhd.util.SpUtils;
import com.ixralio.zhd.widget.CircleImageView;
import com.ixralio.zhd.widget.ConfirmCancelAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends RootActivity<UserInfoPresenter> implements UserInfoContract.View {
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_registtime)
    TextView mTvRegisttime;
    @BindView(R.id.tv_authStatus)
    TextView mTvAuthStatus;
    @BindView(R.id.tv_exit_login)
    TextView tvExitLogin;
    @BindView(R.id.iv_user_icon)
    CircleImageView ivIcon;
    /**
     * Null until the first showContent; the name and phone rows ignore taps while it is null.
     */
    UserBean content;

    @Override
    protected int getLayout() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Paired with unregister in onDestroy; without that, EventBus would keep delivering events
        // to this activity after it is destroyed.
        EventBus.getDefault().register(this);
        initToolBar("返回", "个人信息");
        mPresenter.getNotify();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserInfoEvent event) {
        mPresenter.getNotify();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserDetail(UserDetailEvent event) {
        // Only non-logout events reload; the events posted by doLogoutSuccess and
        // BindPhoneActivity.updateMobile are built with true.
        if (!event.isLogout()) {
            mPresenter.getNotify();
        }
    }

    /**
     * 监听界面上的点击事件
     */
    @OnClick({R.id.ll_icon, R.id.ll_user_name, R.id.ll_phone, R.id.tv_exit_login})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ll_icon:
                startActivity(new Intent(UserInfoActivity.this, SetAvatarActivity.class));
                break;
            case R.id.ll_user_name:
                if (content == null) {
                    break;
                }
                Intent intent = new Intent(this, ChangeNickNameActivity.class);
                intent.putExtra("NickName", content.getNickName());
                startActivity(intent);
                break;
            case R.id.ll_phone:
                if (content == null) {
                    break;
                }
                Intent intent_phone = new Intent(this, BindPhoneActivity.class);
                intent_phone.putExtra("mUserPhone", content.getMobile());
                startActivity(intent_phone);
                break;
            case R.id.tv_exit_login:
                // A new dialog is built on each tap; confirming closes it before asking the
                // presenter to log out, and cancelling only closes it.
                ConfirmCancelAlertDialog mLoginOutDialog = new ConfirmCancelAlertDialog(this);
                mLoginOutDialog.show();
                mLoginOutDialog.setButton("退出");
                mLoginOutDialog.setContent("确定要退出登录吗？");
                mLoginOutDialog.setOnAlertDialogClickListener(new ConfirmCancelAlertDialog.AlertDialogClickListener() {
                    @Override
                    public void onCancel() {
                        mLoginOutDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        mLoginOutDialog.dismiss();
                        mPresenter.doLogout();
                    }
                });
                break;
        }
    }

    @Override
    public void showContent(UserBean result) {
        content = result;
        mTvNickname.setText(result.getNickName());
        // The label goes through RegExUtil.changePhone, while the unchanged number is what gets
        // cached under "user_phone" below.
        mTvMobile.setText(RegExUtil.changePhone(result.getMobile()));
        mTvRegisttime.setText(result.getRegisterTime());
        mTvAuthStatus.setText("个人会员");
        GlideUtil.load(mContext, HttpHelper.BASE_IMG_URL + result.getIcon(), ivIcon, false, R.drawable.ic_mine_icon);
        // Caching the icon path lets SetAvatarActivity.initAvatar show the same image without a
        // request of its own.
        SpUtils.saveString(mContext, "iconurl", result.getIcon());
        SpUtils.saveString(mContext, "user_phone", result.getMobile());
    }

    @Override
    public void doLogoutSuccess() {
        // Empties the same three keys that BindPhoneActivity.updateMobile clears, so both paths
        // leave the stored session in the same state.
        SpUtils.saveString(mContext, "token", "");
        SpUtils.saveString(mContext, "iconurl", "");
        SpUtils.saveString(mContext, "user_phone", "");
        startActivity(new Intent(UserInfoActivity.this, MainActivity.class));
        EventBus.getDefault().post(new UserDetailEvent(true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
