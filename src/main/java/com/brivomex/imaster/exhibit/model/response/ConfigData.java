/*
 * Holds three text settings, billTelephone, customServiceTelephone and visitorCardWord, each with
 * a getter that returns it unchanged and a setter that overwrites it; no phone format is checked
 * and all three start null.
 */
package com.brivomex.imaster.exhibit.model.response;

public class ConfigData {
    private String billTelephone;

    private String visitorCardWord;

    private String customServiceTelephone;

    public String getBillTelephone() {
        return billTelephone;
    }

    public void setBillTelephone(String billTelephone) {
        this.billTelephone = billTelephone;
    }

    public String getCustomServiceTelephone() {
        return customServiceTelephone;
    }

    public void setCustomServiceTelephone(String customServiceTelephone) {
        this.customServiceTelephone = customServiceTelephone;
    }

    public String getVisitorCardWord() {
        return visitorCardWord;
    }

    /**
     * Empty or null text is kept as is.
     */
    public void setVisitorCardWord(String visitorCardWord) {
        this.visitorCardWord = visitorCardWord;
    }
}
