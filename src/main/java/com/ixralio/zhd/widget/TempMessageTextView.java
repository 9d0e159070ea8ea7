/*
 * A text view that shows a highlighted notice at the top of a form, styled entirely in code with
 * orange text on a pale background. It implements the form interface but always passes
 * verification and ignores reset.
 */
package com.ixralio.zhd.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 表单顶部显示临时任务提示信息的文本(不参与校验)
 */
public class TempMessageTextView extends AppCompatTextView implements BaseCustomerVew {

    public TempMessageTextView(Context context) {
        // Passing null attrs on to the other constructor keeps all the styling in one place.
        this(context, null);
    }

    public TempMessageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp of padding scaled by density; for example, 36 px on a screen with density 3.0.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setTextSize(14);
        setTextColor(Color.parseColor("#FF8C00"));
        setBackgroundColor(Color.parseColor("#FFF8E6"));
    }

    public void setData(String message) {
        setText(message);
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean verify() {
        return true;
    }
}
