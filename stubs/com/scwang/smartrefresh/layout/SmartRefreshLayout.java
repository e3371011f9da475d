// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (served by no registry here), keeping the obfuscated member names the code calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import d.j.a.b.b.i_2;
import d.j.a.b.f.b_2;
import d.j.a.b.f.c_2;

/**
 * Holds one content view. Pulling it down while it is at its top starts a refresh and calls f0;
 * pulling it up while it is at its end loads more through f0's G0 when f0 is a c_2. The content
 * stays pulled aside until the refresh or load-more is finished.
 */
public class SmartRefreshLayout extends FrameLayout implements i_2 {
    /** The refresh listener (w sets a refresh and load-more one). */
    public b_2 f0;
    /** Whether a pull-down refreshes. */
    public boolean E = true;
    public boolean loadMoreEnabled = true;
    /** Set by j when the last page is in: pulling up then loads nothing. */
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
    public void l() {
        refreshing = false;
        settle();
    }

    /** Finishes the refresh, successful or not. */
    public void n(boolean success) {
        l();
    }

    /** Finishes loading more, successful or not. */
    public void k(boolean success) {
        loadingMore = false;
        settle();
    }

    /** Finishes loading more and records whether the last page is in; the stand-in does not wait delayed ms. */
    public void j(int delayed, boolean success, boolean noMoreData) {
        this.noMoreData = noMoreData;
        k(success);
    }

    /** Enables or disables loading more. */
    public void u(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** Sets the listener for both refresh and loading more. */
    public void w(c_2 listener) {
        f0 = listener;
    }

    public boolean canRefresh() {
        return E && !refreshing && !loadingMore;
    }

    public boolean canLoadMore() {
        return loadMoreEnabled && !noMoreData && !refreshing && !loadingMore && f0 instanceof c_2;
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
                    if (f0 != null) {
                        f0.m1(this);
                    }
                } else if (-dy / 2 >= triggerDistance && canLoadMore()) {
                    loadingMore = true;
                    ((c_2) f0).G0(this);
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
