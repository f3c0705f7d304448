/*
 * Card claim request that sends a token. The field is public, so callers can set it directly or
 * through CardToken.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 名片领取
 */
public class ReceiveCardRequest extends ExhIdRequest {

    @Expose
    public String token;

    public void CardToken(String token) {
        this.token = token;
    }


    @Override
    public String getCmd() {
        return API.RECEIVE_CARDCODE;
    }
}
