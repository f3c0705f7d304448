/*
 * Sends a phone number and a list of ids under the API.GET_VOUCHER command.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 添加优惠卡券
 */
public class AddCardCodeRequest extends ExhIdRequest {

    @Expose
    public String phone;
    /**
     * Raw List, so Gson serializes each element by its runtime type.
     */
    @Expose
    public List idList;

    @Override
    public String getCmd() {
        return API.GET_VOUCHER;
    }

}
