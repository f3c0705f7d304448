/*
 * Serializable page of FeedbackResponse items marked by hasNextPage instead of a count; the flag
 * is a boxed Boolean, so it can be null, and unboxing it directly in a condition would throw
 * NullPointerException.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 意见反馈列表
 */
public class FeedbackDataResponse implements Serializable {

    private Boolean hasNextPage;
    private List<FeedbackResponse> pageList;

    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(Boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<FeedbackResponse> getPageList() {
        return pageList;
    }

    public void setPageList(List<FeedbackResponse> pageList) {
        this.pageList = pageList;
    }
}
