package com.ixralio.zhd.widget.cus_views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixralio.zhd.R;
import com.ixralio.zhd.widget.BaseCustomerVew;

/**
 * Form row with a title, a required marker, a multi-line text box and a typed/max character
 * counter. It implements BaseCustomerVew, so a form can call verify() and reset() on it.
 */
public class CustomTextFieldView extends LinearLayout implements BaseCustomerVew {
    private LinearLayout mLlRemark;
    private TextView titleView;
    private TextView countView;
    private ImageView requiredView;
    private EditText content;
    public boolean required = false;
    public boolean editable = true;
    private boolean hasMaxCount;
    private int maxCount = 255;

    public CustomTextFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTextFieldView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is inflated without a parent and added at the end of init() with MATCH_PARENT
        // params. Those params replace any set on the layout root.
        View mView = inflater.inflate(R.layout.view_custom_textfield, null);
        titleView = (TextView) mView.findViewById(R.id.customTextfieldView_tv_title);
        countView = (TextView) mView.findViewById(R.id.customTextfieldView_tv_count);
        requiredView = (ImageView) mView.findViewById(R.id.customTextfieldView_iv_required);
        content = (EditText) mView.findViewById(R.id.customTextfieldView_et_content);
        mLlRemark = (LinearLayout) mView.findViewById(R.id.ll_remark);
        content.addTextChangedListener(watcher);
        content.setHint("请填写");
        // Set before updateView() so that a new field starts with the counter shown and a
        // 255-character length filter.
        hasMaxCount = true;
        updateView();
        addView(mView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * All three flags are re-applied together. Passing isHasMaxCount false swaps the limit for an
     * Integer.MAX_VALUE filter and hides the counter.
     */
    public void updateViewSettings(boolean editable, boolean required, boolean isHasMaxCount) {
        this.editable = editable;
        this.required = required;
        this.hasMaxCount = isHasMaxCount;
        updateView();
    }

    public void setLlRemarkVisiblityGone() {
        mLlRemark.setVisibility(View.GONE);
    }

    public void setLlRemarkVisiblityVisible() {
        mLlRemark.setVisibility(View.VISIBLE);
    }

    public void setValue(String val) {
        content.setText(TextUtils.isEmpty(val) ? "" : val);
    }

    public String getValue() {
        return content.getText().toString();
    }

    /**
     * Index 0 and negative values are ignored. The caller must keep index within the current text
     * length, as EditText.setSelection requires.
     */
    public void setSelection(int index) {
        if (content != null && index > 0) {
            content.setSelection(index);
        }
    }

    public EditText getEditText() {
        return content;
    }

    /**
     * The value is always stored, but the filter is only applied when hasMaxCount is true.
     * Otherwise it takes effect at the next updateView() with the counter on. setFilters replaces
     * every other filter on the box.
     */
    public void setMaxCount(int max) {
        maxCount = max;
        if (hasMaxCount) {
            content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});//最大输入长度
            countView.setText((!TextUtils.isEmpty(content.getText().toString().trim()) ? content.getText().toString().trim().toString().trim().length() : 0) + "/" + maxCount);
        }
    }

    /**
     * INVISIBLE keeps the marker's space, so titles stay aligned whether the field is required or
     * not.
     */
    private void updateView() {
        if (required) {
            requiredView.setVisibility(View.VISIBLE);
        } else {
            requiredView.setVisibility(View.INVISIBLE);
        }
        // When the box is disabled, the input type and line settings are left as they were. The
        // multi-line, two-line-minimum setup is only applied when it is editable.
        if (!editable) {
            content.setEnabled(false);
        } else {
            content.setEnabled(true);
            content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            content.setSingleLine(false);
            content.setMinLines(2);
            content.setHorizontallyScrolling(false);
        }
        if (hasMaxCount) {
            countView.setVisibility(View.VISIBLE);
            content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});//最大输入长度
            // The counter shows the trimmed length while the filter limits the raw length. For
            // example, "ab  " shows 2/255 but uses 4 of the 255 characters.
            countView.setText((!TextUtils.isEmpty(content.getText().toString().trim()) ? content.getText().toString().trim().toString().trim().length() : 0) + "/" + maxCount);
        } else {
            countView.setVisibility(View.GONE);
            content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});//取消输入长度限制
        }
    }

    public void setHint(String action) {
        if (action != null) {
            content.setHint(action);
        }
    }

    public void setTitle(String action) {
        if (action != null) {
            titleView.setText(action);
        }
    }

    public void setOnEditTextTouchlistener(OnTouchListener onTouchListener) {
        content.setOnTouchListener(onTouchListener);
    }


    @Override
    public boolean verify() {
        // This checks the untrimmed text, so input made only of spaces passes even though the
        // counter shows 0.
        if (required && TextUtils.isEmpty(content.getText().toString())) {
            Toast.makeText(getContext(), titleView.getText().toString() + "不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void reset() {
        // setValue(null) writes "", which fires the watcher and puts the counter back to 0.
        setValue(null);
    }


    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (hasMaxCount) {
                // This runs on every edit, including setText from setValue. Trimmed length is used
                // here as well, so "  x" shows 1/maxCount.
                countView.setText((TextUtils.isEmpty(s) ? 0 : s.toString().trim().length()) + "/" + maxCount);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


}
