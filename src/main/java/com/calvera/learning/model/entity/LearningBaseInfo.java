/*
 * Holds a learning item's title, title image map, begin and end dates, fees in yuan and in points,
 * and sponsor, as public fields with plain getters. Every field is an object type, so a missing
 * value is null rather than zero.
 */
package com.calvera.learning.model.entity;

import java.util.Date;
import java.util.Map;

/**
 * 学习项目的基本信息
 */
public class LearningBaseInfo {
    public String title;
    public Map<String, String> titleSpecImageMap;
    public Date beginDate;
    public Date endDate;
    /** 学费（元） */
    public Double tuitionFee;
    /** 学费（积分） */
    public Double tuitionFeePoint;
    public String sponsor;

    public String getTitle() {
        return title;
    }

    public Map<String, String> getTitleSpecImageMap() {
        return titleSpecImageMap;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Double getTuitionFee() {
        return tuitionFee;
    }

    public Double getTuitionFeePoint() {
        return tuitionFeePoint;
    }

    public String getSponsor() {
        return sponsor;
    }
}
