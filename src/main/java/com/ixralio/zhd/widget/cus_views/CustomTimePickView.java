/*
 * A form field that shows a title, a required marker and a date/time text, and lets the user set
 * that value through platform picker dialogs. Tapping the inner container opens a date dialog, a
 * time dialog, or a date dialog followed by a time dialog, depending on the mode. Each pick is
 * written into one shared GregorianCalendar, which is then formatted into the content text and
 * passed to an optional listener. Before a dialog opens, the current value is cloned so that
 * cancelling either dialog restores it. verify checks the displayed text when the field is
 * required, and reset clears the value.
 */
package com.ixralio.zhd.widget.cus_views;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.ixralio.zhd.R;
import com.ixralio.zhd.util.DateUtils;
import com.ixralio.zhd.widget.BaseCustomerVew;
import com.ixralio.zhd.widget.CustomToast;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class CustomTimePickView extends LinearLayout implements View.OnClickListener, BaseCustomerVew {
    private TextView mTVTitle;
    private ImageView mIVRequired;
    private TextView mTVContent;
    private ImageView mIVGo;

    /**
     * MODE_DATE opens only the date dialog, and the two full-time modes open the date dialog and
     * then the time dialog. MODE_TIME, MODE_TIME_WITHOUT_SEC and any other value go straight to
     * the time dialog and are formatted by the last branch of setDate.
     */
    public static final int MODE_DATE = 1;           // 日期模式
    public static final int MODE_FULL_TIME = 2;      // 完整时间模式
    public static final int MODE_FULL_TIME_WITHOUT_SEC = 3; //完整时间格式，无秒
    public static final int MODE_TIME = 4;           // 时间模式
    public static final int MODE_TIME_WITHOUT_SEC = 5;           // 时间模式,无秒

    /**
     * editable gates onClick, and required drives both the marker icon and verify.
     */
    private boolean editable = true;
    private boolean required = false;
    /**
     * Set to MODE_FULL_TIME in init, and changed only by setMode, which does not reformat text
     * that is already shown.
     */
    private int mode;

    /**
     * The value on screen, where null means empty; picker callbacks change this object in place
     * instead of replacing it.
     */
    private GregorianCalendar currentTime;
    //打开选择框前已确认的时间, 取消选择时恢复
    private GregorianCalendar confirmedTime;

    /**
     * Optional; every use checks it for null, so picks with no listener only update the text.
     */
    private OnTimeSelectedListener listener;

    public CustomTimePickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTimePickView(Context context) {
        super(context);
        init();
    }

    public void setTitle(String action) {
        if (action != null) {
            mTVTitle.setText(action);
        }
    }

    public void setHint(String action) {
        if (action != null) {
            mTVContent.setHint(action);
        }
    }

    /**
     * Stores the caller's calendar itself, so later picks also change the caller's object; null
     * clears the text, and the listener is not called here.
     */
    public void setDate(GregorianCalendar calendar) {
        currentTime = calendar;
        if (calendar == null) {
            mTVContent.setText("");
            return;
        }
        if (mode == MODE_DATE) {
            mTVContent.setText(DateUtils.getDateStr(currentTime));
        } else if (mode == MODE_FULL_TIME) {
            mTVContent.setText(DateUtils.getFullTimeStr(calendar));
        } else if (mode == MODE_FULL_TIME_WITHOUT_SEC) {
            mTVContent.setText(DateUtils.getFullTimeStrWithoutSec(currentTime));
        } else if (mode == MODE_TIME_WITHOUT_SEC) {
            mTVContent.setText(DateUtils.getTimeStrWithoutSec(currentTime));
        } else {
            mTVContent.setText(DateUtils.getTimeStr(currentTime));
        }
    }

    public GregorianCalendar getDate() {
        return currentTime;
    }

    /**
     * Returns the shown text, which setValue can change without touching currentTime, so getValue
     * and getDate may disagree.
     */
    public String getValue() {
        return mTVContent.getText().toString();
    }

    public void setValue(String value) {
        mTVContent.setText(value);
    }

    /**
     * Inflates the layout with no parent and adds it as the only child at full width; clicks are
     * taken on ll_container, not on this view, and defaults are editable, not required,
     * MODE_FULL_TIME.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View mView = inflater.inflate(R.layout.view_custom_timepickview, null);
        mTVTitle = (TextView) mView.findViewById(R.id.customTimePickView_tv_title);
        mIVRequired = (ImageView) mView.findViewById(R.id.customTimePickView_iv_required);
        mTVContent = (TextView) mView.findViewById(R.id.customTimePickView_tv_text);
        mView.findViewById(R.id.ll_container).setOnClickListener(this);
        mIVGo = (ImageView) mView.findViewById(R.id.customTimePickView_iv_go);
        addView(mView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateViewSettings(true, false);
        mode = MODE_FULL_TIME;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Hides the marker with GONE rather than INVISIBLE, so the title row closes the gap.
     */
    public void updateViewSettings(boolean editable, boolean required) {
        this.editable = editable;
        this.required = required;
        if (required) {
            mIVRequired.setVisibility(View.VISIBLE);
        } else {
            mIVRequired.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (!editable) {
            return;
        }
        // A clone is needed because the callbacks mutate currentTime. For example, in full-time
        // mode, picking a new date and then cancelling the time dialog restores this copy, which
        // drops the date change; if the field was empty, cancelling empties it again.
        confirmedTime = currentTime == null ? null : (GregorianCalendar) currentTime.clone();
        if (mode == MODE_DATE || mode == MODE_FULL_TIME || mode == MODE_FULL_TIME_WITHOUT_SEC) {
            showDataPickerDialog();
            return;
        }
        showTimePickerDialog();
    }

    private void showDataPickerDialog() {
        // An empty field opens at the current date and time, because the dialog needs starting
        // values.
        if (currentTime == null) {
            currentTime = new GregorianCalendar();
        }
        CustomDatePickerDialog datePickerDialog = new CustomDatePickerDialog(getContext(), R.style.Theme_picker, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                System.out.println("showDataPickerDialog>>>>");
                // The month is zero-based, as both DatePicker and Calendar use it. In the full
                // modes nothing is shown or reported yet: the time dialog opens next, and the text
                // updates only when a time is set there.
                currentTime.set(Calendar.YEAR, year);
                currentTime.set(Calendar.MONTH, monthOfYear);
                currentTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (mode == MODE_DATE) {
                    mTVContent.setText(DateUtils.getDateStr(currentTime));
                    if (listener != null) {
                        listener.onTimeSelected(CustomTimePickView.this, MODE_DATE, currentTime);
                    }
                    return;
                }
                showTimePickerDialog();
            }
        },
                currentTime.get(Calendar.YEAR),
                currentTime.get(Calendar.MONTH),
                currentTime.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.setCanceledOnTouchOutside(true);
        // Cancel, including a tap outside, which is enabled on the line above, puts back the clone
        // taken in onClick.
        datePickerDialog.setOnCancelListener(dialog -> currentTime = confirmedTime);
        datePickerDialog.getWindow().setGravity(Gravity.CENTER);
        datePickerDialog.show();
    }

    private void showTimePickerDialog() {
        if (currentTime == null) {
            currentTime = new GregorianCalendar();
        }
        // Uses a 24-hour view; only the hour and minute are set, so the seconds and milliseconds
        // keep their earlier values, or those of the moment the calendar was created for an empty
        // field.
        CustomTimePickerDialog timePickerDialog = new CustomTimePickerDialog(getContext(), R.style.Theme_picker, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                System.out.println("showTimePickerDialog>>>>");
                currentTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                currentTime.set(Calendar.MINUTE, minute);
                // The reported mode follows the same branches as setDate, and any unknown mode is
                // reported as MODE_TIME.
                if (mode == MODE_FULL_TIME) {
                    mTVContent.setText(DateUtils.getFullTimeStr(currentTime));
                    if (listener != null) {
                        listener.onTimeSelected(CustomTimePickView.this, MODE_FULL_TIME, currentTime);
                    }
                } else if (mode == MODE_FULL_TIME_WITHOUT_SEC) {
                    mTVContent.setText(DateUtils.getFullTimeStrWithoutSec(currentTime));
                    if (listener != null) {
                        listener.onTimeSelected(CustomTimePickView.this, MODE_FULL_TIME_WITHOUT_SEC, currentTime);
                    }
                } else if (mode == MODE_TIME_WITHOUT_SEC) {
                    mTVContent.setText(DateUtils.getTimeStrWithoutSec(currentTime));
                    if (listener != null) {
                        listener.onTimeSelected(CustomTimePickView.this, MODE_TIME_WITHOUT_SEC, currentTime);
                    }
                } else {
                    mTVContent.setText(DateUtils.getTimeStr(currentTime));
                    if (listener != null) {
                        listener.onTimeSelected(CustomTimePickView.this, MODE_TIME, currentTime);
                    }
                }
            }
        }, currentTime.get(Calendar.HOUR_OF_DAY), currentTime.get(Calendar.MINUTE),
                true);

        timePickerDialog.setCanceledOnTouchOutside(true);
        timePickerDialog.setOnCancelListener(dialog -> currentTime = confirmedTime);
        timePickerDialog.show();
    }

    @Override
    public boolean verify() {
        // Checks the displayed text, not currentTime, so text written through setValue passes; the
        // toast is the title followed by a must-not-be-empty message.
        if (required && TextUtils.isEmpty(mTVContent.getText().toString())) {
            CustomToast.makeText(getContext(), mTVTitle.getText().toString() + "不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(View view, int mode, GregorianCalendar date);
    }

    @Override
    public void reset() {
        // Clears both the value and the text through setDate; the listener is not called, and
        // confirmedTime is left as it was.
        setDate(null);
    }

}
