package com.calvera.baselibrary.model.user.entity;

/**
 * How a user is reached.
 */
public class ContactInfo {
    public String mobile;

    public String getMobile() {
        return mobile;
    }
}
