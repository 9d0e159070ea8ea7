/*
 * Plain AppCompatActivity that only inflates activity_info, with no RootActivity base, toolbar or
 * injection.
 */
package com.ixralio.zhd.ui.user;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.ixralio.zhd.R;

public class InfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
    }
}
