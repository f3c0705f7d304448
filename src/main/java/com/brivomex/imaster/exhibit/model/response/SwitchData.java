/*
 * Serializable set of seven independent boolean flags, each with an is-getter and a setter; no
 * flag depends on another inside this class.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;

/**
 * 功能开关配置
 */
public class SwitchData implements Serializable {

    /**
     * All seven fields are primitives, so any flag never set reads false and behaves the same as
     * one explicitly turned off, unlike the boxed Boolean fields in FeedbackDataResponse and
     * ScheduleListSubData that can also be null.
     */
    private boolean businessCard;
    private boolean commercialDistrictAudit;
    private boolean face;
    private boolean judgeLanguageByCountry;
    private boolean productAudit;
    private boolean ticket;
    private boolean visitorDelay;

    public boolean isBusinessCard() {
        return businessCard;
    }

    public void setBusinessCard(boolean businessCard) {
        this.businessCard = businessCard;
    }

    public boolean isCommercialDistrictAudit() {
        return commercialDistrictAudit;
    }

    public void setCommercialDistrictAudit(boolean commercialDistrictAudit) {
        this.commercialDistrictAudit = commercialDistrictAudit;
    }

    public boolean isFace() {
        return face;
    }

    public void setFace(boolean face) {
        this.face = face;
    }

    public boolean isJudgeLanguageByCountry() {
        return judgeLanguageByCountry;
    }

    public void setJudgeLanguageByCountry(boolean judgeLanguageByCountry) {
        this.judgeLanguageByCountry = judgeLanguageByCountry;
    }

    public boolean isProductAudit() {
        return productAudit;
    }

    public void setProductAudit(boolean productAudit) {
        this.productAudit = productAudit;
    }

    public boolean isTicket() {
        return ticket;
    }

    public void setTicket(boolean ticket) {
        this.ticket = ticket;
    }

    public boolean isVisitorDelay() {
        return visitorDelay;
    }

    public void setVisitorDelay(boolean visitorDelay) {
        this.visitorDelay = visitorDelay;
    }
}
