/*
 * Request for API.VIP_INVIDED that carries one free-text description, normally filled in through
 * createRequest.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class IntentRequest extends ExhIdRequest {
    /**
     * Copies the description as given, so a null argument leaves the field null.
     */
    public static IntentRequest createRequest(String description){
        IntentRequest request = new IntentRequest();
        request.description = description;
        return request;
    }

    @Override
    public String getCmd() {
        return API.VIP_INVIDED;
    }

    @Expose
    public String description;

}
