/*
 * Request with no fields of its own for the commercial-district limit command.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class CommercialLimtRequest extends ExhIdRequest {

    /**
     * Private constructor: createRequest is the only way to get an instance, and the implicit
     * super() still fills the common fields.
     */
    private CommercialLimtRequest() {
        super();
    }

    public static CommercialLimtRequest createRequest() {
        CommercialLimtRequest commercialLimtRequest = new CommercialLimtRequest();
        return commercialLimtRequest;
    }


    @Override
    public String getCmd() {
        return API.COMMERCIAL_DISTRICT_LIMT;
    }

}
