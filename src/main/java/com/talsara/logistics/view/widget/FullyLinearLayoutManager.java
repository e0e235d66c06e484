/*
 * Linear layout manager fixed to vertical orientation with no reversed layout; it adds nothing
 * else to LinearLayoutManager.
 */
package com.talsara.logistics.view.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 竖向线性布局管理器：wrap_content 的列表按全部行测量高度，放在滚动页面中时所有行都会显示。
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
