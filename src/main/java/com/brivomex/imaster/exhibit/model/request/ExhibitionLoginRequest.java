/*
 * Scan-to-login request with no fields of its own, sending the exhibition-login command with the
 * common ExhIdRequest fields.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

/**
 * 扫码登录
 */

public class ExhibitionLoginRequest extends ExhIdRequest {

    public ExhibitionLoginRequest(){
        super();
    }


    @Override
    public String getCmd() {
        return API.EXHIBITION_LOGIN;
    }

}
