/*
 * Index-bar list item holding one display string, which getTarget hands to the pinyin index base
 * class; noPinyin, false unless set, turns off both pinyin conversion and the suspension header.
 */
package com.brivomex.imaster.exhibit.contact;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class ContactEntity extends BaseIndexPinyinBean {
    private String text;

    public String getText() {
        return text;
    }

    @Override
    public String getTarget() {
        return text;
    }

    @Override
    public boolean isNeedToPinyin() {
        return !noPinyin;
    }

    @Override
    public boolean isShowSuspension() {
        return !noPinyin;
    }

    public ContactEntity setText(String text) {
        this.text = text;
        return this;
    }

    private boolean noPinyin;
}
