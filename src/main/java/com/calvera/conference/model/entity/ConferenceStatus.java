package com.calvera.conference.model.entity;

/**
 * What a conference shows besides its live: the cloud exhibition rooms.
 */
public class ConferenceStatus {
    public boolean showRoom;

    public boolean isShowRoom() {
        return showRoom;
    }
}
