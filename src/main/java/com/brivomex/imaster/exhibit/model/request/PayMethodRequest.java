/*
 * Request with no fields of its own; its getCmd returns API.PAY_GET_PAY_METHOD.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class PayMethodRequest extends ExhIdRequest{
    @Override
    public String getCmd() {
        return API.PAY_GET_PAY_METHOD;
    }
}
