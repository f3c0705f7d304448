/*
 * Pavilion map request for API.PAVILION_MAP_V2.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class PavilionRequest extends ExhIdRequest {
    public static PavilionRequest createRequest() {
        PavilionRequest request = new PavilionRequest();
        return request;
    }

    @Override
    public String getCmd() {
        return API.PAVILION_MAP_V2;
    }

    /**
     * Starts at 2 for every instance, including those from createRequest, which sets nothing else.
     */
    @Expose
    public int type = 2;

}
