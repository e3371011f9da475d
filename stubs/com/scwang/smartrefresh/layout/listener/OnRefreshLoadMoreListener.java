// Stand-in for SmartRefreshLayout's refresh and load-more listener (served by no registry here).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    /** Called when a pull-up at the end of the content starts loading more. */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
