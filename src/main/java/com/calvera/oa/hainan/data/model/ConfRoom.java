/*
 * Meeting room row; capacity is an Integer, so it may be null.
 */
package com.calvera.oa.hainan.data.model;

/**
 * 会议室
 */
public class ConfRoom {
    public String id;
    public String name;
    public Integer capacity;
}
