/*
 * A DatePickerDialog whose constructors hide two child views of the DatePicker, and whose empty
 * onStop override skips the base class's stop steps. Both constructors apply the same hiding, so
 * every instance looks the same.
 */
package com.ixralio.zhd.widget.cus_views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class MonthDatePickerDialog extends DatePickerDialog {

    public MonthDatePickerDialog(Context context, int theme, OnDateSetListener callBack,
                                 int year, int monthOfYear, int dayOfMonth) {
        // The hiding runs after super so that the picker exists. It takes the first child of the
        // picker's first child as a ViewGroup and sets its children 0 and 2 to GONE, so that
        // layout needs at least three children there, or the casts and calls throw.
        super(context, theme, callBack, year, monthOfYear, dayOfMonth);
        ((ViewGroup) ((ViewGroup) this.getDatePicker().getChildAt(0)).getChildAt(0)).getChildAt(0).setVisibility(View.GONE);
        ((ViewGroup) ((ViewGroup) this.getDatePicker().getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);

    }

    public MonthDatePickerDialog(Context context, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        super(context, listener, year, monthOfYear, dayOfMonth);
        ((ViewGroup) ((ViewGroup) this.getDatePicker().getChildAt(0)).getChildAt(0)).getChildAt(0).setVisibility(View.GONE);
        ((ViewGroup) ((ViewGroup) this.getDatePicker().getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
    }
}
