/*
 * Builds export requests for API.EXPORT_DATA_EXHIBIT, filtered either by search text or by tag id,
 * and carrying the email address that both factories take.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class ExportExhibitDataRequest extends ExhIdRequest {

    @Expose
    private String searchtName;
    @Expose
    private String tagId;
    @Expose
    private String email;


    /**
     * Sets only searchtName and email, leaving tagId null; createExportByTags does the reverse.
     */
    public static ExportExhibitDataRequest createExportBySearch(String searchtName, String email) {
        ExportExhibitDataRequest request = new ExportExhibitDataRequest();
        request.searchtName = searchtName;
        request.email = email;
        return request;
    }

    public static ExportExhibitDataRequest createExportByTags(String tagId, String email) {
        ExportExhibitDataRequest request = new ExportExhibitDataRequest();
        request.tagId = tagId;
        request.email = email;
        return request;
    }

    @Override
    public String getCmd() {
        return API.EXPORT_DATA_EXHIBIT;
    }
}
