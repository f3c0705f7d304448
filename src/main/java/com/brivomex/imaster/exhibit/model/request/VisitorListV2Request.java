/*
 * Paged visitor-list request with filter questions; createRequest fills every exposed field, with
 * showType fixed to the list type.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;
import java.util.List;
import java.util.ArrayList;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;

/**
 * 观众列表
 */
public class VisitorListV2Request extends ExhIdRequest {

    @Expose
    public List<FilterExhibitorData> questionList;
    @Expose
    public int pageNum;
    @Expose
    public String showType;
    /**
     * The value that createRequest sends as showType.
     */
    public final static String VISITOR_LIST = "PERSON_LIST";

    public static VisitorListV2Request createRequest(List<FilterExhibitorData> list, int pageNum) {
        VisitorListV2Request request = new VisitorListV2Request();
        // A null filter list becomes an empty list, so requests built by this factory never send a
        // null questionList.
        request.questionList = list == null ? new ArrayList<FilterExhibitorData>() : list;
        request.pageNum = pageNum;
        request.showType = VISITOR_LIST;
        return request;
    }

    @Override
    public String getCmd() {
        return API.VISITOR_LIST_V2;
    }
}
