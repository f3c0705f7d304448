/*
 * Pairs a user account id with a user image value; the single two-argument constructor means every
 * instance is created with both, though the setters can replace either later.
 */
package com.brivomex.imaster.exhibit.model.response;

public class LiveWantSeeListData {

    private String userAccountId;
    private String userImg;

    public LiveWantSeeListData(String userAccountId, String userImg) {
        this.userAccountId = userAccountId;
        this.userImg = userImg;
    }

    public String getUserAccountId() {
        return userAccountId;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserAccountId(String userAccountId) {
        this.userAccountId = userAccountId;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }
}
