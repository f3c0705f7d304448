/*
 * Carries the details of one invited party (id, company, user name, IM value, avatar) plus an
 * optional account id, as a plain mutable object whose constructors fill everything but, in the
 * five-argument form, the account id.
 */
package com.brivomex.imaster.exhibit.entity;

public class InvitationIntentExtra {

    /**
     * Fields are listed in a different order from the constructor parameters; callers must follow
     * the parameter order, not this one.
     */
    private String invitedCorpName;
    private String invitedAvatar;
    private String  invitedUserName;
    private String invitedIM;
    private String invitedId;
    private String userAccountId;

    /**
     * Leaves userAccountId null; it can be filled later through setUserAccountId.
     */
    public InvitationIntentExtra(String invitedId, String invitedCorpName, String invitedUserName, String invitedIM, String invitedAvatar) {

        this.invitedId= invitedId;
        this.invitedCorpName = invitedCorpName;
        this.invitedUserName = invitedUserName;
        this.invitedIM = invitedIM;
        this.invitedAvatar = invitedAvatar;
    }

    /**
     * Same as the five-argument form, with the extra userId argument stored as userAccountId.
     */
    public InvitationIntentExtra(String invitedId, String invitedCorpName, String invitedUserName, String invitedIM, String invitedAvatar, String userId) {

        this.invitedId= invitedId;
        this.invitedCorpName = invitedCorpName;
        this.invitedUserName = invitedUserName;
        this.invitedIM = invitedIM;
        this.invitedAvatar = invitedAvatar;
        this.userAccountId = userId;
    }

    public String getInvitedAvatar() {
        return invitedAvatar;
    }

    public String getInvitedCorpName() {
        return invitedCorpName;
    }

    public String getInvitedIM() {
        return invitedIM;
    }

    public String getInvitedId() {
        return invitedId;
    }

    public String getInvitedUserName() {
        return invitedUserName;
    }

    public String getUserAccountId() {
        return userAccountId;
    }

    public void setInvitedAvatar(String invitedAvatar) {
        this.invitedAvatar = invitedAvatar;
    }

    public void setInvitedCorpName(String invitedCorpName) {
        this.invitedCorpName = invitedCorpName;
    }

    public void setInvitedIM(String invitedIM) {
        this.invitedIM = invitedIM;
    }

    public void setInvitedId(String invitedId) {
        this.invitedId = invitedId;
    }

    public void setInvitedUserName(String invitedUserName) {
        this.invitedUserName = invitedUserName;
    }

    /**
     * Every field has a setter, so values given at construction can be replaced afterwards.
     */
    public void setUserAccountId(String userAccountId) {
        this.userAccountId = userAccountId;
    }
}
