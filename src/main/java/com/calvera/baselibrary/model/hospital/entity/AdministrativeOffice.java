package com.calvera.baselibrary.model.hospital.entity;

import java.util.List;

/**
 * A hospital's administrative office (department); an office without id is the hot-office entry.
 */
public class AdministrativeOffice {
    public String id;
    public String name;
    public List<AdministrativeOffice> childOffices;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AdministrativeOffice> getChildOffices() {
        return childOffices;
    }
}
