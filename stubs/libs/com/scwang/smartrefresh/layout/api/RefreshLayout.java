// Stand-in for SmartRefreshLayout 1.0.x (not served here): written from this project's calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * A layout that refreshes on pull-down and loads more on pull-up; handed to the listener.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);

    RefreshLayout setEnableLoadmore(boolean enable);

    /** Ends a running refresh: the header slides away. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more: the footer slides away. */
    RefreshLayout finishLoadmore();
}
