/*
 * Paged live-list query for API.GET_LIVE_QUERY_LIST with int filter flags and a set of activity
 * type ids.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

import java.util.Set;

public class LiveQueryListRequest extends ExhIdRequest {

    @Override
    public String getCmd() {
        return API.GET_LIVE_QUERY_LIST;
    }

    @Expose
    public int liveType;

    @Expose
    public int orderDesc;

    @Expose
    public int liveParty;

    @Expose
    public int sponsorRecommendation;

    @Expose
    public int pageNum;

    @Expose
    public int pageRows;

    /**
     * Stays null unless assigned, and Gson omits null fields unless serializeNulls is on. A Set
     * keeps each type id at most once.
     */
    @Expose
    public Set<Integer> activityType;
}
