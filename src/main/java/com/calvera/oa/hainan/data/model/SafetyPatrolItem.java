/*
 * A patrol check item with its options and the chosen one. chooseOption is the only field with a
 * setter.
 */
package com.calvera.oa.hainan.data.model;

import java.util.List;

/**
 * 安全巡检项
 */
public class SafetyPatrolItem {
    public String id;
    public String itemName;
    /**
     * May be null; getOptions returns this same list.
     */
    public List<SafetyPatrolOption> options;
    /**
     * 已选项
     */
    public String chooseOption;

    public String getItemName() {
        return itemName;
    }

    public List<SafetyPatrolOption> getOptions() {
        return options;
    }

    public String getChooseOption() {
        return chooseOption;
    }

    public void setChooseOption(String chooseOption) {
        this.chooseOption = chooseOption;
    }
}
