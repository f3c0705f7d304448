/*
 * Request for binding an exhibitor: the invite code and show name are Gson-exposed fields added to
 * ExhIdRequest, and getCmd selects the bind command.
 */
package com.brivomex.imaster.exhibit.kotlin.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.model.request.ExhIdRequest;
import com.google.gson.annotations.Expose;

/**
 * 绑定参展商（邀请码 + 展商名称）
 */
public class BindExhibitorRequest extends ExhIdRequest {

    @Expose
    public String inviteCode;

    @Expose
    public String showName;

    public void createCnBindExhibitor(String inviteCode, String showName) {
        this.inviteCode = inviteCode;
        this.showName = showName;
    }

    @Override
    public String getCmd() {
        return API.BIND_EXHIBITOR;
    }
}
