/*
 * Static contact screen that shows activity_contact_us under a toolbar with a back label. It needs
 * no injection, so initInject does nothing.
 */
package com.ixralio.zhd.ui.user;

import android.os.Bundle;

import com.ixralio.zhd.R;
import com.ixralio.zhd.base.RootActivity;

public class ContactUsActivity extends RootActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolBar("返回", "联系我们");
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_contact_us;
    }
}
