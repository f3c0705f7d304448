/*
 * Builds page requests for API.EXHIBITOR_LIST_INCLUDE_FILTER. Each factory creates a new instance,
 * sets page and showType, and adds tagId, atrName or both only when its name says so; any field it
 * skips stays null. getTagId lets callers read the tag filter back after the request is built.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * showType（展商列表页，搜索时传ACTOR_LIST，筛选向导页传ACTOR_FILTER，展商详情页传ACTOR_DETAILS）
 */
public class ExhibitorListRequest extends ExhIdRequest {
    public static final String EXHIBITOR_LIST = "ACTOR_LIST";   //展商列表页，搜索时传
    public static final String EXHIBITOR_FILTER = "ACTOR_FILTER";   //筛选向导页传
    public static final String EXHIBITOR_DETAILE = "ACTOR_DETAILS";   //展商详情页传
    public static final String PERSON_PUBLISH = "PERSON_PUBLISH";   //展发布数据

    @Expose
    private String showType;
    @Expose
    private String tagId;
    @Expose
    private String atrName; //搜索为筛选
    /**
     * page is a boxed Integer, so a null passed to a factory stays null instead of becoming 0.
     */
    @Expose
    private Integer page;

    /**
     * Plain list request: showType is ACTOR_LIST, and tagId and atrName stay null.
     */
    public static ExhibitorListRequest createRequestList(Integer page) {
        ExhibitorListRequest request = new ExhibitorListRequest();
        request.page = page;
        request.showType = EXHIBITOR_LIST;
        return request;
    }

    public static ExhibitorListRequest createRequestListByAtrName(Integer page, String atrName) {
        ExhibitorListRequest request = new ExhibitorListRequest();
        request.page = page;
        request.showType = EXHIBITOR_LIST;
        request.atrName = atrName;
        return request;
    }

    /**
     * This is the only factory that sets showType to PERSON_PUBLISH; tagId and atrName stay null.
     */
    public static ExhibitorListRequest createRequestListByPublish(Integer page) {
        ExhibitorListRequest request = new ExhibitorListRequest();
        request.page = page;
        request.showType = PERSON_PUBLISH;
        return request;
    }

    public static ExhibitorListRequest createRequestListByTags(Integer page, String tagId) {
        ExhibitorListRequest request = new ExhibitorListRequest();
        request.page = page;
        request.showType = EXHIBITOR_LIST;
        request.tagId = tagId;
        return request;
    }

    /**
     * Sets both filters together; either argument may be null and is stored unchanged.
     */
    public static ExhibitorListRequest createRequestListByTagsAndAtrName(Integer page, String tagId, String atrName) {
        ExhibitorListRequest request = new ExhibitorListRequest();
        request.page = page;
        request.showType = EXHIBITOR_LIST;
        request.tagId = tagId;
        request.atrName = atrName;
        return request;
    }

    @Override
    public String getCmd() {
        return API.EXHIBITOR_LIST_INCLUDE_FILTER;
    }

    public String getTagId() {
        return tagId;
    }
}
