/*
 * Describes one invitation row as plain mutable fields; each getter returns its field exactly as
 * set, with no derivation or checking.
 */
package com.brivomex.imaster.exhibit.model.response;

public class InviteListData {

    private String id;
    /**
     * Held as a String rather than an enum, so any value passes through unchecked.
     */
    private String verifyState;
    private String actorId;
    private String actor;
    /**
     * Read through getImUserName, so under JavaBeans naming it is exposed as the property
     * imUserName rather than actorImUserName.
     */
    private String actorImUserName;
    private String verifyContent;
    private String logo;
    private String receptionist;
    /**
     * A primitive long that stays 0 until setInviteTime is called; this class does not fix its
     * unit.
     */
    private long inviteTime;
    private String bthCode;

    public String getActor() {
        return actor;
    }

    public String getActorId() {
        return actorId;
    }

    public String getBthCode() {
        return bthCode;
    }

    public String getId() {
        return id;
    }

    public String getImUserName() {
        return actorImUserName;
    }

    public long getInviteTime() {
        return inviteTime;
    }

    public String getLogo() {
        return logo;
    }

    public String getReceptionist() {
        return receptionist;
    }

    public String getVerifyContent() {
        return verifyContent;
    }

    public String getVerifyState() {
        return verifyState;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public void setBthCode(String bthCode) {
        this.bthCode = bthCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the value as given; there is no range check, so zero or negative times are accepted.
     */
    public void setInviteTime(long inviteTime) {
        this.inviteTime = inviteTime;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setReceptionist(String receptionist) {
        this.receptionist = receptionist;
    }

    public void setVerifyContent(String verifyContent) {
        this.verifyContent = verifyContent;
    }

    public void setVerifyState(String verifyState) {
        this.verifyState = verifyState;
    }
}
