/*
 * Holds one level of filter labels: the level, its LabelBean list, and whether that level allows
 * one choice or several.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.text.TextUtils;

import com.brivomex.imaster.exhibit.filter.entity.LabelBean;

import java.util.List;

public class FilterLabel2Response {
    private String level;
    private List<LabelBean> questionList;
    private String selectedType;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public List<LabelBean> getQuestionList() {
        return questionList;
    }

    /**
     * Setter named setList; it writes the same field that getQuestionList returns.
     */
    public void setList(List<LabelBean> questionList) {
        this.questionList = questionList;
    }

    public String getSelectedType() {
        return selectedType;
    }

    public static final String FILTER_CHOOSE_SINGLE = "single";
    public static final String FILTER_CHOOSE_MULTIPLE = "multiple";
    /**
     * True only when selectedType equals 'multiple'. The field has no default and no setter here,
     * so unless it is filled from outside it is null and this returns false; 'single' also gives
     * false.
     */
    public boolean isMultiple() {
        return TextUtils.equals(selectedType, FILTER_CHOOSE_MULTIPLE);
    }

    @Override
    public String toString() {
        return "FilterLabelResponse{" +
                "questionList=" + questionList +
                ", level='" + level + '\'' +
                ", selectedType='" + selectedType + '\'' +
                '}';
    }
}
