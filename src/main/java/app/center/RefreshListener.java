/*
 * Maps pull gestures on the list to page loads on the activity: pulling down reloads page 1, and
 * pulling up asks for the page after activity.currentPage.
 */
package app.center;

import android.widget.ListView;

import com.calvera.application.ui.AppCenterActivity;
import com.calvera.baseresource.view.pullrefresh.PullToRefreshBase;

public class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    public final AppCenterActivity activity;

    public RefreshListener(AppCenterActivity activity) {
        this.activity = activity;
    }

    // 刷新，重新加载第一页
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.activity.loadData(1);
    }

    // 加载下一页
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // currentPage is read when the gesture fires, so two quick pulls before it changes request
        // the same page.
        this.activity.loadData(this.activity.currentPage + 1);
    }
}
