/*
 * Rewrites the layout of each tab inside a TabLayout so that every tab gets an equal share of the
 * width, no padding, and left and right margins given in dp.
 */
package com.ixralio.zhd.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * 设置 TabLayout 指示器左右边距（指示器宽度随 tab 宽度变化）
 */

public class MyIndicator {

    public static void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        // Relies on the TabLayout's first child being the LinearLayout strip that holds the tab
        // views.
        LinearLayout tabStrip = (LinearLayout) tabs.getChildAt(0);
        // Margins are converted from dp to pixels; for example, 10 dp on a screen with density 3.0
        // becomes 30 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip,
                context.getResources().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip,
                context.getResources().getDisplayMetrics());
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 splits the strip's width evenly among the tabs before the
            // margins are taken off.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
