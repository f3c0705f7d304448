/*
 * Paged visitor search built through createRequest. That factory fixes showType to PERSON_LIST and
 * replaces a null filter list. Keywords are added afterwards with setSearchKeywords. visitorSort
 * has no setter, so it stays null.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * 观众搜索
 */
public class SearchVisitorListRequest extends ExhIdRequest {

    @Expose
    private List<FilterExhibitorData> questionList;
    @Expose
    private String searchKeywords;
    @Expose
    private int pageNum;
    @Expose
    private String showType;
    public final static String VISITOR_LIST="PERSON_LIST";

    @Expose
    private String visitorSort;

    @Expose
    private String applicationId = "YOUR_APPLICATION_ID";

    /**
     * Example: createRequest(null, 2) gives an empty questionList, pageNum 2 and showType
     * PERSON_LIST.
     */
    public static SearchVisitorListRequest createRequest(List<FilterExhibitorData> list, int pageNum) {
        SearchVisitorListRequest request = new SearchVisitorListRequest();
        // A null list becomes an empty list, so the filter is sent as an empty array.
        request.questionList = list == null ? new ArrayList<FilterExhibitorData>() : list;
        request.pageNum = pageNum;
        request.showType = VISITOR_LIST;
        return request;
    }

    @Override
    public String getCmd() {
        return API.SEARCH_VISITOR_LIST;
    }

    public void setSearchKeywords(String searchKeywords) {
        this.searchKeywords = searchKeywords;
    }
}
