package com.calvera.home.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * A page of news of one type ("news" or "notice"), newest first.
 */
public class NewsQO extends BaseQO<String> {
    public String newsType;

    public NewsQO(String newsType, int pageSize) {
        this.newsType = newsType;
        setResultType(RESULT_TYPE_PAGINATION);
        setPageNo(1);
        setPageSize(pageSize);
        setOrderByCreateDate(ORDER_DESC);
    }
}
