// Stand-in for SmartRefreshLayout 1.0.x (not served here): written from this project's calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when the user pulls to refresh or reaches the end of the list to load more.
 */
public interface OnRefreshLoadmoreListener {

    void onRefresh(RefreshLayout refreshLayout);

    void onLoadmore(RefreshLayout refreshLayout);
}
