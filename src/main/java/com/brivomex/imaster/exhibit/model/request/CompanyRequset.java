/*
 * Request with no fields of its own that sends the update-company command with the common
 * ExhIdRequest fields.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class CompanyRequset extends ExhIdRequest {

    public CompanyRequset() {
    }


    @Override
    public String getCmd() {
        return API.UPDATE_COMPANY_INFO;
    }

}
