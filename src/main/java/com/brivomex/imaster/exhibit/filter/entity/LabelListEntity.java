/*
 * Holds one label group in data and two separate lists of label items, each read and written
 * through plain getters and setters with no further logic.
 */
package com.brivomex.imaster.exhibit.filter.entity;

import java.io.Serializable;
import java.util.List;

public class LabelListEntity implements Serializable {
    private LabelBean data;
    /**
     * Both lists hold the same item type as LabelBean's answer list. The field names start with a
     * capital letter, and the accessors keep that spelling.
     */
    private List<LabelListResultBean> ListTssResult;
    private List<LabelListResultBean> ListTssResult3;
    public LabelBean getData() {
        return data;
    }
    public List<LabelListResultBean> getListTssResult() {
        return ListTssResult;
    }
    public List<LabelListResultBean> getListTssResult3() {
        return ListTssResult3;
    }
    public void setData(LabelBean data) {
        this.data = data;
    }
    public void setListTssResult(List<LabelListResultBean> ListTssResult) {
        this.ListTssResult = ListTssResult;
    }
    public void setListTssResult3(List<LabelListResultBean> ListTssResult3) {
        this.ListTssResult3 = ListTssResult3;
    }
}
