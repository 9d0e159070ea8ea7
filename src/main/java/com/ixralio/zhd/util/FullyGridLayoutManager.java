/*
 * GridLayoutManager subclass that only passes on the four-argument constructor and changes no
 * behaviour.
 */
package com.ixralio.zhd.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
