/*
 * Query object for learning items. Alongside the BaseQO base it carries a title with a titleLike
 * flag, a nested major-type query, score type, learning type, learningFrom, status, sponsor and a
 * fetchLearningStatus flag. Each field is a nullable object that stays null until its setter is
 * called.
 */
package com.calvera.learning.model.qo;

import com.calvera.baselibrary.model.base.qo.DoctorMajorTypeQO;
import com.calvera.baselibrary.model.common.BaseQO;

/**
 * 学习项目查询
 */
public class LearningQO extends BaseQO<String> {
    public String title;
    /**
     * A nullable Boolean, so it can be left unset as well as true or false.
     */
    public Boolean titleLike;
    public DoctorMajorTypeQO doctorMajorTypeQO;
    public String scoreType;
    public String learningType;
    public String learningFrom;
    public String learningStatus;
    public String sponsor;
    public Boolean fetchLearningStatus;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleLike(Boolean titleLike) {
        this.titleLike = titleLike;
    }

    public void setDoctorMajorTypeQO(DoctorMajorTypeQO doctorMajorTypeQO) {
        this.doctorMajorTypeQO = doctorMajorTypeQO;
    }

    public void setScoreType(String scoreType) {
        this.scoreType = scoreType;
    }

    public void setLearningType(String learningType) {
        this.learningType = learningType;
    }

    public void setLearningFrom(String learningFrom) {
        this.learningFrom = learningFrom;
    }

    public void setLearningStatus(String learningStatus) {
        this.learningStatus = learningStatus;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public void setFetchLearningStatus(Boolean fetchLearningStatus) {
        this.fetchLearningStatus = fetchLearningStatus;
    }
}
