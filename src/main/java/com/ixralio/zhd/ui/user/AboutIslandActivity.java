/*
 * Static about screen that shows activity_about_island under a toolbar with a back label. It needs
 * no injection, so initInject does nothing.
 */
package com.ixralio.zhd.ui.user;

import android.os.Bundle;

import com.ixralio.zhd.R;
import com.ixralio.zhd.base.RootActivity;

public class AboutIslandActivity extends RootActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolBar("返回", "关于智慧岛");
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about_island;
    }
}
