/*
 * Request with no fields of its own: only the common ExhIdRequest fields are sent, under the
 * payment-state check command.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class CheckPaymentStateRequest extends ExhIdRequest {

    public CheckPaymentStateRequest() {
        super();
    }

    @Override
    public String getCmd() {
        return API.CHECK_PAYMENT_STATE;
    }
}
