/*
 * Edit-receptionist request whose fields are all public and set directly by callers. Here
 * firstName and telephone are Strings, while the add request types them as Boolean.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 接待人员编辑
 */
public class ReceptionistEditRequest extends ExhIdRequest {

    @Expose
    public String email;
    @Expose
    public String firstName;
    @Expose
    public String headImage;
    @Expose
    public String id;
    @Expose
    public String lastName;
    @Expose
    public String mobile;
    @Expose
    public String name;
    @Expose
    public String post;
    @Expose
    public String telephone;
    @Expose
    public String userAccountId;

    @Override
    public String getCmd() {
        return API.RECEPTIONEST_EDIT;
    }
}
