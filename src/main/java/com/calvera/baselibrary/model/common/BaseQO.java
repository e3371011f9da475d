/*
 * Base for the query objects that add their own criteria; every field is a reference or boxed
 * type, so one never set stays null.
 */
package com.calvera.baselibrary.model.common;

/**
 * A query: the id it asks for, the answer's shape and the page.
 */
public class BaseQO<T> {
    public static final String RESULT_TYPE_UNIQUE = "unique";
    public static final String RESULT_TYPE_LIST = "list";
    public static final String RESULT_TYPE_PAGINATION = "pagination";
    /**
     * Value for orderByCreateDate that asks for descending order.
     */
    public static final String ORDER_DESC = "desc";

    public T id;
    public String resultType;
    public Integer pageNo;
    public Integer pageSize;
    public String orderByCreateDate;

    public T getId() {
        return id;
    }

    public void setId(T id) {
        this.id = id;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setOrderByCreateDate(String orderByCreateDate) {
        this.orderByCreateDate = orderByCreateDate;
    }
}
