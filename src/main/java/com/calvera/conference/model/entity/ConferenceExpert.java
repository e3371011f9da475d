package com.calvera.conference.model.entity;

/**
 * An expert who speaks at a conference.
 */
public class ConferenceExpert {
    public String id;
    public String conferenceId;
    public String name;
    public String title;
    public String hospital;

    @Override
    public String toString() {
        return name + "  " + title + "\n" + hospital;
    }
}
