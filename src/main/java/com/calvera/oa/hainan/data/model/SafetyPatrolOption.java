/*
 * One patrol option: its key and a selected flag, both read and set through accessors.
 */
package com.calvera.oa.hainan.data.model;

/**
 * 安全巡检项的选项
 */
public class SafetyPatrolOption {
    public String optionKey;
    /**
     * 是否已选
     */
    public boolean scale;

    public String getOptionKey() {
        return optionKey;
    }

    public void setOptionKey(String optionKey) {
        this.optionKey = optionKey;
    }

    public boolean isScale() {
        return scale;
    }

    public void setScale(boolean scale) {
        this.scale = scale;
    }
}
