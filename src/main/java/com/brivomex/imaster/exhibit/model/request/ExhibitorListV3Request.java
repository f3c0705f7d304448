/*
 * Builds the third list request for API.EXHIBITOR_LIST_INCLUDE_FILTER_V2, paged, with optional
 * question tags, sort key, search keywords and tag ids. Each shorter factory delegates to the
 * four-argument createRequestListByTagsAndAtrName, which passes the sort key through unchanged.
 * tagIds and a replacement tag list can only be applied afterwards through their setters. Unlike
 * the map and floor variants, this request has no navigation plan id.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * showType（展商列表页，搜索时传ACTOR_LIST，筛选向导页传ACTOR_FILTER，展商详情页传ACTOR_DETAILS）
 */
public class ExhibitorListV3Request extends ExhIdRequest {

    public static final String EXHIBITOR_LIST = "ACTOR_LIST";   //展商列表页，搜索时传

    private static final String QUERY_TYPE_RANDOM = "RANDOM";
    private static final String QUERY_TYPE_MATCHING = "MATCHING";

    /**
     * showType and queryType start as ACTOR_LIST and MATCHING, and no factory or setter here
     * changes them.
     */
    @Expose
    private String showType = EXHIBITOR_LIST;
    @Expose
    private String searchKeywords;
    @Expose
    private List<FilterExhibitorData> questionList;
    @Expose
    private Integer pageNum;
    @Expose
    private String exhibitorSort;
    @Expose
    private String queryType = QUERY_TYPE_MATCHING;
    @Expose
    private String tagIds;

    /**
     * The page size is fixed at 20 rows per page, because no factory or setter assigns pageRows.
     */
    @Expose
    private int pageRows = 20;

    public static ExhibitorListV3Request createRequestList(Integer pageNum) {
        return createRequestListByTagsAndAtrName(pageNum, new ArrayList<>(), "","");
    }

    /**
     * atrName fills the exhibitorSort position of the four-argument factory, so it is sent as the
     * sort key.
     */
    public static ExhibitorListV3Request createRequestListByAtrName(Integer pageNum, String atrName) {
        return createRequestListByTagsAndAtrName(pageNum, new ArrayList<>(), atrName,"");
    }

    public static ExhibitorListV3Request createRequestListByTags(Integer pageNum, List<FilterExhibitorData> questionList) {
        return createRequestListByTagsAndAtrName(pageNum, questionList, "","");
    }

    public static ExhibitorListV3Request createRequestListByTagsAndAtrName(Integer pageNum, List<FilterExhibitorData> questionList, String atrName) {
        return createRequestListByTagsAndAtrName(pageNum, questionList, atrName, "");
    }

    public static ExhibitorListV3Request createRequestSearch(Integer pageNum, String searchKeywords) {
        return createRequestListByTagsAndAtrName(pageNum, new ArrayList<>(), "", searchKeywords);
    }

    @Override
    public String getCmd() {
        return API.EXHIBITOR_LIST_INCLUDE_FILTER_V2;
    }

    public void setQuestionList(List<FilterExhibitorData> questionList) {
        this.questionList = questionList;
    }

    /**
     * Factories leave tagIds null, so this setter is the only way to fill it.
     */
    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }

    /**
     * A null questionList is replaced with an empty list. exhibitorSort is stored exactly as
     * given, so createRequestList sends "" with no default sort, and a null argument stays null.
     */
    public static ExhibitorListV3Request createRequestListByTagsAndAtrName(Integer pageNum, List<FilterExhibitorData> questionList, String exhibitorSort, String searchKeywords) {
        ExhibitorListV3Request request = new ExhibitorListV3Request();
        request.pageNum = pageNum;
        request.questionList = questionList;
        if (request.questionList == null) {
            request.questionList = new ArrayList<>();
        }
        request.exhibitorSort = exhibitorSort;
        request.searchKeywords = searchKeywords;
        return request;
    }
}
