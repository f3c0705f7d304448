/*
 * Has no fields of its own; getCmd returns API.MIne_INVITE_MANAGE_RECEPTIONIST as it is spelled in
 * API.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class GetReceptionistRequest extends ExhIdRequest {


    @Override
    public String getCmd() {
        return API.MIne_INVITE_MANAGE_RECEPTIONIST;
    }
}
