/*
 * Holds one page exactly as given to the constructor; the page checks use only pageNo, pageSize
 * and totalCount, never the list.
 */
package com.calvera.baselibrary.model.common;

import java.util.List;

/**
 * One page of a query: its number (from 1), size, the total count and the page's records.
 */
public class Pagination<T> {
    public int pageNo;
    public int pageSize;
    public int totalCount;
    public List<T> list;

    public Pagination(int pageNo, int pageSize, int totalCount, List<T> list) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.totalCount = totalCount;
        this.list = list;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Any pageNo of 1 or less, including 0, counts as first.
     */
    public boolean isFirstPage() {
        return pageNo <= 1;
    }

    public boolean isLastPage() {
        // Widened to long so a large pageNo times pageSize cannot overflow int; with pageNo 3,
        // pageSize 10 and totalCount 25, 30 >= 25 makes it the last page.
        return (long) pageNo * pageSize >= totalCount;
    }

    /**
     * Adds one without looking at isLastPage.
     */
    public int getNextPage() {
        return pageNo + 1;
    }
}
