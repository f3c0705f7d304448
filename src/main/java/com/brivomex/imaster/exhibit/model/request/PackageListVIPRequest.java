/*
 * Request with no fields of its own; its getCmd returns API.INCREMENT_FUNCTIONPACKAGE_LIST.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class PackageListVIPRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.INCREMENT_FUNCTIONPACKAGE_LIST;
    }
}
