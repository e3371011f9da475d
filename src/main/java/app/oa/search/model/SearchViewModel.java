/*
 * Holds the observable state of a search widget for data binding: mode, expanded and loading
 * flags, text fields, icons and their visibilities, history items, the selected result index, the
 * enabled flag, and error and helper text. It contains no logic, so views bound to these fields
 * update when a field is set.
 */
package app.oa.search.model;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import app.search.widget.history.SearchHistoryItem;

public class SearchViewModel {
    public enum SearchMode {
        /**
         * 正常模式
         */
        NORMAL,
        /**
         * 直接搜索模式
         */
        SEARCH,
        /**
         * 搜索模式 无历史搜索
         */
        SEARCH_WITHOUT_HISTORY
    }

    /**
     * 搜索控件模式
     */
    public ObservableField<SearchMode> mode = new ObservableField<>(SearchMode.SEARCH);
    /**
     * 是否展开搜索框
     */
    public ObservableBoolean expanded = new ObservableBoolean(false);
    /**
     * 是否加载中
     */
    public ObservableBoolean loading = new ObservableBoolean();
    public ObservableField<String> keyword = new ObservableField<>();
    /**
     * The hint starts as an empty string, while keyword and query start as null.
     */
    public ObservableField<String> hint = new ObservableField<>("");
    public ObservableField<String> query = new ObservableField<>();
    public ObservableField<Drawable> leftIcon = new ObservableField<>();
    /**
     * The visibility fields are plain ints that default to 0, which equals View.VISIBLE in
     * Android, so these parts start out visible.
     */
    public ObservableInt leftIconVisibility = new ObservableInt();
    /**
     * 输入框右侧按钮可见性
     */
    public ObservableInt rightIconVisibility = new ObservableInt();
    /**
     * 搜索按钮文本
     */
    public ObservableField<String> searchLabel = new ObservableField<>("搜索");
    public ObservableField<Drawable> actionIcon = new ObservableField<>();
    public ObservableInt actionVisibility = new ObservableInt();
    /**
     * 搜索结果可见性
     */
    public ObservableInt resultVisibility = new ObservableInt();
    /**
     * 选中搜索结果索引
     */
    public ObservableInt selectedIndex = new ObservableInt(-1);
    /**
     * 搜索历史可见性
     */
    public ObservableBoolean historyVisible = new ObservableBoolean();
    /**
     * An observable list, so bound history views refresh when items are added, removed or cleared.
     */
    public ObservableList<SearchHistoryItem> historyItems = new ObservableArrayList<>();

    /**
     * 初始化状态默认为enabled
     */
    public ObservableBoolean enabled = new ObservableBoolean(true);
    public ObservableField<String> errorText = new ObservableField<>();
    public ObservableField<String> helperText = new ObservableField<>();
}
