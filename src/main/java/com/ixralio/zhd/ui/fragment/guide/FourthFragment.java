/*
 * Last page of the guide pager: shows a layout with a next button and passes each click on it to
 * the registered listener. GuideActivity registers itself on the instance it creates and again on
 * any FourthFragment attached later, then opens the main screen when the callback fires.
 */
package com.ixralio.zhd.ui.fragment.guide;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ixralio.zhd.R;
import com.ixralio.zhd.base.SimpleFragment;

public class FourthFragment extends SimpleFragment {
    @BindView(R.id.fr_next)
    FrameLayout mFlNext;
    /**
     * 第四页的next的点击的接口
     */
    private OnFourthNextClickListener mOnFourthNextClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dtguide_fragment_fourth;
    }

    @Override
    protected void initEventAndData() {


        mFlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a listener is set, clicks are dropped instead of causing a null
                // dereference.
                if (mOnFourthNextClickListener != null) {
                    mOnFourthNextClickListener.onFourthNextClick(v);
                }
            }
        });
    }

    public void setOnFourthNextClickListener(OnFourthNextClickListener onFourthNextClickListener) {
        mOnFourthNextClickListener = onFourthNextClickListener;
    }

    /**
     * Callback that receives the clicked next view; GuideActivity implements it.
     */
    public interface OnFourthNextClickListener {
        void onFourthNextClick(View v);
    }
}
