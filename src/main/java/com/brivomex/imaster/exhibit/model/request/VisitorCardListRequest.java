/*
 * Request for the visitor card list; only the command is overridden.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 观众卡券列表
 */
public class VisitorCardListRequest extends ExhIdRequest {

    @Override
    public String getCmd() {
        return API.VISITOR_CARD_LIST;
    }
}
