package com.calvera.examapply.xuzhou.data.model.qo;

/**
 * 取消报名: the exam whose application is cancelled.
 */
public class CheckCancleExamDetailQO {
    public String examId;

    public void setExamId(String examId) {
        this.examId = examId;
    }
}
