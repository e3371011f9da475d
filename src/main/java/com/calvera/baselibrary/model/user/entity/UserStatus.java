package com.calvera.baselibrary.model.user.entity;

/**
 * A user's state: whether the user is online.
 */
public class UserStatus {
    public Boolean onlineStatus;

    public Boolean getOnlineStatus() {
        return onlineStatus;
    }
}
