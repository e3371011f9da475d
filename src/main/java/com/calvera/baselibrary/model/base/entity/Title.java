/*
 * Id and name with getters and setters; professionId has neither and is reached only as the public
 * field.
 */
package com.calvera.baselibrary.model.base.entity;

/**
 * 职称，属于一种职业
 */
public class Title {
    public String id;
    public String name;
    public String professionId;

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
