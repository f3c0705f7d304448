/*
 * Home page request for API.HOME_PAGE that sends a fixed showType and the first-launch flag set by
 * the caller.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class HomePageRequest extends ExhIdRequest {

    @Override
    public String getCmd() {
        return API.HOME_PAGE;
    }
    /**
     * This field is private and has no setter, so every instance sends "HEADLINE".
     */
    @Expose
    private String showType = "HEADLINE";
    @Expose
    public boolean first; // 是否第一次打开APP，true为第一次
}
