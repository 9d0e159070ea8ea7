/*
 * Static "about us" screen that sets the toolbar and shows the app name resource and the text
 * "版本号" followed by the version name that HDUtils returns for the current context.
 */
package com.ixralio.zhd.ui.setting;

import android.widget.TextView;

import butterknife.BindView;

import com.ixralio.zhd.R;
import com.ixralio.zhd.base.SimpleActivity;
import com.ixralio.zhd.util.HDUtils;

public class AboutUsActivity extends SimpleActivity {


    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initEventAndData() {
        initToolBar("返回", "关于我们");
        tvAppName.setText(R.string.app_name);
        tvVersion.setText("版本号" + HDUtils.getVersionName(mContext));
    }

}
