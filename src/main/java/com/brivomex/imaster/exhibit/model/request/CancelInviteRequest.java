/*
 * Cancels one invitation code by id under API.CANCEL_INVITE.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 取消邀请码
 */
public class CancelInviteRequest extends ExhIdRequest {
    /**
     * Null until the caller assigns it.
     */
    @Expose
    public String id;
    @Override
    public String getCmd() {
        return API.CANCEL_INVITE;
    }
}
