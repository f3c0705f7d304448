/*
 * Lists collected activities through API.ACTIVE_COLLECTION_LIST and adds no fields of its own.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class MeetingCollectionListRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.ACTIVE_COLLECTION_LIST;
    }

    /**
     * Returns a fresh instance with nothing set, the same result as calling the constructor.
     */
    public static MeetingCollectionListRequest createRequest() {
        MeetingCollectionListRequest request = new MeetingCollectionListRequest();
        return request;
    }

}
