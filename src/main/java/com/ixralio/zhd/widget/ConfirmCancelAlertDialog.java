/*
 * Dimmed alert with a title, a message and confirm/cancel buttons whose clicks go to one listener.
 * onCreate inflates the layout and finds the views, so the text setters only work once the dialog
 * has been created, for example after show(). Neither button dismisses the dialog itself; the
 * listener decides what happens next.
 */
package com.ixralio.zhd.widget;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.ixralio.zhd.R;

public class ConfirmCancelAlertDialog extends AlertDialog {

    TextView tvDialogContent;
    TextView tv_dialog_title;
    TextView tvCancel;
    TextView tvConfirm;
    private Context mContext;
    private AlertDialogClickListener alertDialogClickListener;

    public ConfirmCancelAlertDialog(@NonNull Context context) {
        super(context, R.style.dim_dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_confirm_cancel);
        tv_dialog_title = (TextView) findViewById(R.id.tv_dialog_title);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvDialogContent = (TextView) findViewById(R.id.tv_dialog_content);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialogClickListener != null) {
                    alertDialogClickListener.onConfirm();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialogClickListener != null) {
                    alertDialogClickListener.onCancel();
                }
            }
        });
    }

    /**
     * tvDialogContent stays null until onCreate runs, so calling this before the dialog is shown
     * throws NullPointerException.
     */
    public void setContent(String content) {
        tvDialogContent.setText(content);
    }

    public void setTitle(String title) {
        tv_dialog_title.setText(title);
    }

    /**
     * Only the confirm button's label can be changed here; the cancel label comes from the layout.
     */
    public void setButton(String confirm) {
        tvConfirm.setText(confirm);
    }

    public void setOnAlertDialogClickListener(AlertDialogClickListener alertDialogClickListener) {
        this.alertDialogClickListener = alertDialogClickListener;
    }

    /**
     * Callback for the two buttons; it fires on every tap, so repeated taps call it again.
     */
    public interface AlertDialogClickListener {
        void onConfirm();

        void onCancel();
    }
}
