/*
 * Static page that shows the dtguide_fragment_third layout and sets up no events or data of its
 * own.
 */
package com.ixralio.zhd.ui.fragment.guide;

import com.ixralio.zhd.R;
import com.ixralio.zhd.base.SimpleFragment;

public class ThirdFragment extends SimpleFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.dtguide_fragment_third;
    }

    @Override
    protected void initEventAndData() {

    }
}
