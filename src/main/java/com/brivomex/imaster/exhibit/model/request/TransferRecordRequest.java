/*
 * Request for the transfer record list; only the command is overridden from ExhIdRequest.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 转赠记录
 */
public class TransferRecordRequest extends ExhIdRequest {

    @Override
    public String getCmd() {
        return API.TRANSFER_RECORD;
    }
}
