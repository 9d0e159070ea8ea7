/*
 * Builds styled text for a TextView that puts a colored rounded-corner tag in front of a title.
 * The text is the tag, a space and the title. A custom replacement span on the tag range paints
 * the background and white text, and separate size spans give the tag and the rest their own sp
 * sizes.
 */
package com.ixralio.zhd.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 标题前加圆角背景的标签
 */

public class TitleTipUtils {

    /**
     * @param context     上下文
     * @param colorRes    标签背景颜色
     * @param textView    显示的view
     * @param tip         标签文字
     * @param title       标题
     * @param tipTextSize 标签文字大小(sp)
     * @param titleSize   标题文字大小(sp)
     * @param radius      圆角半径
     */
    public static void titleTipUtils(Context context, int colorRes, TextView textView, String tip, String title,
                                     float tipTextSize, int titleSize, int radius) {
        // For example, tip "HOT" and title "Tower" give "HOT Tower": the tag spans cover indices 0
        // to 3 and the title size span covers 3 to 9.
        SpannableStringBuilder builder = new SpannableStringBuilder(tip + " " + title);
        builder.setSpan(new RadiusBackgroundSpan(ContextCompat.getColor(context, colorRes), Color.WHITE, radius),
                0, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(spToPx(context, tipTextSize)),
                0, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The title size span starts right after the tag, so the separating space takes the title
        // size.
        builder.setSpan(new AbsoluteSizeSpan(spToPx(context, titleSize)),
                tip.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * Converts sp to whole pixels using the current display metrics, which include the user's font
     * scale.
     */
    private static int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    private static class RadiusBackgroundSpan extends ReplacementSpan {
        private final int bgColor;
        private final int textColor;
        private final int radius;

        RadiusBackgroundSpan(int bgColor, int textColor, int radius) {
            this.bgColor = bgColor;
            this.textColor = textColor;
            this.radius = radius;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Width is the tag text plus one radius of padding on each side; for example, 40 px of
            // text with radius 6 reserves 52 px.
            return (int) (paint.measureText(text, start, end) + 2 * radius);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            // The paint is shared with the rest of the line, so its color is restored after
            // drawing; anti-aliasing stays switched on.
            int oldColor = paint.getColor();
            paint.setAntiAlias(true);
            paint.setColor(bgColor);
            // The rectangle runs from the font ascent above the baseline to the descent below it,
            // covering the text height at the current size.
            RectF rect = new RectF(x, y + paint.ascent(), x + getSize(paint, text, start, end, null),
                    y + paint.descent());
            canvas.drawRoundRect(rect, radius, radius, paint);
            paint.setColor(textColor);
            // Text starts one radius in from the left edge, so it sits centered between the equal
            // padding on either side.
            canvas.drawText(text, start, end, x + radius, y, paint);
            paint.setColor(oldColor);
        }
    }
}
