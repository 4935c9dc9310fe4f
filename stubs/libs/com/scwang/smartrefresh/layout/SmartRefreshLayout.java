// Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout: a small working replacement written from the app's callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content view (a list). Pulling the content down at its top by at least
 * {@link #PULL_DP} dp calls the refresh listener; pulling it up at its bottom by as much calls the
 * load-more listener. While pulled, the content follows the finger at half the distance. A refresh
 * or load-more stays running, and is not started again, until finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int PULL_DP = 60;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private final int touchSlop;
    private final float pullDistance;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pulling;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = PULL_DP * getResources().getDisplayMetrics().density;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
            }
        }, delayed);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                pulling = direction(ev.getY() - downY);
                return pulling != 0;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when the content does not take the touch itself.
                downY = ev.getY();
                pulling = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling == 0) {
                    pulling = direction(dy);
                }
                if (content != null) {
                    content.setTranslationY(pulling == 1 ? Math.max(dy, 0) / 2 : pulling == -1 ? Math.min(dy, 0) / 2 : 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (content != null) {
                    content.setTranslationY(0);
                }
                if (pulling == 1 && dy >= pullDistance && !refreshing && refreshListener != null) {
                    refreshing = true;
                    refreshListener.onRefresh(this);
                } else if (pulling == -1 && -dy >= pullDistance && !loading && loadMoreListener != null) {
                    loading = true;
                    loadMoreListener.onLoadMore(this);
                }
                pulling = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                pulling = 0;
                return true;
            default:
                return true;
        }
    }

    /**
     * 1 when a move of dy is a pull down at the content's top, -1 when it is a pull up at its
     * bottom, 0 when the content should scroll instead.
     */
    private int direction(float dy) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -touchSlop && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }
}
