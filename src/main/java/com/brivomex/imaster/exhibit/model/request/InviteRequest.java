/*
 * Invite request for API.INVITE that names a target account and a function code, both filled in by
 * createRequest.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class InviteRequest extends ExhIdRequest {
    /**
     * Copies both arguments into the exposed fields as given. Without a SerializedName annotation,
     * Gson uses each field name, userAccoundId and functionCode, as its JSON key.
     */
    public static InviteRequest createRequest(String userAccoundId, String functionCode) {
        InviteRequest request = new InviteRequest();
        request.userAccoundId = userAccoundId;
        request.functionCode = functionCode;
        return request;
    }

    @Override
    public String getCmd() {
        return API.INVITE;
    }

    @Expose
    public String userAccoundId;
    @Expose
    public String functionCode;
}
