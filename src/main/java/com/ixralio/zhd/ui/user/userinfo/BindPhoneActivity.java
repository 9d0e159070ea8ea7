/*
 * Lets the user change the account's phone number in two steps. The send-code button checks the
 * typed number and asks the presenter for a verification code. The confirm button sends the number
 * and code to the presenter. On success the presenter calls getMobileCodeSuccess, which starts a
 * countdown on the send button, or updateMobile, which wipes stored session values, opens
 * MainActivity and posts a UserDetailEvent.
 */
package com.ixralio.zhd.ui.user.userinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixralio.zhd.R;
import com.ixralio.zhd.base.RootActivity;
import com.ixralio.zhd.event.UserDetailEvent;
import com.ixralio.zhd.mvp.bean.UpdateMobileBean;
import com.ixralio.zhd.mvp.user.BindPhoneContract;
import com.ixralio.zhd.mvp.user.BindPhonePresenter;
import com.ixralio.zhd.ui.main.MainActivity;
import com.ixralio.zhd.util.CDTimer;
import com.ixralio.zhd.util.RegExUtil;
import com.ixralio.zhd.util.SpUtils;
import com.ixralio.zhd.widget.FormatEditText;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends RootActivity<BindPhonePresenter> implements BindPhoneContract.View {

    @BindView(R.id.et_verificationCode)
    EditText mEtVerificationCode;
    @BindView(R.id.btn_toNext)
    Button mBtnToNext;
    @BindView(R.id.new_et_phone)
    FormatEditText mNewEtPhone;
    @BindView(R.id.btn_get_mobile_code)
    Button btnGetMobileCode;

    /**
     * Type codes handed to the presenter with a code request; the send-code button passes the
     * value 1.
     */
    public static final int MOBILE_CODE_TYPE_FORGET_PASSWORD = 1;
    public static final int MOBILE_CODE_TYPE_REGIST = 2;

    /**
     * Set only after a code request succeeds, so it stays null until then; onDestroy checks for
     * null before cancelling.
     */
    CDTimer cdTimer;

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        initToolBar("", "修改手机号");
    }

    /***
     * 检查输入内容合法性
     */
    @OnClick({R.id.btn_get_mobile_code, R.id.btn_toNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_mobile_code:
                // Emptiness is checked before format, so a blank field such as "  " (which trims
                // to "") gets the enter-a-number toast rather than the wrong-format one.
                if (!TextUtils.isEmpty(mNewEtPhone.getText().toString().trim())) {
                    if (RegExUtil.isPhoneNumber(mNewEtPhone.getText().toString().trim())) {
                        mPresenter.doGetMobileCode(mNewEtPhone.getText().toString().trim(), MOBILE_CODE_TYPE_FORGET_PASSWORD);
                    } else {
                        showToast("请输入正确的手机号");
                    }
                } else {
                    showToast("请输入手机号");
                }
                break;
            case R.id.btn_toNext:
                String phone = mNewEtPhone.getText().toString().trim();
                String code = mEtVerificationCode.getText().toString().trim();
                // Both fields must be non-empty after trimming before the number format is
                // checked; the code is checked here only for being non-empty.
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
                    if (RegExUtil.isPhoneNumber(phone)) {
                        mPresenter.doPostUpdateMobile(phone, code);
                    } else {
                        showToast("请输入正确的手机号码");
                    }
                } else {
                    showToast("您输入的内容不能为空");
                }
                break;
        }
    }

    @Override
    public void getMobileCodeSuccess() {
        // 60000 ms in total with a 1000 ms step gives 60 one-second steps, tied to the send
        // button.
        cdTimer = new CDTimer(60000L, 1000L, btnGetMobileCode);
        cdTimer.start();
        showToast("验证码发送成功");
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from reaching the button once the activity is destroyed.
        if (cdTimer != null) {
            cdTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void updateMobile(UpdateMobileBean result) {
        // Empties the token, avatar path and phone stored under the same three keys that
        // UserInfoActivity.doLogoutSuccess clears.
        SpUtils.saveString(mContext, "token", "");
        SpUtils.saveString(mContext, "iconurl", "");
        SpUtils.saveString(mContext, "user_phone", "");
        startActivity(new Intent(BindPhoneActivity.this, MainActivity.class));
        // UserInfoActivity.getUserDetail reads isLogout() from this event to decide whether to
        // reload the profile.
        EventBus.getDefault().post(new UserDetailEvent(true));
    }
}
