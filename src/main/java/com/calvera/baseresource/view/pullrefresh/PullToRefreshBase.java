package com.calvera.baseresource.view.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps its one child (the refreshable view, e.g. a ListView): pulling down at its top asks the
 * listener to refresh, pulling up at its bottom to load more, until onRefreshComplete().
 */
public class PullToRefreshBase<T extends View> extends FrameLayout {

    public OnRefreshListener2<T> listener;
    public boolean refreshing;
    public float downY;
    public final int distance;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        distance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    @SuppressWarnings("unchecked")
    public T getRefreshableView() {
        return (T) getChildAt(0);
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    /** The pull in pixels when it is one this view takes: down at the top, up at the bottom. */
    public float pull(MotionEvent event) {
        float dy = event.getY() - downY;
        T view = getRefreshableView();
        return (dy > 0 && !view.canScrollVertically(-1)) || (dy < 0 && !view.canScrollVertically(1)) ? dy : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return !refreshing && event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(pull(event)) > distance / 4f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pull = pull(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            getRefreshableView().setTranslationY(pull / 2);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            getRefreshableView().setTranslationY(0);
            if (!refreshing && listener != null && Math.abs(pull) >= distance && event.getActionMasked() == MotionEvent.ACTION_UP) {
                refreshing = true;
                if (pull > 0) {
                    listener.onPullDownToRefresh(this);
                } else {
                    listener.onPullUpToRefresh(this);
                }
            }
        }
        return true;
    }

    /** Hears the pulls: pulled down (refresh), pulled up (load more). */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
