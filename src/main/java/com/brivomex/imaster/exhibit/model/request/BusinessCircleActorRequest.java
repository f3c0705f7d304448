/*
 * Lists business-circle entries of one exhibitor, paged by pageNum and pageRows, under
 * API.MINE_BUSINESS_CIRCLE_ACTOR.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 根据参展商查询商脉权。
 */

public class BusinessCircleActorRequest extends ExhIdRequest {

    @Override
    public String getCmd() {
        return API.MINE_BUSINESS_CIRCLE_ACTOR;
    }

    @Expose
    public String actorId;
    /**
     * Primitive ints, so unset paging goes out as 0.
     */
    @Expose
    public int pageNum;
    @Expose
    public int pageRows;
}
