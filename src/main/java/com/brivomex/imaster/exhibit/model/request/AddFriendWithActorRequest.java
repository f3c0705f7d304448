/*
 * Adds a friend by exhibitor id under API.ADD_FRIEND_WITH_ACTOR; the id is fixed at construction.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 根据参展商加好友。
 */

public class AddFriendWithActorRequest extends ExhIdRequest {

    @Expose
    private String actorId;

    /**
     * The only way to set actorId, since the field is private with no setter.
     */
    public AddFriendWithActorRequest(String actorId) {
        this.actorId = actorId;
    }

    @Override
    public String getCmd() {
        return API.ADD_FRIEND_WITH_ACTOR;
    }
}
