/*
 * Row model for an indexed area-code list: getTarget hands areaName to the BaseIndexPinyinBean
 * indexing, and isTop turns off pinyin conversion and the floating header for pinned rows. setTop
 * and setShowData return this, so calls can be chained.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class AreaCodeBean extends BaseIndexPinyinBean {

    private boolean isTop;

    private String areaName;

    private String prefix;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public String getTarget() {
        return areaName;
    }

    @Override
    public boolean isNeedToPinyin() {
        // Example: after setTop(true), both isNeedToPinyin and isShowSuspension return false.
        return !isTop;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }

    public boolean isTop() {
        return isTop;
    }

    public AreaCodeBean setTop(boolean top) {
        isTop = top;
        return this;
    }

    /**
     * Writes the same field as setAreaName but returns this for chaining.
     */
    public AreaCodeBean setShowData(String areaName){
        this.areaName = areaName;
        return  this;
    }

}
