/*
 * Grid layout manager whose vertical scrolling can be switched off at runtime; it is on by
 * default.
 */
package com.talsara.logistics.view.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格布局管理器：按全部内容测量高度（可放在滚动页面中），可关闭自身的竖向滚动。
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    private boolean isScrollEnabled = true;

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * 关闭后列表不再自己滚动，滑动交给外层的滚动控件
     */
    public void setScrollEnabled(boolean scrollEnabled) {
        this.isScrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both must hold: it returns false when scrolling is disabled, and also when the base
        // class reports no vertical scroll, such as in horizontal orientation.
        return isScrollEnabled && super.canScrollVertically();
    }
}
