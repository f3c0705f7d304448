/*
 * Detail request carrying an id and a showType preset to ACTOR_DETAILS, sent under
 * API.GET_ACTOR_DETAIL.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 参展商详情
 */

public class ActorDetailRequest extends ExhIdRequest{
    @Expose
    public String showType = "ACTOR_DETAILS";
    /**
     * Null until the caller assigns it.
     */
    @Expose
    public String id;
    @Override
    public String getCmd() {
        return API.GET_ACTOR_DETAIL;
    }
}
