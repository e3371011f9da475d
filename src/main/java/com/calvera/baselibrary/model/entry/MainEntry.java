package com.calvera.baselibrary.model.entry;

/**
 * One entry of the app (a main tab or a home grid icon): its name, where it shows ("navigation",
 * "home") and the route it opens.
 */
public class MainEntry {
    public String id;
    public String name;
    public String position;
    public String link;

    public void setName(String name) {
        this.name = name;
    }
}
