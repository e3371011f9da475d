package com.calvera.baselibrary.model.base.entity;

/**
 * The app's configuration as the server gives it at start.
 */
public class CommonConfig {
    public String id;
}
