/*
 * Plain data holder for an election, both received from and sent to the vote API; every field is
 * public and may be null, including the boxed endDate.
 */
package com.calvera.vote.hainan.data;

import com.calvera.vote.hainan.fragment.electiondetail.VoteDetailItemVM;

import java.util.List;

/**
 * 选举：标题、状态、截止时间（毫秒）、已提交的投票和明细
 */
public class Election {
    public String id;
    public String title;
    public String status;
    public Long endDate;
    public VoteDetailItemVM.VoteStatus choice;
    public List<VoteDetailItemVM> details;
}
