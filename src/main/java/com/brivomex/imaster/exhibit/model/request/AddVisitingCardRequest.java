/*
 * Adds a user from a project to the card holder under API.ADDVISITINGCARD.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 添加到名片夹
 */
public class AddVisitingCardRequest extends ExhIdRequest {
    @Expose
    public String projectId;
    @Expose
    public String userId;
    @Override
    public String getCmd() {
        return API.ADDVISITINGCARD;
    }
}
