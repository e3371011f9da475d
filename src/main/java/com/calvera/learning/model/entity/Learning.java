/*
 * Plain data holder for one learning item, with public fields and matching getters. It links its
 * base info, its finish status, the VIP levels that may study free and its score type. Every field
 * is an object type, so any of them may be null.
 */
package com.calvera.learning.model.entity;

import com.calvera.baselibrary.model.common.AgencyScoreTypeDTO;
import com.calvera.baselibrary.model.user.entity.CommonVIP;

import java.util.List;

/**
 * 学习项目
 */
public class Learning {
    public String id;
    /** 学习类型，muke 为慕课 */
    public String learningType;
    /** 当前用户的学习状态：not_apply、learning、success */
    public String learningStatus;
    public Integer learningCount;
    public LearningBaseInfo baseInfo;
    /**
     * Carries only the nullable finish flag.
     */
    public LearningStatus status;
    /** 可免费学习的会员等级 */
    public List<CommonVIP> freeList;
    public AgencyScoreTypeDTO scoreTypeDTO;

    public String getLearningType() {
        return learningType;
    }

    public String getLearningStatus() {
        return learningStatus;
    }

    public Integer getLearningCount() {
        return learningCount;
    }

    public LearningBaseInfo getBaseInfo() {
        return baseInfo;
    }

    public LearningStatus getStatus() {
        return status;
    }

    public List<CommonVIP> getFreeList() {
        return freeList;
    }

    public AgencyScoreTypeDTO getScoreTypeDTO() {
        return scoreTypeDTO;
    }
}
