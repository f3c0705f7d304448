/*
 * Holds one recommended question with paired names (name/enName and aliasName/aliasEnName), a
 * description, an ordering number and its answers. Answers use the nested AnswerListBean type,
 * which repeats the naming fields and adds question, parent and leaf fields. Each answer bean
 * keeps its sub-answers as an untyped List<?>, so only two levels have a declared type here. Every
 * member is a plain accessor.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.util.List;

public class ExbitionRecommendQuestionList {

    private String aliasEnName;
    private String aliasName;
    private String description;
    private String enName;
    private String exhibitionId;
    private String id;
    private String name;
    /**
     * Primitive int, so an unset sequence reads 0; ordering by it is left to callers.
     */
    private int sequence;
    /**
     * Null until set; the getter returns the same list, not a copy.
     */
    private List<AnswerListBean> answerList;

    public String getAliasEnName() {
        return aliasEnName;
    }

    public void setAliasEnName(String aliasEnName) {
        this.aliasEnName = aliasEnName;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public List<AnswerListBean> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerListBean> answerList) {
        this.answerList = answerList;
    }

    /**
     * Static nested class, so it can be created without a question instance; it carries its own
     * questionId and exhibitionId rather than a reference to the enclosing question.
     */
    public static class AnswerListBean {

        private String aliasEnName;
        private String aliasName;
        private String enName;
        private String exhibitionId;
        private String id;
        /**
         * Primitive flag, false unless set; its accessor is isLeaf(), whereas
         * ExbitionRecommendAnswerList uses getLeaf(), so code that looks up accessors by name must
         * handle both.
         */
        private boolean leaf;
        private String name;
        private String parentAnswerId;
        private String questionId;
        private int sequence;
        /**
         * Wildcard element type: callers can read elements only as Object and must cast them, and
         * only null can be added through getSubAnswerList().
         */
        private List<?> subAnswerList;

        public String getAliasEnName() {
            return aliasEnName;
        }

        public void setAliasEnName(String aliasEnName) {
            this.aliasEnName = aliasEnName;
        }

        public String getAliasName() {
            return aliasName;
        }

        public void setAliasName(String aliasName) {
            this.aliasName = aliasName;
        }

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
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

        public boolean isLeaf() {
            return leaf;
        }

        public void setLeaf(boolean leaf) {
            this.leaf = leaf;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public List<?> getSubAnswerList() {
            return subAnswerList;
        }

        public void setSubAnswerList(List<?> subAnswerList) {
            this.subAnswerList = subAnswerList;
        }
    }
}
