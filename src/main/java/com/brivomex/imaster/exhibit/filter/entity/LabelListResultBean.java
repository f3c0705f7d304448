/*
 * Tree node for a label item: subAnswerList holds child items of the same type, so a whole
 * hierarchy nests through one class. Each node also carries a leaf flag and a parent id.
 */
package com.brivomex.imaster.exhibit.filter.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 标签项；getTagId、getTagName、getChildTagItem 等是 id、aliasName、subAnswerList 的别名访问方法
 */
public class LabelListResultBean implements Serializable {
    private String id;
    private String aliasName;
    private List<LabelListResultBean> subAnswerList;
    /**
     * Stays false after the no-arg constructor until setLeaf is called.
     */
    private boolean leaf;
    private String parentAnswerId;
    private String parentTagId;

    public LabelListResultBean() {
    }

    public String getAliasName() {
        return aliasName;
    }

    public List<LabelListResultBean> getChildTagItem() {
        return subAnswerList;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns parentAnswerId rather than the parentTagId field. setParentTagId writes
     * parentAnswerId as well.
     */
    public String getParentTagId() {
        return parentAnswerId;
    }

    public List<LabelListResultBean> getSubAnswerList() {
        return subAnswerList;
    }

    public String getTagId() {
        return id;
    }

    public String getTagName() {
        return aliasName;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public void setChildTagItem(List<LabelListResultBean> subAnswerList) {
        this.subAnswerList = subAnswerList;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public void setParentTagId(String parentAnswerId) {
        this.parentAnswerId = parentAnswerId;
    }

    public void setTagId(String id) {
        this.id = id;
    }

    public void setTagName(String aliasName) {
        this.aliasName = aliasName;
    }


    /**
     * List.toString calls toString on every child, so the output includes the whole subtree below
     * this node.
     */
    @SuppressWarnings("all")
    @Override
    public String toString() {
        return "LabelListResultBean{" +
                "id='" + id + '\'' +
                ", aliasName='" + aliasName + '\'' +
                ", subAnswerList=" + subAnswerList +
                ", leaf=" + leaf +
                ", parentAnswerId='" + parentAnswerId + '\'' +
                '}';
    }
}
