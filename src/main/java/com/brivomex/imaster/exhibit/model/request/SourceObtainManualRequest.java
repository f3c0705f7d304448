/*
 * Request that carries one public actorId for the manual source-obtain command.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class SourceObtainManualRequest extends ExhIdRequest{
    @Override
    public String getCmd() {
        return API.EXHIBITOR_SOURCE_OBTAIN_MANUAL;
    }

    @Expose
    public String actorId;//参展商id
}
