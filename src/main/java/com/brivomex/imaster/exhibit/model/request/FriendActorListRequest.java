/*
 * Paged request for API.FRIEND_ACTOR_LIST; callers assign page and pageSize directly, and both
 * default to 0.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 智盟会展商
 */
public class FriendActorListRequest extends ExhIdRequest {

    @Expose
    public int page;
    @Expose
    public int pageSize;

    @Override
    public String getCmd() {
        return API.FRIEND_ACTOR_LIST;
    }
}
