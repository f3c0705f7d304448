/*
 * Describes one form field as received: label, placeholder, whether it can be edited, selected or
 * is required, a keyword identifying it, and a height. Fields are public and also exposed through
 * getters and setters that do nothing beyond read and write.
 */
package com.brivomex.imaster.exhibit.model.response;

public class VisitorInfoListData {

    /**
     * name : 自定义参会者昵称
     * placeholder : 昵称
     * editable : true
     * canSelect : true
     * keyword : nickName
     */

    public String name;
    public String placeholder;
    public boolean editable;
    public boolean canSelect;
    public String keyword;
    public boolean required;
    public int height;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    /**
     * The accessor pair is spelled KeyWord while the field is keyword, so tools matching by
     * accessor name and tools matching by field name see different names.
     */
    public String getKeyWord() {
        return keyword;
    }

    public void setKeyWord(String keyword) {
        this.keyword = keyword;
    }
}
