/*
 * Request with no fields of its own; its getCmd returns API.MINE_COUNT.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class MineRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.MINE_COUNT;
    }
}
