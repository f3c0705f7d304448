/*
 * Carries the outcome of a login call as a set of boolean required* flags, the account id, and the
 * exhibition data returned with it. Each flag is a primitive, so any flag left unset reads false.
 * Getters and setters pass values through unchanged, except that the bind-exhibitor flag uses
 * accessor names that differ from its field.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.util.List;

public class LoginResponse {

    /**
     * Each required* field is independent; nothing here orders or combines the flags.
     */
    private boolean requiredBindExhibitor;
    private boolean requiredCompleteUserInfo;
    private boolean requiredSelectExhibition;
    private boolean requiredSelectSubject;
    private String userAccountId;
    /**
     * A list of ExhibitionListData, stored and returned by reference; it is null until set.
     */
    private List<ExhibitionListData> exhibitionList;
    private ExhibitionUserRegisterData exhibitionUserRegister;
    /**
     * A single ExhibitionData kept apart from exhibitionList; nothing here ties it to an entry of
     * that list.
     */
    private ExhibitionData exhibition;
    private boolean requiredValidateEmail;
    private boolean requiredSetPassword;

    public ExhibitionData getExhibition() {
        return exhibition;
    }

    public List<ExhibitionListData> getExhibitionList() {
        return exhibitionList;
    }

    public ExhibitionUserRegisterData getExhibitionUserRegister() {
        return exhibitionUserRegister;
    }

    public String getUserAccountId() {
        return userAccountId;
    }

    /**
     * Under JavaBeans naming this exposes the property requireBindExhibitor, without the d of the
     * field requiredBindExhibitor, so a serializer that matches by property name sees that
     * spelling.
     */
    public boolean isRequireBindExhibitor() {
        return requiredBindExhibitor;
    }

    public boolean isRequiredCompleteUserInfo() {
        return requiredCompleteUserInfo;
    }

    public boolean isRequiredSelectExhibition() {
        return requiredSelectExhibition;
    }

    public boolean isRequiredSelectSubject() {
        return requiredSelectSubject;
    }

    public boolean isRequiredSetPassword() {
        return requiredSetPassword;
    }

    public boolean isRequiredValidateEmail() {
        return requiredValidateEmail;
    }

    public void setExhibition(ExhibitionData exhibition) {
        this.exhibition = exhibition;
    }

    public void setExhibitionList(List<ExhibitionListData> exhibitionList) {
        this.exhibitionList = exhibitionList;
    }

    public void setExhibitionUserRegister(ExhibitionUserRegisterData exhibitionUserRegister) {
        this.exhibitionUserRegister = exhibitionUserRegister;
    }

    /**
     * Pairs with isRequireBindExhibitor; renaming one without the other splits the flag into two
     * separate bean properties.
     */
    public void setRequireBindExhibitor(boolean requiredBindExhibitor) {
        this.requiredBindExhibitor = requiredBindExhibitor;
    }

    public void setRequiredCompleteUserInfo(boolean requiredCompleteUserInfo) {
        this.requiredCompleteUserInfo = requiredCompleteUserInfo;
    }

    public void setRequiredSelectExhibition(boolean requiredSelectExhibition) {
        this.requiredSelectExhibition = requiredSelectExhibition;
    }

    public void setRequiredSelectSubject(boolean requiredSelectSubject) {
        this.requiredSelectSubject = requiredSelectSubject;
    }

    public void setRequiredSetPassword(boolean requiredSetPassword) {
        this.requiredSetPassword = requiredSetPassword;
    }

    public void setRequiredValidateEmail(boolean requiredValidateEmail) {
        this.requiredValidateEmail = requiredValidateEmail;
    }

    public void setUserAccountId(String userAccountId) {
        this.userAccountId = userAccountId;
    }

    @Override
    public String toString() {
        return "LoginResponse{" +
                "requiredBindExhibitor=" + requiredBindExhibitor +
                ", requiredCompleteUserInfo=" + requiredCompleteUserInfo +
                ", requiredSelectExhibition=" + requiredSelectExhibition +
                ", requiredSelectSubject=" + requiredSelectSubject +
                ", userAccountId='" + userAccountId + '\'' +
                ", exhibitionList=" + exhibitionList +
                ", exhibitionUserRegister=" + exhibitionUserRegister +
                ", exhibition=" + exhibition +
                '}';
    }
}
