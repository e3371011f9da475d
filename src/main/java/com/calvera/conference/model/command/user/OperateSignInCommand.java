package com.calvera.conference.model.command.user;

/**
 * Signs the user in to a conference with a photo ("live" or "review" join).
 */
public class OperateSignInCommand {
    public String conferenceId;
    public String imageId;
    public String joinType;

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }
}
