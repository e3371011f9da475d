package common.text;

import com.calvera.baselibrary.base.BaseApplicationLib;
import com.calvera.baselibrary.model.common.Pagination;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;

/**
 * Joins texts and paths for display and storage, and finishes list refreshes.
 */
public class FieldStyleUtils {

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    /** Appends the app's storage folder and the path under it; answers the whole path. */
    public static String appendPath(StringBuilder builder, String path) {
        BaseApplicationLib app = BaseApplicationLib.getInstance();
        File root = app.getExternalFilesDir(null);
        return builder.append((root != null ? root : app.getFilesDir()).getAbsolutePath()).append(path).toString();
    }

    /**
     * Ends the pull-down refresh when a first page has arrived (a refresh always reloads page 1);
     * a later page is a load-more, which the caller finishes.
     */
    public static void finishRefresh(Pagination<?> page, SmartRefreshLayout refreshLayout, int delayed, boolean success) {
        if (page != null && page.isFirstPage()) {
            refreshLayout.finishRefresh(success);
        }
    }
}
