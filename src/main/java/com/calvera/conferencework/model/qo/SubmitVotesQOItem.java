package com.calvera.conferencework.model.qo;

/**
 * The options chosen on one subject, their names joined by commas.
 */
public class SubmitVotesQOItem {
    public String subjectId;
    public String choicesOption;

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setChoicesOption(String choicesOption) {
        this.choicesOption = choicesOption;
    }
}
