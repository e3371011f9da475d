// Stand-in for SmartRefreshLayout's refresh listener (served by no registry here).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** Called when a pull-down starts a refresh. */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
