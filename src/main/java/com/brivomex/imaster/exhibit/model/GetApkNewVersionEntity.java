/*
 * Holds a version-check result as a message string, a newVerson string and an int status, each
 * read and written only through plain accessors.
 */
package com.brivomex.imaster.exhibit.model;

public class GetApkNewVersionEntity {

    /**
     * message : {"hasNewVersion":false,"updateMessage":"","updateUrl":""}
     * newVerson : {"createdBy":"","createdDate":1542774371000,"currentUserId":"xxxxxxxx","downloadUrl":"","env":"","id":"","lastModifiedBy":"","lastModifiedDate":1542774371000,"remarks":"","status":""}
     * status : 100
     */

    private String message;
    private String newVerson;
    /**
     * Primitive int, so it stays 0 when never set.
     */
    private int status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNewVerson() {
        return newVerson;
    }

    public void setNewVerson(String newVerson) {
        this.newVerson = newVerson;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
