/*
 * Carries a face photo URL for API.FACE_VERIFY; create is the only place in this code that sets
 * the private imgUrl field.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class FaceVerifyRequest extends ExhIdRequest {
    @Expose
    private String imgUrl;

    /**
     * @param imgUrl 人脸照片鉴权url
     */
    public static FaceVerifyRequest create(String imgUrl){
        FaceVerifyRequest request = new FaceVerifyRequest();
        request.imgUrl = imgUrl;
        return request;
    }

    @Override
    public String getCmd() {
        return API.FACE_VERIFY;
    }
}
