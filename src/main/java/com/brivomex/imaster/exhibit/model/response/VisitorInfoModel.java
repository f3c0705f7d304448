/*
 * Holds the same kind of form field description as VisitorInfoListData, minus the editable flag,
 * with public fields and plain getters and setters.
 */
package com.brivomex.imaster.exhibit.model.response;

public class VisitorInfoModel{

    /**
     * name :
     * canSelect : true
     * required : true
     * height : 48
     * keyWord : name
     */

    public String name;
    public boolean canSelect;
    public boolean required;
    /**
     * Plain int with no unit applied here; the class comment's sample shows 48.
     */
    public int height;
    public String placeholder;
    /**
     * Unlike VisitorInfoListData, the field itself is spelled keyWord, matching its accessors and
     * the sample in the class comment.
     */
    public String keyWord;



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

    public boolean isCanSelect() {
        return canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
