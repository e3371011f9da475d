package com.calvera.conference.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * Asks for conferences; with a login user, their join and sign-in state comes along.
 */
public class ConferenceQO extends BaseQO<String> {
    public String conferenceId;
    public String loginUserId;
    public Boolean fetchImages;
    public Boolean fetchManagers;
    public Boolean fetchJoinStatus;

    /** A list of what belongs to one conference, such as its experts or rooms. */
    public static ConferenceQO listOf(String conferenceId) {
        ConferenceQO qo = new ConferenceQO();
        qo.setResultType(RESULT_TYPE_LIST);
        qo.conferenceId = conferenceId;
        return qo;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setFetchImages(Boolean fetchImages) {
        this.fetchImages = fetchImages;
    }

    public void setFetchManagers(Boolean fetchManagers) {
        this.fetchManagers = fetchManagers;
    }

    public void setFetchJoinStatus(Boolean fetchJoinStatus) {
        this.fetchJoinStatus = fetchJoinStatus;
    }
}
