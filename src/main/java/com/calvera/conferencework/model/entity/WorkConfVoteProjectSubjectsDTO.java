/*
 * One subject of a vote: its id, name and vote type, the choice limit as both a number and display
 * text, and the options to pick from. ConfWorkDetailActivity lists only the subject names.
 */
package com.calvera.conferencework.model.entity;

import java.util.List;

/**
 * One subject of a vote: its type (VoteType.status), how many options may be chosen and its options.
 */
public class WorkConfVoteProjectSubjectsDTO {
    public String subjectId;
    public String subjectName;
    public String voteType;
    /**
     * The number and its display text are separate fields; the voting list binds the text form,
     * maxChoicesCountStr.
     */
    public Long maxChoicesCount;
    public String maxChoicesCountStr;
    public List<WorkConfVoteProjectSubjectOptionsDTO> subjectOptions;

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getVoteType() {
        return voteType;
    }

    public Long getMaxChoicesCount() {
        return maxChoicesCount;
    }

    public String getMaxChoicesCountStr() {
        return maxChoicesCountStr;
    }

    public List<WorkConfVoteProjectSubjectOptionsDTO> getSubjectOptions() {
        return subjectOptions;
    }
}
