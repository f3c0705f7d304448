/*
 * Request for the card-analyze command, sending the card photo url along with the common fields
 * set at construction.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class CardAnalyzeRequest extends ExhIdRequest {

    /**
     * 名片照片url
     */
    @Expose
    public String url;

    @Override
    public String getCmd() {
        return API.CARD_ANALYZE;
    }
}
