package com.calvera.examapply.xuzhou.data.model.qo;

import java.util.Date;

/**
 * 提交报名信息: the application record (id) with the fields the user filled. gender is "male" or
 * "female".
 */
public class ExamInformationSubmissionQO {
    public String id;
    public Integer examId;
    public String examType;
    public String userName;
    public String gender;
    public String idCard;
    public String mobile;
    public String hospitalName;
    public Integer role;
    public String roleName;
    public String schoolName;
    public String trainingBase;
    public Date trainStartDate;
    public Date trainEndDate;
    public String imageId;
}
