/*
 * A vote as loaded through the conference-work API: its name, status, begin and end dates, voting
 * time in seconds and subjects. ConfWorkDetailActivity shows the dates and subject names and
 * passes workConferenceId on to the voting page.
 */
package com.calvera.conferencework.model.entity;

import java.util.Date;
import java.util.List;

/**
 * A work conference's vote: its window and its subjects.
 */
public class WorkConfVoteDetail {
    public String id;
    public String workConferenceId;
    public String voteName;
    public String status;
    public Date voteBeginDate;
    public Date voteEndDate;
    /**
     * Boxed, so an absent value stays null instead of becoming 0.
     */
    public Long votingTimeSecond;
    public List<WorkConfVoteProjectSubjectsDTO> subjects;

    public String getId() {
        return id;
    }

    public String getVoteName() {
        return voteName;
    }

    public String getStatus() {
        return status;
    }

    public Date getVoteBeginDate() {
        return voteBeginDate;
    }

    public Date getVoteEndDate() {
        return voteEndDate;
    }

    public Long getVotingTimeSecond() {
        return votingTimeSecond;
    }

    public List<WorkConfVoteProjectSubjectsDTO> getSubjects() {
        return subjects;
    }
}
