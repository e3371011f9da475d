/*
 * Code, display text and value of one score type; only scoreTypeStr and score have getters.
 */
package com.calvera.baselibrary.model.common;

import java.util.List;

/**
 * 学分类型及其分值
 */
public class AgencyScoreTypeDTO {
    public String scoreType;
    public String scoreTypeStr;
    /**
     * Boxed Double, so it can be null.
     */
    public Double score;
    /** 机构可选的学分类型（查询机构的学分类型时） */
    public List<AgencyScoreTypeDTO> scoreTypes;

    public String getScoreTypeStr() {
        return scoreTypeStr;
    }

    public Double getScore() {
        return score;
    }
}
