/*
 * Holds one filter question with its id, alias name, untyped answer list, level, LabelBean list
 * and selection mode. selectedType starts as 'single', so the three multi-select checks all return
 * false unless it is replaced with 'multiple'.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.text.TextUtils;

import com.brivomex.imaster.exhibit.filter.entity.LabelBean;

import java.util.List;

public class FilterLabelResponse {
    private String aliasName;
    /**
     * Elements are typed as Object, so callers have to cast or inspect each one.
     */
    private List<Object> answerList;
    private String id;
    private String level;
    private List<LabelBean> questionList;
    private String selectedType = FILTER_CHOOSE_SINGLE;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public List<LabelBean> getQuestionList() {
        return questionList;
    }

    public void setList(List<LabelBean> questionList) {
        this.questionList = questionList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAliasName() {
        return aliasName;
    }

    /**
     * Returns the same list as getQuestionList; setList is the only setter for it.
     */
    public List<LabelBean> getList() {
        return questionList;
    }

    public List<Object> getAnswerList() {
        return answerList;
    }

    public String getSelectedType() {
        return selectedType;
    }

    public static final String FILTER_CHOOSE_SINGLE = "single";
    public static final String FILTER_CHOOSE_MULT = "multiple";
    /**
     * FILTER_CHOOSE_MULT and FILTER_CHOOSE_MULTIPLE hold the same text, so isSelectMult,
     * isMultiple and isMultSelector always return the same result.
     */
    public static final String FILTER_CHOOSE_MULTIPLE = "multiple";
    public boolean isSelectMult() {
        // Compares with the literal rather than a constant; the literal equals both multi
        // constants.
        return TextUtils.equals("multiple", selectedType);
    }

    @Override
    public String toString() {
        // Prints only selectedType and questionList.
        return "FilterLabelResponse{" +
                "selectedType='" + selectedType + '\'' +
                ", questionList=" + questionList +
                '}';
    }

    public boolean isMultiple() {
        return TextUtils.equals(selectedType, FILTER_CHOOSE_MULTIPLE);
    }

    public boolean isMultSelector() {
        return TextUtils.equals(selectedType, FILTER_CHOOSE_MULT);
    }
}
