package com.calvera.examapply.xuzhou.data.model.vo;

/**
 * 报名角色: one of the roles an applicant can choose.
 */
public class ExamApplyRoleInfoVQ {
    public int id;
    public String name;
}
