/*
 * A DatePickerDialog whose constructors pass their arguments unchanged to the superclass, changing
 * only what happens when the dialog stops.
 */
package com.ixralio.zhd.widget.cus_views;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * 日期选择对话框，onStop() 不执行父类逻辑
 */
public class CustomDatePickerDialog extends DatePickerDialog {
    public CustomDatePickerDialog(Context context, int themeResId, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        super(context, themeResId, listener, year, monthOfYear, dayOfMonth);
    }

    /**
     * As with DatePickerDialog, monthOfYear is zero-based, so 0 is January.
     */
    public CustomDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
    }

  @Override
    protected void onStop() {

    }


}
