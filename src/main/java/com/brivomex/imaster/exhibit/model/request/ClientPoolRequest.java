/*
 * Request for the client-pool command, filtered by a user id and a source kind. Both fields are
 * private and have no setters, so createRequest is the only way to fill them from outside the
 * class.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class ClientPoolRequest extends ExhIdRequest {
    //录入未通过
    public static final String SOURCE_INSTATION = "NEWCUSTOMER";
    //电话录入
    public static final String SOURCE_PHONE = "PHONE";
    @Expose
    private String source;
    @Expose
    private String userId;



    public ClientPoolRequest() {
        super();
    }

    /**
     * Argument order is userId, then source. Source is meant to be one of the two constants,
     * SOURCE_INSTATION or SOURCE_PHONE.
     */
    public static ClientPoolRequest createRequest(String userId,String source){
        ClientPoolRequest clientPoolRequest = new ClientPoolRequest();
        clientPoolRequest.source = source;
        clientPoolRequest.userId = userId;
        return clientPoolRequest;
    }

    @Override
    public String getCmd() {
        return API.CLIENT_POOL;
    }
}
