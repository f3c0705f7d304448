/*
 * Password retrieval request whose only own field is the public email, set by the caller.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class RetrievePasswordRequest extends ExhIdRequest {

    @Override
    public String getCmd() {
        return API.RETRIEVE_PASSWORD;
    }

    @Expose
    public String email;
}
