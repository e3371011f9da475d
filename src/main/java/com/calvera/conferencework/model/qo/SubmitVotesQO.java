/*
 * Request body for submitting votes: the vote id, a subject id, and one item per subject with the
 * options chosen on it, each set through its setter before sending.
 */
package com.calvera.conferencework.model.qo;

import java.util.List;

/**
 * A user's votes on a vote's subjects.
 */
public class SubmitVotesQO {
    public String voteId;
    public String subjectId;
    public List<SubmitVotesQOItem> submitVotes;

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubmitVotes(List<SubmitVotesQOItem> submitVotes) {
        this.submitVotes = submitVotes;
    }
}
