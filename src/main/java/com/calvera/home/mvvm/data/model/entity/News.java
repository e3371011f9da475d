package com.calvera.home.mvvm.data.model.entity;

import java.util.Date;

/**
 * A news item or notice (newsType "news" / "notice").
 */
public class News {
    public String id;
    public String title;
    public String newsType;
    public String source;
    public Date createDate;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
