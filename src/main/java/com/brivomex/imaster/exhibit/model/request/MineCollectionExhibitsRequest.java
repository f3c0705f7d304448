/*
 * Paged request for API.MINE_COLLECTION_EXHIBITS. Besides the page number and page size, it can
 * send a questionList of FilterExhibitorData items, which stays null unless set.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.google.gson.annotations.Expose;

import java.util.List;

public class MineCollectionExhibitsRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.MINE_COLLECTION_EXHIBITS;
    }
    @Expose
    public List<FilterExhibitorData> questionList;
    @Expose
    public int pageNum;
    @Expose
    public int pageRows;
}
