/*
 * Holds an option's name and value as plain strings, read through getters.
 */
package com.calvera.conferencework.model.entity;

/**
 * One option of a vote subject.
 */
public class WorkConfVoteProjectSubjectOptionsDTO {
    public String optionName;
    public String optionValue;

    public String getOptionName() {
        return optionName;
    }

    public String getOptionValue() {
        return optionValue;
    }
}
