/*
 * Holds a contact's name and number plus a pinyin form of the name and its first letter, both
 * computed only in the constructor.
 */
package com.brivomex.imaster.exhibit.model.response;

import com.brivomex.imaster.exhibit.utils.PinyinUtils;

public class PhoneBean {
    private String name;
    private String tel;
    private String pinyin;
    private String headerWord;

    public PhoneBean(String name, String tel) {
        this.name = name;
        this.tel = tel;
        this.pinyin = PinyinUtils.toPinyin(name);
        // Takes the first character of the converted name, so the conversion must return a
        // non-empty string or substring throws.
        this.headerWord = pinyin.substring(0,1);
    }

    public String getHeaderWord() {
        return headerWord;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getTel() {
        return tel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
