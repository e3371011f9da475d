// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (served by no registry here), with the members the code calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds one content view. Pulling it down while it is at its top starts a refresh through the
 * refresh listener; pulling it up while it is at its end loads more when that listener is an
 * OnRefreshLoadMoreListener. The content stays pulled aside until the refresh or load-more is
 * finished.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    public OnRefreshListener refreshListener;
    /** Whether a pull-down refreshes. */
    public boolean refreshEnabled = true;
    public boolean loadMoreEnabled = true;
    /** Set by finishLoadMore when the last page is in: pulling up then loads nothing. */
    public boolean noMoreData;
    public boolean refreshing;
    public boolean loadingMore;
    public float downY;
    public final int touchSlop;
    /** How far (px) the content is pulled before release starts a refresh or load-more. */
    public final float triggerDistance;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    /** Finishes the refresh. */
    public void finishRefresh() {
        refreshing = false;
        settle();
    }

    /** Finishes the refresh, successful or not. */
    public void finishRefresh(boolean success) {
        finishRefresh();
    }

    /** Finishes loading more, successful or not. */
    public void finishLoadMore(boolean success) {
        loadingMore = false;
        settle();
    }

    /** Finishes loading more and records whether the last page is in; the stand-in does not wait delayed ms. */
    public void finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        this.noMoreData = noMoreData;
        finishLoadMore(success);
    }

    /** Enables or disables loading more. */
    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** Enables or disables the pull-down refresh. */
    public void setEnableRefresh(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Sets the listener for both refresh and loading more. */
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
    }

    public boolean canRefresh() {
        return refreshEnabled && !refreshing && !loadingMore;
    }

    public boolean canLoadMore() {
        return loadMoreEnabled && !noMoreData && !refreshing && !loadingMore && refreshListener instanceof OnRefreshLoadMoreListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        float dy = event.getY() - downY;
        View content = getChildAt(0);
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && content != null
                && (dy > touchSlop && canRefresh() && !content.canScrollVertically(-1)
                || -dy > touchSlop && canLoadMore() && !content.canScrollVertically(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        View content = getChildAt(0);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return content != null;
            case MotionEvent.ACTION_MOVE:
                if (dy > 0 ? canRefresh() : canLoadMore()) {
                    content.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dy / 2 >= triggerDistance && canRefresh()) {
                    refreshing = true;
                    if (refreshListener != null) {
                        refreshListener.onRefresh(this);
                    }
                } else if (-dy / 2 >= triggerDistance && canLoadMore()) {
                    loadingMore = true;
                    ((OnRefreshLoadMoreListener) refreshListener).onLoadMore(this);
                }
                settle();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
        }
        return false;
    }

    /** Keeps the content pulled aside while refreshing or loading more, else puts it back. */
    public void settle() {
        View content = getChildAt(0);
        if (content != null) {
            content.setTranslationY(refreshing ? triggerDistance : loadingMore ? -triggerDistance : 0);
        }
    }
}
