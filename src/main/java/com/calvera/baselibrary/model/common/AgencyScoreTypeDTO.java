package com.calvera.baselibrary.model.common;

/**
 * 学分类型及其分值
 */
public class AgencyScoreTypeDTO {
    public String scoreType;
    public String scoreTypeStr;
    public Double score;

    public String getScoreTypeStr() {
        return scoreTypeStr;
    }

    public Double getScore() {
        return score;
    }
}
