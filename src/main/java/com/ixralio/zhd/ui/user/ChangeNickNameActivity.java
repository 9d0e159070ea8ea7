/*
 * Lets the user change their nickname. The screen shows the current name from the "NickName" extra
 * and sends a trimmed, non-blank new name through the presenter. After the presenter reports
 * success, it posts a UserDetailEvent(false) on the default EventBus and closes.
 */
package com.ixralio.zhd.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixralio.zhd.R;
import com.ixralio.zhd.base.RootActivity;
import com.ixralio.zhd.event.UserDetailEvent;
import com.ixralio.zhd.mvp.bean.UploadIconResultBean;
import com.ixralio.zhd.mvp.user.ChangeNickNameContract;
import com.ixralio.zhd.mvp.user.ChangeNickNamePresenter;
import com.ixralio.zhd.widget.FormatEditText;

import org.greenrobot.eventbus.EventBus;

public class ChangeNickNameActivity extends RootActivity<ChangeNickNamePresenter> implements ChangeNickNameContract.View{

    @BindView(R.id.tv_oldnickname)
    TextView mTvOldNickName;
    @BindView(R.id.change_et_nickname)
    FormatEditText mChangeEtNickname;
    private String NickName;

    /**
     * The binding wires only login_button to this method, so the id check passes on every call.
     */
    @OnClick(R.id.login_button)
    void click(View view) {
        if (view.getId() == R.id.login_button){
            String nickName = mChangeEtNickname.getText().toString().trim();
            // Input made only of spaces trims to empty and gets a prompt instead of a request.
            if (!TextUtils.isEmpty(nickName)){
                mPresenter.updateMsg(nickName);
            }else {
                showToast("请输入新昵称");
            }
        }
    }
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_change_nick_name;
    }
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        initToolBar("", "修改昵称");
        NickName = getIntent().getStringExtra("NickName");
        mTvOldNickName.setText("当前昵称："+ NickName);

    }

    @Override
    public void updateSuccess(UploadIconResultBean uploadIconResultBean) {
        showToast("昵称修改成功");
        // Subscribers get the event before finish closes this screen; the old-name label here is
        // not updated.
        EventBus.getDefault().post(new UserDetailEvent(false));
        finish();
    }
}
