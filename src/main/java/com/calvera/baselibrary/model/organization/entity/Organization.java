/*
 * A plain id and name pair, each with a getter and setter that only read or store the field.
 */
package com.calvera.baselibrary.model.organization.entity;

/**
 * 单位（医院等组织）
 */
public class Organization {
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
