/*
 * Request for API.PRE_REGISTRATION_LAUNCH_PICTURE; its public subjectType starts as "YDJ", and
 * callers can change it.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class PictureRegistrationListRequest extends ExhIdRequest {

    @Override
    public String getCmd() {
        return API.PRE_REGISTRATION_LAUNCH_PICTURE;
    }

    @Expose
    public String subjectType = "YDJ";
}
