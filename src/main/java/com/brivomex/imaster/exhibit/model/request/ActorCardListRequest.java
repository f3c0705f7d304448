/*
 * Adds no fields; it only selects the API.ACTOR_CARD_LIST command through getCmd.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

//查询卡包列表
public class ActorCardListRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.ACTOR_CARD_LIST;
    }
}
