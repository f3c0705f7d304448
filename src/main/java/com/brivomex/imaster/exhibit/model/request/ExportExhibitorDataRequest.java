/*
 * Builds export requests for API.EXPORT_DATA_EXHIBITOR; each factory sets the email plus exactly
 * one filter, either search text or a tag id.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class ExportExhibitorDataRequest extends ExhIdRequest {

    @Expose
    private String searchtName;
    @Expose
    private String tagId;
    @Expose
    private String email;


    /**
     * Only searchtName and email are filled here; tagId stays null.
     */
    public static ExportExhibitorDataRequest createExportBySearch(String searchtName, String email) {
        ExportExhibitorDataRequest request = new ExportExhibitorDataRequest();
        request.searchtName = searchtName;
        request.email = email;
        return request;
    }

    /**
     * Only tagId and email are filled here; searchtName stays null.
     */
    public static ExportExhibitorDataRequest createExportByTags(String tagId, String email) {
        ExportExhibitorDataRequest request = new ExportExhibitorDataRequest();
        request.tagId = tagId;
        request.email = email;
        return request;
    }

    @Override
    public String getCmd() {
        return API.EXPORT_DATA_EXHIBITOR;
    }
}
