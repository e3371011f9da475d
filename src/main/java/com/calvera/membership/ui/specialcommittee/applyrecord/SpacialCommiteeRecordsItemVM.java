/*
 * Converts one raw application record plus the committee type into LiveData fields ready for a
 * list row. The constructor sets every field once from the record; nothing updates them
 * afterwards. Each read from the record sits in its own try block, so a null record or a failing
 * getter leaves only that field null. Status text and colour are chosen by matching the raw status
 * against the apply-status enum names.
 */
package com.calvera.membership.ui.specialcommittee.applyrecord;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvera.baselibrary.base.BaseApplicationLib;
import com.calvera.membership.R;
import com.calvera.membership.data.model.entity.SpacialCommitteeApplyInfo;
import com.calvera.membership.ui.specialcommittee.applydetail.SpacialCommiteeApplyDetailVM;

import java.text.SimpleDateFormat;

import lib.core.member.constant.CommitteeType;

/**
 * 加入专委会申请记录列表列表项数据模型
 */
public class SpacialCommiteeRecordsItemVM extends ViewModel {

    /**
     * 点击监听接口
     */
    public interface OnItemClickListener {
        /**
         * Invoked by the row's binding; the list fragment implements it and uses applyId to open
         * the detail page.
         */
        void onItemClick(SpacialCommiteeRecordsItemVM vm);
    }

    /**
     * 日期格式
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * 申请id
     */
    public MutableLiveData<String> applyId = new MutableLiveData<>();

    /**
     * 申请时间
     */
    public MutableLiveData<String> createTime = new MutableLiveData<>();

    /**
     * 申请类型
     */
    public MutableLiveData<String> typeText = new MutableLiveData<>();

    /**
     * 申请分会
     */
    public MutableLiveData<String> branchName = new MutableLiveData<>();

    /**
     * 申请描述
     */
    public MutableLiveData<String> remark = new MutableLiveData<>();

    /**
     * 申请流程节点
     */
    public MutableLiveData<String> status = new MutableLiveData<>();

    /**
     * 申请流程状态
     */
    public MutableLiveData<String> statusText = new MutableLiveData<>();

    /**
     * 申请流程状态颜色（ARGB）
     */
    public MutableLiveData<Integer> statusColor = new MutableLiveData<>();

    /**
     * 原始数据模型
     */
    public SpacialCommitteeApplyInfo applyInfo;

    /**
     * changeType is the list's committee type, passed in by the list view model for every row.
     */
    public SpacialCommiteeRecordsItemVM(SpacialCommitteeApplyInfo info, String changeType) {
        applyInfo = info;
        String id = null;
        // A null info throws here and is caught, so applyId stays null and a tap on the row only
        // shows a toast.
        try {
            id = applyInfo.getId();
        } catch (Exception e) {
        }
        applyId.setValue(id);

        String time = null;
        try {
            // A null date makes format throw; the catch leaves the time null. The pattern gives
            // minute precision with a 24-hour clock.
            time = dateFormat.format(info.getCreateDate());
        } catch (Exception e) {
        }
        createTime.setValue(time);

        String branch = null;
        try {
            branch = info.getMemberBranchName();
        } catch (Exception e) {
        }
        branchName.setValue(branch);

        // An unrecognised or null type leaves typeText unset, so its value stays null.
        if (CommitteeType.committee.toString().equals(changeType)) {
            typeText.setValue("申请加入专委会");
        } else if (CommitteeType.youth_committee.toString().equals(changeType)) {
            typeText.setValue("申请加入青年委员会");
        } else if (CommitteeType.member_group.toString().equals(changeType)) {
            typeText.setValue("申请加入专业学组");
        }

        String remarkStr = null;
        try {
            remarkStr = info.getRemark();
        } catch (Exception e) {
        }
        remark.setValue(remarkStr);


        String statusStr = null;
        try {
            statusStr = info.getStatus();
        } catch (Exception e) {
        }
        status.setValue(statusStr);

        // 根据状态的值显示不同的UI
        if (SpacialCommiteeApplyDetailVM.ApplyStatus.approved.name().equals(statusStr)) {
            statusColor.setValue(ContextCompat.getColor(BaseApplicationLib.getInstance(), R.color.color_transparent_bg1));
            statusText.setValue("采纳");
        } else if (SpacialCommiteeApplyDetailVM.ApplyStatus.disapproved.name().equals(statusStr)) {
            statusColor.setValue(ContextCompat.getColor(BaseApplicationLib.getInstance(), R.color.spacialcommitee_apply_red));
            statusText.setValue("未采纳");
        } else if (SpacialCommiteeApplyDetailVM.ApplyStatus.wait.name().equals(statusStr)) {
            statusColor.setValue(ContextCompat.getColor(BaseApplicationLib.getInstance(), R.color.spacialcommitee_apply_button_color));
            statusText.setValue("等待医学会审核");
        }
    }
}
