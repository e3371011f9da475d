package com.calvera.conference.model.entity;

import com.calvera.baselibrary.model.organization.entity.group.Group;

/**
 * A conference's live settings: its discussion group, live status ("not_start", "start",
 * "pause", "end"), the stream, the films shown around it, the replay and the watch time (in
 * seconds) that earns the credit.
 */
public class ConferenceBaseInfo {
    public Group group;
    public String liveStatus;
    public String rtmpUrl;
    public String filmHeadUrl;
    public String filmMiddleUrl;
    public String filmEndUrl;
    public String playBackUrl;
    public Integer demandWatchTime;
    public String applyCreditNote;

    public Group getGroup() {
        return group;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public String getFilmHeadUrl() {
        return filmHeadUrl;
    }

    public String getFilmMiddleUrl() {
        return filmMiddleUrl;
    }

    public String getFilmEndUrl() {
        return filmEndUrl;
    }

    public String getPlayBackUrl() {
        return playBackUrl;
    }

    public Integer getDemandWatchTime() {
        return demandWatchTime;
    }

    public String getApplyCreditNote() {
        return applyCreditNote;
    }
}
