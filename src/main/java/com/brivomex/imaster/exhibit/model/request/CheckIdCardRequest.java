/*
 * Request with no fields of its own: only the common ExhIdRequest fields are sent, under the
 * id-card check command.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class CheckIdCardRequest extends ExhIdRequest {

    public CheckIdCardRequest() {
        super();
    }

    @Override
    public String getCmd() {
        return API.CHECKED_ID_CARD;
    }
}
