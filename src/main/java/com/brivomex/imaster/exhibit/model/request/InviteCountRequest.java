/*
 * Request with no fields of its own; its getCmd returns API.MINE_INVITE_MANAGE_COUNT.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class InviteCountRequest extends ExhIdRequest {

    @Override
    public String getCmd() {
        return API.MINE_INVITE_MANAGE_COUNT;
    }
}
