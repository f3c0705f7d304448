/*
 * Adds no fields beyond the base class and only names the API.GET_SHOW_POP_STATE command.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class GetShowPopStateRequest extends ExhIdRequest {

    @Override
    public String getCmd() {
        return API.GET_SHOW_POP_STATE;
    }
}
