/*
 * Query object for apply records, carrying a user id, a fetchLearning flag and a nested
 * LearningQO. Each is set through a plain setter, and any field not set stays null.
 */
package com.calvera.learning.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * 学习报名记录查询
 */
public class LearningApplyRecordQO extends BaseQO<String> {
    public String userId;
    public Boolean fetchLearning;
    public LearningQO learningQO;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFetchLearning(Boolean fetchLearning) {
        this.fetchLearning = fetchLearning;
    }

    public void setLearningQO(LearningQO learningQO) {
        this.learningQO = learningQO;
    }
}
