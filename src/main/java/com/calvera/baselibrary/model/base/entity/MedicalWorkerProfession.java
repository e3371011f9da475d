/*
 * Holds an id and a name, each with a getter and setter that only read or store the field.
 */
package com.calvera.baselibrary.model.base.entity;

/**
 * 医务人员的职业（医师、护士、药师……）
 */
public class MedicalWorkerProfession {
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
