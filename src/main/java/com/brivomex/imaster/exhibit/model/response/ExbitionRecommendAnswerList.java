/*
 * Holds one recommended answer entry: its own id, the question and exhibition ids, a parent answer
 * id, an ordering number and a list of sub-answers given as Strings. Every member is a plain
 * accessor with no checks.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.util.List;

public class ExbitionRecommendAnswerList {

    private String aliasName;
    private String exhibitionId;
    private String id;
    /**
     * Primitives: if never set, leaf reads false and sequence reads 0, never null.
     */
    private boolean leaf;
    private String parentAnswerId;
    private String questionId;
    private int sequence;
    /**
     * Stored and returned by reference, so changes a caller makes to the list are seen through
     * this object; it is null until set.
     */
    private List<String> subAnswerList;

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public String getParentAnswerId() {
        return parentAnswerId;
    }

    public void setParentAnswerId(String parentAnswerId) {
        this.parentAnswerId = parentAnswerId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public List<String> getSubAnswerList() {
        return subAnswerList;
    }

    public void setSubAnswerList(List<String> subAnswerList) {
        this.subAnswerList = subAnswerList;
    }
}
