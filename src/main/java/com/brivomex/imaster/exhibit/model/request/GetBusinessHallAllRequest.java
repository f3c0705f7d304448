/*
 * Paged business hall request for API.GET_BUSINESS_HALL_ALL, with public fields set by callers;
 * showType starts as ACTOR_LIST, and exhibitorSort and navigatePlanId start null.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class GetBusinessHallAllRequest extends ExhIdRequest {

    @Expose
    //页码数
    public int pageNum;
    //每一页数据条数
    @Expose
    public int pageRows;
    //展商排序默认传空
    @Expose
    public String exhibitorSort;
    @Expose
    public String navigatePlanId;
    @Expose
    public String showType= "ACTOR_LIST";

    @Override
    public String getCmd() {
        return API.GET_BUSINESS_HALL_ALL;
    }
}
