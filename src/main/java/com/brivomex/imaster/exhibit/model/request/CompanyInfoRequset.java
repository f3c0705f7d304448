/*
 * Fetches company information by id. The empty constructor still runs ExhIdRequest's constructor,
 * so the caller only needs to assign id, which the field comment marks as required.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 获取公司的信息
 */

public class CompanyInfoRequset extends ExhIdRequest {

    /**
     * 根据id	必传 获取
     */
    @Expose
    public String id;

    public CompanyInfoRequset() {
    }


    @Override
    public String getCmd() {
        return API.COMPANY_INFO;
    }

}
