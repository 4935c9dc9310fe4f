// Stand-in for SmartRefreshLayout 1.x's api.RefreshLayout: only what the app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * The layout handed to the listeners, so they can end the refresh or load-more they were called for.
 */
public interface RefreshLayout {

    /**
     * Ends the running refresh after {@code delayed} milliseconds.
     */
    RefreshLayout finishRefresh(int delayed);

    /**
     * Ends the running load-more after {@code delayed} milliseconds.
     */
    RefreshLayout finishLoadMore(int delayed);
}
