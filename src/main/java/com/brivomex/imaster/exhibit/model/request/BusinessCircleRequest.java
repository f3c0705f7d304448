/*
 * Same actorId and paging fields as BusinessCircleActorRequest, but sent under
 * API.MINE_BUSINESS_CIRCLE.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 获取商脉权列表
 */

public class BusinessCircleRequest extends ExhIdRequest {

    @Override
    public String getCmd() {
        return API.MINE_BUSINESS_CIRCLE;
    }

    @Expose
    public String actorId;
    /**
     * Primitive ints, so they read 0 when unset.
     */
    @Expose
    public int pageNum;
    @Expose
    public int pageRows;
}
