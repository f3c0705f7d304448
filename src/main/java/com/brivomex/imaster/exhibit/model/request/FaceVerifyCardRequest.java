/*
 * Wraps a face photo URL for the API.FACE_VERIFY_CARD command; imgUrl has no setter, so create is
 * the only way in this code to fill it.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 *人脸比对(比对名片)
 */
public class FaceVerifyCardRequest extends ExhIdRequest {

    @Expose
    private String imgUrl;

    /**
     * @param imgUrl 人脸照片鉴权url
     */
    public static FaceVerifyCardRequest create(String imgUrl){
        FaceVerifyCardRequest request = new FaceVerifyCardRequest();
        request.imgUrl = imgUrl;
        return request;
    }


    @Override
    public String getCmd() {
        return API.FACE_VERIFY_CARD;
    }

}
