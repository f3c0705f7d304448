/*
 * Builds the floor-based exhibitor list request for a navigation plan, named by
 * API.EXHIBITOR_LIST_BY_NAVIGATE_FLOOR_ID_BY_NAME. It can be paged and optionally narrowed by
 * question tags, a sort key or search keywords. Each shorter factory delegates to the
 * five-argument createRequestListByTagsAndAtrName with empty lists and strings for the parts it
 * leaves out. That factory normalizes the list and the sort key, and setQuestionList can swap the
 * tags later.
 */
package com.brivomex.imaster.exhibit.model.request;

import android.text.TextUtils;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class ExhibitorListByNavigateFloorIdRequest extends ExhIdRequest {

    public static final String EXHIBITOR_LIST = "ACTOR_LIST";

    private static final String QUERY_TYPE_RANDOM = "RANDOM";
    private static final String QUERY_TYPE_MATCHING = "MATCHING";

    /**
     * Set at declaration, so every instance sends showType ACTOR_LIST and queryType MATCHING
     * regardless of which factory built it.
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
    private String navigatePlanId;

    public static ExhibitorListByNavigateFloorIdRequest createRequestList(String navigatePlanId, Integer pageNum) {
        return createRequestListByTagsAndAtrName(navigatePlanId, pageNum, new ArrayList<>(), "","");
    }

    /**
     * atrName is passed in the exhibitorSort position, so it becomes the sort key rather than a
     * filter value.
     */
    public static ExhibitorListByNavigateFloorIdRequest createRequestListByAtrName(String navigatePlanId, Integer pageNum, String atrName) {
        return createRequestListByTagsAndAtrName(navigatePlanId, pageNum, new ArrayList<>(), atrName,"");
    }

    public static ExhibitorListByNavigateFloorIdRequest createRequestListByTags(String navigatePlanId, Integer pageNum, List<FilterExhibitorData> questionList) {
        return createRequestListByTagsAndAtrName(navigatePlanId, pageNum, questionList, "","");
    }

    public static ExhibitorListByNavigateFloorIdRequest createRequestListByTagsAndAtrName(String navigatePlanId, Integer pageNum, List<FilterExhibitorData> questionList, String atrName) {
        return createRequestListByTagsAndAtrName(navigatePlanId, pageNum, questionList, atrName, "");
    }

    public static ExhibitorListByNavigateFloorIdRequest createRequestSearch(String navigatePlanId, Integer pageNum, String searchKeywords) {
        return createRequestListByTagsAndAtrName(navigatePlanId, pageNum, new ArrayList<>(), "", searchKeywords);
    }

    @Override
    public String getCmd() {
        return API.EXHIBITOR_LIST_BY_NAVIGATE_FLOOR_ID_BY_NAME;
    }

    public void setQuestionList(List<FilterExhibitorData> questionList) {
        this.questionList = questionList;
    }

    /**
     * A null questionList becomes an empty list; searchKeywords and navigatePlanId are copied as
     * given.
     */
    public static ExhibitorListByNavigateFloorIdRequest createRequestListByTagsAndAtrName(String navigatePlanId,Integer pageNum, List<FilterExhibitorData> questionList, String exhibitorSort, String searchKeywords) {
        ExhibitorListByNavigateFloorIdRequest request = new ExhibitorListByNavigateFloorIdRequest();
        request.pageNum = pageNum;
        request.questionList = questionList;
        if (request.questionList == null) {
            request.questionList = new ArrayList<>();
        }
        // An empty or null sort key becomes "", so exhibitorSort is never null here. For example,
        // createRequestList(plan, 1) sends exhibitorSort "", whereas the map request would send
        // EXHIBITOR_PAGE_VIEW_DESC.
        request.exhibitorSort = TextUtils.isEmpty(exhibitorSort) ? "" : exhibitorSort;
        request.searchKeywords = searchKeywords;
        request.navigatePlanId = navigatePlanId;
        return request;
    }
}
