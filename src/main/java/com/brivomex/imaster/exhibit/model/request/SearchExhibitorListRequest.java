/*
 * Builds paged exhibitor search requests. Every public factory calls the four-argument
 * createRequestListByTagsAndAtrName, passing an empty list and empty strings for any values it
 * does not take. Each request therefore starts with queryType MATCHING, pageRows 20 and showType
 * ACTOR_LIST. Only setQuestionList can change a request after it is created.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * 展商搜索
 */
public class SearchExhibitorListRequest extends ExhIdRequest {
    public static final String EXHIBITOR_LIST = "ACTOR_LIST";
    private static final String QUERY_TYPE_MATCHING = "MATCHING";
    private static final String QUERY_TYPE_RANDOM = "RANDOM";
    @Expose
    private String exhibitorSort;
    @Expose
    private Integer pageNum;
    /**
     * Page size is fixed at 20; there is no setter.
     */
    @Expose
    private int pageRows = 20;
    @Expose
    private List<FilterExhibitorData> questionList;
    @Expose
    private String queryType = QUERY_TYPE_MATCHING;
    @Expose
    private String searchKeywords;
    @Expose
    private String showType = EXHIBITOR_LIST;
    @Expose
    private String applicationId = "YOUR_APPLICATION_ID";

    public static SearchExhibitorListRequest createRequestList(Integer pageNum) {
        // Example: createRequestList(1) gives pageNum 1, an empty questionList, and "" for both
        // exhibitorSort and searchKeywords.
        return createRequestListByTagsAndAtrName(pageNum, new ArrayList<FilterExhibitorData>(), "", "");
    }

    public static SearchExhibitorListRequest createRequestListByAtrName(Integer pageNum, String exhibitorSort) {
        return createRequestListByTagsAndAtrName(pageNum, new ArrayList<FilterExhibitorData>(), exhibitorSort, "");

    }

    public static SearchExhibitorListRequest createRequestListByTags(Integer pageNum, List<FilterExhibitorData> questionList) {
        return createRequestListByTagsAndAtrName(pageNum, questionList, "", "");

    }

    /**
     * Three-argument overload that calls the four-argument version with "" as the keyword.
     */
    public static SearchExhibitorListRequest createRequestListByTagsAndAtrName(Integer pageNum, List<FilterExhibitorData> questionList, String exhibitorSort) {
        return createRequestListByTagsAndAtrName(pageNum, questionList, exhibitorSort, "");

    }

    /**
     * Keyword search with an empty sort; the three-argument createRequestSearch below takes a sort
     * as well.
     */
    public static SearchExhibitorListRequest createRequestSearch(Integer pageNum, String searchKeywords) {
        return createRequestListByTagsAndAtrName(pageNum, new ArrayList<FilterExhibitorData>(), "", searchKeywords);

    }

    @Override
    public String getCmd() {
        return API.SEARCH_EXHIBITOR_LIST;
    }


    /**
     * Unlike the factories, this keeps a null list as null.
     */
    public void setQuestionList(List<FilterExhibitorData> questionList) {
        this.questionList = questionList;
    }

    public static SearchExhibitorListRequest createRequestListByTagsAndAtrName(Integer pageNum, List<FilterExhibitorData> questionList, String exhibitorSort, String searchKeywords) {
        SearchExhibitorListRequest request = new SearchExhibitorListRequest();
        // pageNum is an Integer, so a null page number is stored as null and left to the
        // serializer.
        request.pageNum = pageNum;
        request.questionList = questionList;
        // Turns a null list into an empty list, so questionList is sent as an empty array and not
        // left out.
        if (request.questionList == null)
            request.questionList = new ArrayList<>();
        request.exhibitorSort = exhibitorSort;
        request.searchKeywords = searchKeywords;
        return request;
    }

    public static SearchExhibitorListRequest createRequestSearch(Integer pageNum, String exhibitorSort, String searchKeywords) {
        return createRequestListByTagsAndAtrName(pageNum, new ArrayList<FilterExhibitorData>(), exhibitorSort, searchKeywords);

    }
}
