/*
 * A ViewPager whose swiping can be switched off. While slide is false, both touch hooks return
 * false, so the pager neither intercepts nor consumes touches. Child views still receive them, and
 * pages can still be changed in code.
 */
package com.ixralio.zhd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止左右滑动的 ViewPager
 */
public class DisableScrollViewPager extends ViewPager {

    private boolean slide = true;

    public DisableScrollViewPager(Context context) {
        super(context);
    }

    public DisableScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlide(boolean slide) {
        this.slide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so the parent's touch handling is skipped entirely while sliding
        // is off.
        return slide && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slide && super.onTouchEvent(ev);
    }
}
