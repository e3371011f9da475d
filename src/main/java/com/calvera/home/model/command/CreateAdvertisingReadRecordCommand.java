package com.calvera.home.model.command;

/**
 * Records that an advertisement was opened.
 */
public class CreateAdvertisingReadRecordCommand {
    public String advertisingId;

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }
}
