package com.calvera.conferencework.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * Asks for the vote of a work conference.
 */
public class WorkConfVoteQO extends BaseQO<String> {
    public String workConferenceId;

    public void setWorkConferenceId(String workConferenceId) {
        this.workConferenceId = workConferenceId;
    }
}
