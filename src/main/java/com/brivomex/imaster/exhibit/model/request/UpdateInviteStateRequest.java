/*
 * Request that sets an invitation's state: id names the record and inviteState carries the new
 * boolean value, false by default.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 更新邀约状态
 */
public class UpdateInviteStateRequest extends ExhIdRequest {

    @Expose
    public String id;
    @Expose
    public boolean inviteState;

    @Override
    public String getCmd() {
        return API.UPDATE_INVITE_STATE;
    }
}
