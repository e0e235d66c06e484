/*
 * Text span that hands clicks to a supplied listener and draws its text without an underline.
 */
package com.talsara.logistics.view.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 可点击的文字片段（用户协议、隐私协议链接），点击交给传入的监听；不加下划线，颜色由调用方另设的
 * ForegroundColorSpan 决定。
 */
public class Clickable extends ClickableSpan {
    private final View.OnClickListener mListener;

    public Clickable(View.OnClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View widget) {
        // A null listener makes the span do nothing instead of throwing.
        if (mListener != null) {
            mListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super.updateDrawState is not called, so the span neither underlines the text nor sets
        // the link colour; the text keeps the colour that other spans give it.
        ds.setUnderlineText(false);
    }
}
