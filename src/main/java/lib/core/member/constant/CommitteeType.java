/*
 * The constant names are lowercase, so name() yields them as written.
 */
package lib.core.member.constant;

/**
 * 申请加入的类型：专委会、青年委员会、专业学组
 */
public enum CommitteeType {
    committee, youth_committee, member_group
}
