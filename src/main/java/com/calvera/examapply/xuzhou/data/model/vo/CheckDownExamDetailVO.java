/*
 * Plain response object for one exam application: public fields with getters that return them
 * unchanged. Primitive fields read as 0 or false when the response omits them, so a missing
 * needPay, cancelable or editable counts as false. Reference fields stay null.
 */
package com.calvera.examapply.xuzhou.data.model.vo;

import com.calvera.baselibrary.model.base.entity.Image;

import java.util.Date;

/**
 * 报名详情: the user's application for an exam, its state (needPay, cancelable, editable) and,
 * once issued, the admission ticket.
 */
public class CheckDownExamDetailVO {
    public String id;
    /**
     * An int here, while the submission query uses Integer, so a missing value reads as 0 rather
     * than null.
     */
    public int examId;
    public String userName;
    public String gender;
    public String idCard;
    public String hospitalName;
    public int role;
    public String roleName;
    public String schoolName;
    public String trainingBase;
    public Date trainStartDate;
    public Date trainEndDate;
    public String imageId;
    /**
     * Comes alongside imageId, and either one can be null independently of the other.
     */
    public Image image;
    public boolean needPay;
    public boolean cancelable;
    public boolean editable;
    public String ticketCode;
    public String ticketCodeUrl;

    public String getId() {
        return id;
    }

    public int getExamId() {
        return examId;
    }

    public String getUserName() {
        return userName;
    }

    public String getGender() {
        return gender;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public int getRole() {
        return role;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getTrainingBase() {
        return trainingBase;
    }

    public Date getTrainStartDate() {
        return trainStartDate;
    }

    public Date getTrainEndDate() {
        return trainEndDate;
    }

    public String getImageId() {
        return imageId;
    }

    public Image getImage() {
        return image;
    }

    public boolean getNeedPay() {
        return needPay;
    }

    public boolean getCancelable() {
        return cancelable;
    }

    public boolean getEditable() {
        return editable;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getTicketCodeUrl() {
        return ticketCodeUrl;
    }
}
