package com.calvera.conference.model.command.user;

/**
 * Reports the user's total live watch time of a conference, in seconds.
 */
public class ModifyConferenceLiveWatchTimeCommand {
    public String conferenceId;
    public int liveWatchTime;

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public void setLiveWatchTime(int liveWatchTime) {
        this.liveWatchTime = liveWatchTime;
    }
}
