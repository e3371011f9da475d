package com.calvera.conference.model.entity;

import java.util.Date;
import java.util.List;

/**
 * A conference's sign-in windows, each a [start, end] pair.
 */
public class ConferenceApplyInfo {
    public List<List<Date>> signInDates;

    public List<List<Date>> getSignInDates() {
        return signInDates;
    }
}
