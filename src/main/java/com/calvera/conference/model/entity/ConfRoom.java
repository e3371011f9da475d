package com.calvera.conference.model.entity;

/**
 * A room of a conference's cloud exhibition hall.
 */
public class ConfRoom {
    public String id;
    public String conferenceId;
    public String name;
    public String exhibitor;

    @Override
    public String toString() {
        return name + "\n" + exhibitor;
    }
}
