/*
 * Paged invite-management list request for API.MINE_INVITE_MANAGE_LIST, filtered by subject type
 * and verify state.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class InviteListRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.MINE_INVITE_MANAGE_LIST;
    }

    @Expose
    public String subjectType;
    @Expose
    public String verifyState;
    /**
     * Unset int fields stay 0, and Gson writes that 0 like any other value.
     */
    @Expose
    public int pageSize;
    @Expose
    public int page;
}
