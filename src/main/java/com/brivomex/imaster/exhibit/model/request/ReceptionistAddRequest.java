/*
 * Add-receptionist request. The class has no setters, so its fields are filled only by the two
 * static factories. The Cn factory sets lastName and leaves id null; the En factory sets id and
 * leaves lastName null. Neither sets userAccountId, and Gson skips null fields unless it is
 * configured to serialize nulls.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 接待人员添加
 */
public class ReceptionistAddRequest extends ExhIdRequest {

    @Expose
    private String email;
    /**
     * firstName and telephone are Boolean here, while ReceptionistEditRequest types the same names
     * as String.
     */
    @Expose
    private Boolean firstName;
    @Expose
    private String headImage;
    @Expose
    private String id;
    @Expose
    private String lastName;
    @Expose
    private String mobile;
    @Expose
    private String name;
    @Expose
    private String post;
    @Expose
    private Boolean telephone;
    @Expose
    private String userAccountId;

    /**
     * Copies each argument into its field with no checks; null values stay null.
     */
    public static ReceptionistAddRequest createAddRequestCn(String name, String lastName, Boolean firstName, Boolean telephone, String email, String mobile, String post, String headImage) {
        ReceptionistAddRequest request = new ReceptionistAddRequest();
        request.name = name;
        request.lastName = lastName;
        request.firstName = firstName;
        request.telephone = telephone;
        request.email = email;
        request.mobile = mobile;
        request.post = post;
        request.headImage = headImage;
        return request;
    }

    /**
     * Same as createAddRequestCn, except it takes an id where that one takes lastName.
     */
    public static ReceptionistAddRequest createAddRequestEn(String id, String name, Boolean firstName, Boolean telephone, String email, String mobile, String post, String headImage) {
        ReceptionistAddRequest request = new ReceptionistAddRequest();
        request.id = id;
        request.name = name;
        request.firstName = firstName;
        request.telephone = telephone;
        request.email = email;
        request.mobile = mobile;
        request.post = post;
        request.headImage = headImage;
        return request;
    }

    @Override
    public String getCmd() {
        return API.RECEPTIONIST_ADD;
    }
}
