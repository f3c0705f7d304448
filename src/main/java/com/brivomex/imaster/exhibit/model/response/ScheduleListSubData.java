/*
 * Serializable record of five strings and a boxed Boolean inviteState with plain getters and
 * setters; the accessors are ordered differently from the fields, with the id pair placed last.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;

/**
 * 日程
 */
public class ScheduleListSubData implements Serializable {

    private String id;
    private String actor;
    private String bthCode;
    private String inviteSubjectId;
    private String receptionist;
    /**
     * Boxed Boolean, so it has three states, true, false and null when unset; using it directly in
     * an if would throw NullPointerException on null.
     */
    private Boolean inviteState;

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getBthCode() {
        return bthCode;
    }

    public void setBthCode(String bthCode) {
        this.bthCode = bthCode;
    }

    public String getInviteSubjectId() {
        return inviteSubjectId;
    }

    public void setInviteSubjectId(String inviteSubjectId) {
        this.inviteSubjectId = inviteSubjectId;
    }

    public String getReceptionist() {
        return receptionist;
    }

    public void setReceptionist(String receptionist) {
        this.receptionist = receptionist;
    }

    public Boolean getInviteState() {
        return inviteState;
    }

    public void setInviteState(Boolean inviteState) {
        this.inviteState = inviteState;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
