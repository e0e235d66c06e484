/*
 * Limits an EditText to mMaxLength characters in total and shows a toast whenever an edit is cut
 * short. For example, with max 10, text length 8, two characters selected and five pasted, keep =
 * 10 - (8 - 2) = 4, so the first four characters go in.
 */
package com.talsara.logistics.view.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.Toast;

import com.talsara.logistics.application.GymooApplication;

/**
 * 输入限制
 */

public class MaxTextLengthFilter implements InputFilter {
    private int mMaxLength;

    private String stDescribe;

    public MaxTextLengthFilter(int max,String describe) {
        mMaxLength = max;
        this.stDescribe = describe;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 新输入的字符长度
        int sourceLength = end - start;
        // 原字符长度
        int destLength = dest.length();
        // 被覆盖字符长度 如果是插入模式，则是0
        int replacedLength = dend - dstart;
        // 计算允许输入的字符长度
        int keep = mMaxLength - (destLength - replacedLength);
        // The toast also shows when nothing fits at all, that is when keep is zero or below.
        if (keep < sourceLength) {
            if (TextUtils.isEmpty(stDescribe)){
                // The default message is built once and stored in stDescribe, so later toasts
                // reuse it.
                stDescribe = "最多只能输入" + mMaxLength + "个字";
            }
            Toast.makeText(GymooApplication.getContext(),stDescribe,Toast.LENGTH_LONG).show();
        }
        // Under the InputFilter contract, returning "" rejects the whole edit, returning null
        // accepts it unchanged, and returning a subsequence keeps only the first keep characters.
        if (keep <= 0) {
            return "";
        } else if (keep >= sourceLength) {
            return null;
        } else {
            return source.subSequence(start, start + keep);
        }
    }
}
