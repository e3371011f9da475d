package com.calvera.conference.model.entity;

/**
 * One way to sign in: key "photo" or "face", its name, and type "live" for the live screen.
 */
public class SignModeVO {
    public String key;
    public String name;
    public String type;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
