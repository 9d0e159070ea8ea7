/*
 * An AppCompatEditText subclass that adds no behavior. Its three constructors pass straight to the
 * parent, so it can be created in code or inflated from XML with a style.
 */
package com.ixralio.zhd.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 表单输入框
 */
public class FormatEditText extends AppCompatEditText {

    public FormatEditText(Context context) {
        super(context);
    }

    public FormatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
