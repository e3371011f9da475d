/*
 * A user record as public fields with getters; id is the only field with a setter.
 */
package com.calvera.baselibrary.model.user.entity;

/**
 * A user of the app; an empty id means nobody is logged in.
 */
public class User {
    public String id;
    public String name;
    public String userType;
    /**
     * Starts as an empty ContactInfo, so getContactInfo on a new User returns an object rather
     * than null before any data is filled in.
     */
    public ContactInfo contactInfo = new ContactInfo();
    public String creditCardNo;
    /**
     * A UserStatus object, null until assigned.
     */
    public UserStatus status;
    public String faceUrl;
    public String memberNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getUserType() {
        return userType;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public String getCreditCardNo() {
        return creditCardNo;
    }

    public UserStatus getStatus() {
        return status;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getMemberNo() {
        return memberNo;
    }
}
