/*
 * Request to delete a receptionist by id. createRequest is the only way to set the private id, and
 * its @NonNull is a lint annotation with no runtime check.
 */
package com.brivomex.imaster.exhibit.model.request;

import androidx.annotation.NonNull;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 接待人员删除
 */
public class ReceptionistDeleteRequest extends ExhIdRequest {

    @Expose
    private String id;

    public static ReceptionistDeleteRequest createRequest(@NonNull String id) {
        ReceptionistDeleteRequest request = new ReceptionistDeleteRequest();
        request.id = id;

        return request;
    }

    @Override
    public String getCmd() {
        return API.RECEPTIONIST_DELETE;
    }
}
