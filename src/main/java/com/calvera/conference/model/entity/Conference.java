/*
 * Plain holder filled from the server's answer. Its getters and two setters read and replace
 * fields without checks.
 */
package com.calvera.conference.model.entity;

import com.calvera.baselibrary.model.base.entity.Image;

import java.util.List;

/**
 * A conference as the server answers it: its live settings, sign-in windows and modes, and the
 * logged-in user's sign-in and watch-time credit.
 */
public class Conference {
    public String id;
    public String name;
    public ConferenceStatus status;
    public ConferenceBaseInfo baseInfo;
    public ConferenceApplyInfo applyInfo;
    /**
     * Each entry is one way to sign in, as a SignModeVO.
     */
    public List<SignModeVO> signInWay;
    /**
     * Boxed, so this and signIn may be null; compare them with Boolean.TRUE rather than unboxing.
     */
    public Boolean watchTime;
    public Boolean signIn;
    public Image signInImage;

    public String getId() {
        return id;
    }

    public ConferenceStatus getStatus() {
        return status;
    }

    public ConferenceBaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(ConferenceBaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public ConferenceApplyInfo getApplyInfo() {
        return applyInfo;
    }

    public List<SignModeVO> getSignInWay() {
        return signInWay;
    }

    public Boolean getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(Boolean watchTime) {
        this.watchTime = watchTime;
    }

    public Boolean getSignIn() {
        return signIn;
    }

    public Image getSignInImage() {
        return signInImage;
    }
}
