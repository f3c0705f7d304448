// Stand-in for IndexBar (com.mcxtzhang.indexlib): an item of an index-bar list; getTarget() is the text sorted by
// its pinyin initial, unless isNeedToPinyin() says no; isShowSuspension() says whether it gets a group header.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {

    public abstract String getTarget();

    public boolean isNeedToPinyin() {
        return true;
    }

    public boolean isShowSuspension() {
        return true;
    }
}
