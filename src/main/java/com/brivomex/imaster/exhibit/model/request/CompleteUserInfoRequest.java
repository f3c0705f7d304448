/*
 * Carries a user's profile for the complete-user-info command: names, company names, addresses,
 * contact channels, post, head image, id number, a validation code and the country, province and
 * city ids. The caller assigns the public fields directly after construction.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class CompleteUserInfoRequest extends ExhIdRequest {
    @Expose
    public String address;
    /**
     * The region ids are primitive ints, so an unset id is sent as 0 rather than left out.
     */
    @Expose
    public int cityId;
    @Expose
    public String corporateEnName;
    @Expose
    public String corporateName;
    @Expose
    public int countryId;
    /**
     * Boxed Booleans stay null unless the caller sets them, unlike the int ids, which default to
     * 0.
     */
    @Expose
    public Boolean editEmail;
    @Expose
    public Boolean editMobile;
    @Expose
    public String email;
    @Expose
    public String enAddress;
    @Expose
    public String firstName;
    @Expose
    public String headImage;
    @Expose
    public String identificationNumber;
    @Expose
    public String lastName;
    @Expose
    public String mobile;
    @Expose
    public String name;
    @Expose
    public String post;
    @Expose
    public int provinceId;
    @Expose
    public String qq;
    @Expose
    public String telephone;
    @Expose
    public String validateCode;
    @Expose
    public String wechat;

    public CompleteUserInfoRequest() {
        super();
    }

    @Override
    public String getCmd() {
        return API.COMPLETE_USER_INFO;
    }
}
