/*
 * Adds no fields of its own and only names the API.GRAPHIC_CODE command.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class GraphicCodeRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.GRAPHIC_CODE;
    }
}
