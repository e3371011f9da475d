/*
 * Plain holder for one committee apply record with public fields. Only some fields have getters,
 * and nothing here checks or converts values, so any field may be null.
 */
package com.calvera.membership.data.model.entity;

import java.util.Date;

/**
 * 加入专委会（青年委员会、专业学组）的申请记录
 */
public class SpacialCommitteeApplyInfo {
    public String id;
    public String userId;
    /** 申请类型，见 CommitteeType */
    public String changeType;
    public String memberBranchName;
    public String remark;
    /** 审核状态，见 SpacialCommiteeApplyDetailVM.ApplyStatus */
    public String status;
    public Date createDate;

    public String getId() {
        return id;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getMemberBranchName() {
        return memberBranchName;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }
}
