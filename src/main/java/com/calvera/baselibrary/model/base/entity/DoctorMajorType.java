/*
 * A plain id and name pair whose getters and setters only read or store the fields.
 */
package com.calvera.baselibrary.model.base.entity;

/**
 * 医生专业类别
 */
public class DoctorMajorType {
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
