/*
 * Holds one search history record: the keyword that was searched.
 */
package app.search.widget.history;

/**
 * 搜索历史记录
 */
public class SearchHistoryItem {
    public String keyword;
}
