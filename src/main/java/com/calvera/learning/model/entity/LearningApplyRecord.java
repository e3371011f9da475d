/*
 * Data holder linking a user id to a learning item and a date.
 */
package com.calvera.learning.model.entity;

import java.util.Date;

/**
 * 学习项目的报名记录
 */
public class LearningApplyRecord {
    public String id;
    public String userId;
    public Learning learning;
    public Date createDate;
}
