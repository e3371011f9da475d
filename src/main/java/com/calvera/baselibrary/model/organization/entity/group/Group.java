package com.calvera.baselibrary.model.organization.entity.group;

/**
 * A discussion group, such as a conference's interaction area.
 */
public class Group {
    public String id;
    public String name;
}
