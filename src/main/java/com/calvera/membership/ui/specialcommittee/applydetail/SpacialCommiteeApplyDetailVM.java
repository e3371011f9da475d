/*
 * Holds no state; it only nests ApplyStatus, the review outcomes that a record's status field
 * names.
 */
package com.calvera.membership.ui.specialcommittee.applydetail;

import androidx.lifecycle.ViewModel;

/**
 * 加入专委会申请详情
 */
public class SpacialCommiteeApplyDetailVM extends ViewModel {

    /**
     * 申请的审核状态：采纳、未采纳、等待医学会审核
     */
    public enum ApplyStatus {
        approved, disapproved, wait
    }
}
