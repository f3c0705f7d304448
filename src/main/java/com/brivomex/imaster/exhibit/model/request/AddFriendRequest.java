/*
 * Adds a friend from a scanned string and project id under API.ADD_FRIEND_V2; the fields are set
 * once in the constructor.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 根据二维码字符串加好友。
 */

public class AddFriendRequest extends ExhIdRequest {

    @Expose
    private String friendStr;
    @Expose
    private String projectId;
    /**
     * Private with no setter, so every instance sends the source QRCODE.
     */
    @Expose
    private String source = "QRCODE";

    /**
     * Both arguments are stored as given; neither is checked for null.
     */
    public AddFriendRequest(String friendStr, String projectId) {
        this.friendStr = friendStr;
        this.projectId = projectId;
    }

    @Override
    public String getCmd() {
        return API.ADD_FRIEND_V2;
    }
}
