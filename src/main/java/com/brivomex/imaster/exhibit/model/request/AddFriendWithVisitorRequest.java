/*
 * Adds a friend by a visitor's join id under API.ADD_FRIEND_WITH_VISITOR; the id is fixed at
 * construction.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 根据访客编码参数添加好友。
 */

public class AddFriendWithVisitorRequest extends ExhIdRequest {

    @Expose
    private String friendPersonJoinId;

    /**
     * Stores the id as given, with no null or format check.
     */
    public AddFriendWithVisitorRequest(String friendPersonJoinId) {
        this.friendPersonJoinId = friendPersonJoinId;
    }

    @Override
    public String getCmd() {
        return API.ADD_FRIEND_WITH_VISITOR;
    }
}
