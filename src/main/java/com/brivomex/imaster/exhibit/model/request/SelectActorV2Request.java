/*
 * V2 exhibitor lookup. It sends a list of FilterExhibitorData answers in place of the V1 tagIds
 * string, and stores that list as given, null included.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 展商查看V2
 */
public class SelectActorV2Request extends ExhIdRequest {
    @Expose
    private List<FilterExhibitorData> questionList;

    @Override
    public String getCmd() {
        return API.ACTOR_SELECT_V2;
    }

    public void setQuestionList(List<FilterExhibitorData> questionList) {
        this.questionList = questionList;
    }
}
