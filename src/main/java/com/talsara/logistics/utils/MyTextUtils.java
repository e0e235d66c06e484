/*
 * Builds SpannableStringBuilder text with one foreground-colour span, placed either by searching
 * for a substring or by explicit character offsets.
 */
package com.talsara.logistics.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 文本工具类
 */
public class MyTextUtils {

    /**
     * 设置文字高亮
     *
     * @return SpannableStringBuilder
     */
    public static SpannableStringBuilder getTextHighlightSpannableString(String wholeStr, String highlightStr, int color) {
        // An empty search text or an empty whole text gives the whole text back without styling.
        if (TextUtils.isEmpty(highlightStr) || TextUtils.isEmpty(wholeStr))
            return new SpannableStringBuilder(wholeStr);
        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(wholeStr);
        // Only the first match is coloured; for 订单123 with 123, start is 2 and end is 5.
        int start = mSpannableStringBuilder.toString().indexOf(highlightStr);
        // 未找到高亮文本时不设置颜色
        if (start < 0)
            return mSpannableStringBuilder;
        int end = start + highlightStr.length();
        ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(color); // 需要设置的颜色
        mSpannableStringBuilder.setSpan(mForegroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mSpannableStringBuilder;
    }

    /**
     * 设置文字高亮
     *
     * @return SpannableStringBuilder
     */
    public static SpannableStringBuilder getTextHighlightSpannableString(String wholeStr, int start, int end, int color) {
        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(wholeStr);
        // A range of 0 to 0 is read as no highlight; any other pair goes to setSpan unchecked, so
        // it must lie within wholeStr with start not after end.
        if(!TextUtils.isEmpty(wholeStr)&&(start !=0 || end != 0)){
            ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(color); // 需要设置的颜色
            mSpannableStringBuilder.setSpan(mForegroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return mSpannableStringBuilder;
    }
}
