/*
 * Article list request for API.HOME_PAGE_ARTICLE_LIST; its private showType has no setter, so it
 * always sends "HEADLINE".
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class NewsListRequest extends ExhIdRequest {

    @Override
    public String getCmd() {
        return API.HOME_PAGE_ARTICLE_LIST;
    }
    @Expose
    private String showType = "HEADLINE";
}
