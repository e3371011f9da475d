package com.calvera.examapply.xuzhou.data.model.vo;

/**
 * The answer to a submission: whether the exam is free, and the record a pay order is made for.
 */
public class ExamInformationSubmissionVO {
    public boolean free;
    public String recordId;

    public boolean getFree() {
        return free;
    }

    public String getRecordId() {
        return recordId;
    }
}
