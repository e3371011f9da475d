// Stand-in for SmartRefreshLayout's refresh layout interface (served by no registry here).
package com.scwang.smartrefresh.layout.api;

/** What the refresh listeners are handed: the SmartRefreshLayout that is refreshing or loading. */
public interface RefreshLayout {
}
