/*
 * Holds one label question of an exhibitor: its id, names, description, order and the list of
 * answer tags. Several accessor pairs share one field. getQusName and getAliasName read aliasName,
 * getQusActorTagRes and getAnswerList read answerList, getQusId and getId read id, and
 * getQusEnName reads aliasEnName, so setting a field through one name changes what the other name
 * returns.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.util.List;

public class ExhibitorListLabel {
    private String id;
    private String aliasName;//	参展商标签名称
    private List<ActorLabelListBean> answerList;
    private String description;//		描述
    private String exhibitionId;//	展示ID
    private String sequence;//		排序
    private String aliasEnName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQusName() {
        return aliasName;
    }

    public void setQusName(String qusName) {
        this.aliasName = qusName;
    }

    public List<ActorLabelListBean> getQusActorTagRes() {
        return answerList;
    }

    /**
     * Writes the same answerList that setAnswerList writes.
     */
    public void setQusActorTagRes(List<ActorLabelListBean> qusActorTagRes) {
        this.answerList = qusActorTagRes;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getQusId() {
        return id;
    }

    public void setQusId(String qusId) {
        this.id = qusId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getQusEnName() {
        return aliasEnName;
    }

    public void setQusEnName(String qusEnName) {
        this.aliasEnName = qusEnName;
    }

    public List<ActorLabelListBean> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<ActorLabelListBean> answerList) {
        this.answerList = answerList;
    }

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

    @Override
    public String toString() {
        // answerList is printed through the list's own toString, which in turn prints each
        // element's toString.
        return "ExhibitorListLabel{" +
                "id='" + id + '\'' +
                ", aliasName='" + aliasName + '\'' +
                ", answerList=" + answerList +
                ", description='" + description + '\'' +
                ", exhibitionId='" + exhibitionId + '\'' +
                ", id='" + id + '\'' +
                ", sequence='" + sequence + '\'' +
                '}';
    }
}
