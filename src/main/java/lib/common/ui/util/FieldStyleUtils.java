package lib.common.ui.util;

import com.calvera.baselibrary.model.common.Pagination;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * List helpers of the common UI module.
 */
public class FieldStyleUtils {

    /**
     * Ends the pull-down refresh when a first page has arrived (a refresh always reloads page 1);
     * a later page is a load-more, which the caller finishes.
     */
    public static void finishRefresh(Pagination<?> page, SmartRefreshLayout refreshLayout, int delayed, boolean success) {
        if (page != null && page.isFirstPage()) {
            refreshLayout.n(success);
        }
    }
}
