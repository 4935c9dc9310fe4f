// Stand-in for SmartRefreshLayout 1.x's listener.OnRefreshListener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when the content is pulled down far enough at its top.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
