package com.calvera.baselibrary.model.base.entity;

import com.calvera.baselibrary.model.entry.MainEntry;

import java.util.List;

/**
 * The app's configuration as the server gives it at start.
 */
public class CommonConfig {
    public String id;
    /** The app's entries: main tabs (position "navigation") and home grid icons ("home"). */
    public List<MainEntry> entries;
}
