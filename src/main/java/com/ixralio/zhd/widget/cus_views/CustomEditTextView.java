/*
 * A form input row built from an inflated layout: a title, a required marker, a single edit box
 * and an optional character counter. Callers configure it through updateViewSettings and
 * setMaxCount, fill it with setValue and read it with getValue. A text watcher keeps the counter
 * current. verify shows a toast naming the title when a required field is blank.
 */
package com.ixralio.zhd.widget.cus_views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixralio.zhd.R;
import com.ixralio.zhd.widget.BaseCustomerVew;
import com.ixralio.zhd.widget.CustomToast;

/**
 * 单行文本输入框: 标题 + 必填标识 + 输入框 + 字数统计
 */
public class CustomEditTextView extends LinearLayout implements BaseCustomerVew {
    private TextView titleView;
    private TextView requiredView;
    private TextView countView;
    private EditText content;
    /**
     * Set by updateViewSettings and read by verify.
     */
    private boolean required = false;
    /**
     * Controls whether updateCount writes the counter text at all.
     */
    private boolean hasMaxCount = false;
    /**
     * The counter's denominator; input is limited only once setMaxCount installs a length filter.
     */
    private int maxCount = 20;

    public CustomEditTextView(Context context) {
        super(context);
        init();
    }

    public CustomEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.view_custom_edittext, null);
        titleView = (TextView) mView.findViewById(R.id.customEditTextView_tv_title);
        requiredView = (TextView) mView.findViewById(R.id.customEditTextView_tv_required);
        countView = (TextView) mView.findViewById(R.id.customEditTextView_tv_count);
        content = (EditText) mView.findViewById(R.id.customEditTextView_et_content);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refreshes the counter on every change, including changes made through setValue
                // and reset.
                updateCount();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        addView(mView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param editable    是否可编辑
     * @param required    是否必填
     * @param inputType   输入类型
     * @param hasMaxCount 是否显示字数统计
     */
    public void updateViewSettings(boolean editable, boolean required, int inputType, boolean hasMaxCount) {
        this.required = required;
        this.hasMaxCount = hasMaxCount;
        // INVISIBLE keeps the marker's space in the layout, while the counter below uses GONE and
        // frees its space.
        requiredView.setVisibility(required ? VISIBLE : INVISIBLE);
        content.setEnabled(editable);
        content.setInputType(inputType);
        countView.setVisibility(hasMaxCount ? VISIBLE : GONE);
        // Called here so the counter shows a value as soon as it is switched on, without waiting
        // for a text change.
        updateCount();
    }

    public void setMaxCount(int max) {
        maxCount = max;
        // The new array replaces any filters already on the box; with max 50, typing stops at 50
        // characters and the counter reads n/50.
        content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        updateCount();
    }

    private void updateCount() {
        if (hasMaxCount) {
            // For example, 7 characters with the default max shows 7/20; nothing is written while
            // the counter is off.
            countView.setText(content.getText().length() + "/" + maxCount);
        }
    }

    public void setTitle(String title) {
        // A null title leaves the current text untouched; setHint follows the same rule.
        if (title != null) {
            titleView.setText(title);
        }
    }

    public void setHint(String hint) {
        if (hint != null) {
            content.setHint(hint);
        }
    }

    public void setValue(String val) {
        // Null or empty becomes "", so reset, which passes null, clears the box.
        content.setText(TextUtils.isEmpty(val) ? "" : val);
    }

    public String getValue() {
        return content.getText().toString();
    }

    @Override
    public boolean verify() {
        // For a required field, whitespace-only input counts as empty. The message is the title
        // text followed by a fixed "cannot be empty" suffix.
        if (required && TextUtils.isEmpty(content.getText().toString().trim())) {
            CustomToast.makeText(getContext(), titleView.getText().toString() + "不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void reset() {
        setValue(null);
    }
}
