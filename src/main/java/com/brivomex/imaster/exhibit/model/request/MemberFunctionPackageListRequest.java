/*
 * Request with no fields of its own; its getCmd returns API.MEMBER_FUNCTION_PACKAGE_LIST.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class MemberFunctionPackageListRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.MEMBER_FUNCTION_PACKAGE_LIST;
    }

}
