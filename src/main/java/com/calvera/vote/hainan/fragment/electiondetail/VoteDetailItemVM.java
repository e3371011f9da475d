/*
 * Holds one election detail row's name and content, and the three vote choices.
 */
package com.calvera.vote.hainan.fragment.electiondetail;

/**
 * 选举明细项
 */
public class VoteDetailItemVM {
    public String name;
    public String content;

    /**
     * 投票状态：赞成、反对、弃权
     */
    public enum VoteStatus {
        status_approve, status_disapprove, status_abstaine
    }
}
