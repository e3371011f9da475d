package com.calvera.baselibrary.model.hospital.entity;

/**
 * A hospital's administrative office (department); an office without id is the hot-office entry.
 */
public class AdministrativeOffice {
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
