/*
 * Voucher sharing request whose fields are public and set by the caller. cardNum and shareTarget
 * are ints, so they are sent as 0 when unset.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class ShareVoucherRequest extends ExhIdRequest {
    @Expose
    public String cardId;
    @Expose
    public int cardNum;
    @Expose
    public String exhibitorId;
    @Expose
    public String phone;
    @Expose
    public int shareTarget;
    @Expose
    public String tag;

    @Override
    public String getCmd() {
        return API.SHARE_VOUCHER;
    }
}
