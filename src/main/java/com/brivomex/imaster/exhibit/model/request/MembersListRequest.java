/*
 * Request with no fields of its own; its getCmd returns API.PAY_GET_MEMBER_LIST.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class MembersListRequest extends ExhIdRequest{
    @Override
    public String getCmd() {
        return API.PAY_GET_MEMBER_LIST;
    }
}
