/*
 * A driver's id and name, with getters only.
 */
package com.calvera.oa.hainan.data.model;

/**
 * 驾驶员
 */
public class OfficialDriver {
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
