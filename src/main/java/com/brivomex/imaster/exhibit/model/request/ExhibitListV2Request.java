/*
 * Pages through exhibits for the version-two include-filter command. Every factory sets pageNum
 * and combines tag questions, search keywords and a sort rule in a different way. Field
 * initializers give pageRows 20 and showType PRODUCT_LIST before any factory assignment runs. For
 * example, createRequestListBySearch(2, "tea", null) yields pageNum 2, pageRows 20, showType
 * PRODUCT_LIST, searchKeywords "tea", and a null productSort and questionList.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.google.gson.annotations.Expose;

import java.util.List;

public class ExhibitListV2Request extends ExhIdRequest {
    /**
     * 页码
     */
    @Expose
    private int pageNum;
    /**
     * 产品名称/参展商搜索
     */
    @Expose
    private String searchKeywords;
    /**
     * 每页条数
     */
    @Expose
    private int pageRows = 20;
    /**
     * 产品/参展商标签
     */
    @Expose
    private List<FilterExhibitorData> questionList;

    /**
     * 排序规则
     */
    @Expose
    private String productSort;
    /**
     * 显示类型 产品：”PRODUCT_LIST“
     */
    @Expose
    private String showType = PRODUCT_LIST;

    /**
     * 产品
     */
    public static final String PRODUCT_LIST = "PRODUCT_LIST";
    /**
     * 全量
     */
    public static ExhibitListV2Request createRequestList(int pageNum) {
        // Only pageNum is set, so keywords, questions and sort stay null.
        ExhibitListV2Request exhibitListV2Request = new ExhibitListV2Request();
        exhibitListV2Request.pageNum = pageNum;
        return exhibitListV2Request;
    }
    /**
     * 标签
     */
    public static ExhibitListV2Request createRequestListByTag(int page, List<FilterExhibitorData> questionList) {
        // Questions only. Keywords and sort stay null.
        ExhibitListV2Request exhibitListV2Request = new ExhibitListV2Request();
        exhibitListV2Request.pageNum = page;
        exhibitListV2Request.questionList = questionList;
        return exhibitListV2Request;
    }


    /**
     * 标签+搜索
     */
    public static ExhibitListV2Request createRequestListByTagAndProductName(int page, List<FilterExhibitorData> questionList, String searchKeywords, String productSort) {
        // The only factory that sets all four filters: page, questions, keywords and sort.
        ExhibitListV2Request exhibitListV2Request = new ExhibitListV2Request();
        exhibitListV2Request.pageNum = page;
        exhibitListV2Request.questionList = questionList;
        exhibitListV2Request.searchKeywords = searchKeywords;
        exhibitListV2Request.productSort = productSort;
        return exhibitListV2Request;
    }
    /**
     * 排序
     */
    public static ExhibitListV2Request createRequestListBySort(int page, String productSort) {
        // Sort only. Keywords and questions stay null.
        ExhibitListV2Request exhibitListV2Request = new ExhibitListV2Request();
        exhibitListV2Request.pageNum = page;
        exhibitListV2Request.productSort = productSort;
        return exhibitListV2Request;
    }

    /**
     * 搜索
     */
    public static ExhibitListV2Request createRequestListBySearch(int page, String searchKeywords, String productSort) {
        // Keywords and sort. questionList stays null.
        ExhibitListV2Request exhibitListV2Request = new ExhibitListV2Request();
        exhibitListV2Request.pageNum = page;
        exhibitListV2Request.searchKeywords = searchKeywords;
        exhibitListV2Request.productSort = productSort;
        return exhibitListV2Request;
    }


    @Override
    public String getCmd() {
        return API.EXHIBIT_LIST_INCLUDE_FILTER_V2;
    }
}
