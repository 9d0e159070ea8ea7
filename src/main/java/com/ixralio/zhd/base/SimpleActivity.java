/*
 * Base activity for the shared screen lifecycle: onCreate sets the subclass layout, binds
 * ButterKnife views, runs the onViewCreated hook, registers with App and then calls
 * initEventAndData. onDestroy reverses this, closing any progress dialog, unregistering from App
 * and unbinding the views. It also offers a toolbar helper, short toasts and one reused progress
 * dialog.
 */
package com.ixralio.zhd.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixralio.zhd.R;
import com.ixralio.zhd.app.App;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class SimpleActivity extends AppCompatActivity {

    protected Activity mContext;
    private Unbinder mUnBinder;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife can bind only after setContentView has inflated the layout; initEventAndData
        // runs last so subclasses can use bound views and mContext there.
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        onViewCreated();
        App.addActivity(this);
        initEventAndData();
    }

    protected void onViewCreated() {

    }

    protected void initToolBar(String left, String title) {
        // Expects the layout to contain tv_left and center_text; otherwise findViewById returns
        // null and setText throws.
        TextView tvLeft = findViewById(R.id.tv_left);
        TextView centerText = findViewById(R.id.center_text);
        tvLeft.setText(left);
        // The left text works as a back button: a tap finishes this activity.
        tvLeft.setOnClickListener(v -> finish());
        centerText.setText(title);
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog(String msg) {
        // Created once and reused, so later calls only change the message on the same dialog.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs before unbinding so a dialog still showing is closed while the activity is being
        // torn down.
        dismissProgressDialog();
        App.removeActivity(this);
        mUnBinder.unbind();
    }

    protected abstract int getLayout();

    protected abstract void initEventAndData();
}
