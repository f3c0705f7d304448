/*
 * Request with no fields of its own; its getCmd returns API.ACTIVE_QUERY_LIST.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class MeetingListRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.ACTIVE_QUERY_LIST;
    }

}
