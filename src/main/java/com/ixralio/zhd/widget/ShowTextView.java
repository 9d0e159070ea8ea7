/*
 * A read-only form row with a title and a content text, inflated from its own layout into this
 * LinearLayout. setData fills both texts. reset and verify do nothing, so the row never blocks
 * form submission.
 */
package com.ixralio.zhd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixralio.zhd.R;

/**
 * 只读展示一行文字: 标题 + 内容
 */
public class ShowTextView extends LinearLayout implements BaseCustomerVew {
    private TextView mTvTitle;
    private TextView mTvContent;

    public ShowTextView(Context context) {
        super(context);
        init();
    }

    public ShowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The layout is inflated without a parent and then added with full width and wrapped
        // height, so the row stretches across its container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_show_text, null);
        mTvTitle = (TextView) view.findViewById(R.id.showTextView_tv_title);
        mTvContent = (TextView) view.findViewById(R.id.showTextView_tv_content);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(String title, String content) {
        mTvTitle.setText(title);
        mTvContent.setText(content);
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean verify() {
        return true;
    }
}
