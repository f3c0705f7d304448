/*
 * Request with no fields of its own: only the common ExhIdRequest fields are sent, under the
 * face-verification check command.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

/**
 * 人脸识别验证
 */
public class CheckVerifyFaceRequest extends ExhIdRequest {

    public CheckVerifyFaceRequest() {
        super();
    }

    @Override
    public String getCmd() {
        return API.CHECK_VERIFY_FACE;
    }
}
