/*
 * Collect request for an activity under API.ACTIVE_COLLECT. The fields id and operation are
 * package-private, so code outside this package sets them through createReqeust.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class MeetingCollectRequest extends ExhIdRequest{

    /**
     * Copies both ints as given and does not check the range of operation.
     */
    public static MeetingCollectRequest createReqeust(int id,int operation){
        MeetingCollectRequest request = new MeetingCollectRequest();
        request.id = id;
        request.operation = operation;
        return request;
    }

    @Expose
    int id;
    @Expose
    int operation;

    @Override
    public String getCmd() {
        return API.ACTIVE_COLLECT;
    }
}
