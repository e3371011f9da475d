package com.calvera.examapply.xuzhou.data.model.qo;

/**
 * 报名详情: the application of this user.
 */
public class CheckDownExamDetailQO {
    public String userId;
}
