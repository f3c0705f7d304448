/*
 * Sets the verify state of one invite through API.MINE_INVITE_MANAGE_UPDATE_STATE. All four fields
 * are public, so callers assign id, verifyState, receptionist and verifyContent directly.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class InviteStateUpdateRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.MINE_INVITE_MANAGE_UPDATE_STATE;
    }

    @Expose
    public String id;
    @Expose
    public String verifyState;
    @Expose
    public String receptionist;
    @Expose
    public String verifyContent;
}
