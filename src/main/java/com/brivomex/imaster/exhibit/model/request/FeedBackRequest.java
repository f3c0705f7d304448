/*
 * Holds free-text feedback in the public content field, which callers assign directly before
 * sending API.MINE_SETTING_FEED_BACK.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class FeedBackRequest extends ExhIdRequest {
    @Expose
    public String content;

    @Override
    public String getCmd() {
        return API.MINE_SETTING_FEED_BACK;
    }
}
