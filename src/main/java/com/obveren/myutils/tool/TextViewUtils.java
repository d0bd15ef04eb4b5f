/*
 * Switches a TextView's paint between underline, strikethrough and plain text, each call replacing
 * the whole flag set so at most one decoration remains alongside anti-aliasing.
 */
package com.obveren.myutils.tool;

import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

/**
 * 文本工具类
 */
public class TextViewUtils {
    /**
     * 加下划线+抗锯齿
     *
     * @param textView 文本
     */
    public static void setUnderline(TextView textView) {
        TextPaint paint = textView.getPaint();
        // setFlags overwrites every existing paint flag, so a strikethrough set earlier is cleared
        // here; setAntiAlias then restates the anti-alias bit already in the mask.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.UNDERLINE_TEXT_FLAG);
        paint.setAntiAlias(true);// 抗锯齿
    }

    /**
     * 加删除线+抗锯齿
     *
     * @param textView 文本
     */
    public static void setStrikethrough(TextView textView) {
        TextPaint paint = textView.getPaint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        paint.setAntiAlias(true);// 抗锯齿
    }

    /**
     * 去除下划线和删除线，仅保留抗锯齿
     *
     * @param textView 文本
     */
    public static void setnoline(TextView textView) {
        textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
    }

}
