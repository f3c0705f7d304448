/*
 * Holds one filter question group: an id, a display name, its answer items and a selection mode
 * that starts as single choice. Pairs of getters read the same field: getQusId and getId return
 * id, getQusName and getAliasName return aliasName, and getQusActorTagRes and getAnswerList return
 * answerList.
 */
package com.brivomex.imaster.exhibit.filter.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class LabelBean implements Serializable {
    public static final String TYPE_SHOW_ONLY_ONE = "1";
    public static final String TYPE_SHOW_ONLY_TWO = "2";
    public static final String TYPE_SHOW_BOTH = "0";
    private String aliasName;
    private String id;
    public static final String FILTER_CHOOSE_SINGLE = "single";
    public static final String FILTER_CHOOSE_MULT = "multiple";
    private List<LabelListResultBean> answerList;
    /**
     * Any value other than exactly "multiple", null included, is treated as single choice by
     * isSelectMult.
     */
    private String selectedType = FILTER_CHOOSE_SINGLE;

    public String getAliasName() {
        return aliasName;
    }

    public List<LabelListResultBean> getAnswerList() {
        return answerList;
    }

    public String getId() {
        return id;
    }

    public List<LabelListResultBean> getQusActorTagRes() {
        return answerList;
    }

    public String getQusId() {
        return id;
    }

    public String getQusName() {
        return aliasName;
    }

    public String getSelectedType() {
        return selectedType;
    }

    public boolean isSelectMult() {
        // TextUtils.equals accepts null, so a null selectedType gives false here rather than
        // throwing.
        return TextUtils.equals(FILTER_CHOOSE_MULT, selectedType);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQusActorTagRes(List<LabelListResultBean> answerList) {
        this.answerList = answerList;
    }

    /**
     * Writes the same id field as setId.
     */
    public void setQusId(String id) {
        this.id = id;
    }

    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }

    @Override
    public String toString() {
        return "LabelBean{" +
                "aliasName='" + aliasName + '\'' +
                ", id='" + id + '\'' +
                ", answerList=" + answerList +
                ", selectedType='" + selectedType + '\'' +
                '}';
    }
}
