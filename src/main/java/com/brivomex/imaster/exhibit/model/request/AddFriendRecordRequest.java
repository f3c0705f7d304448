/*
 * Records a contact attempt with an intention, page marker, display type and contact state under
 * API.ADD_FRIENDS_RECORD.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class AddFriendRecordRequest extends ExhIdRequest {
    @Expose
    public String intention; // 交流意向
    /**
     * A String here, unlike the int pageNum of the business-circle requests.
     */
    @Expose
    public String pageNum; // 页面标识。
    @Expose
    public String showType; // 关联显示类型
    @Expose
    public String contactState; // 联系状态。

    @Override
    public String getCmd() {
        return API.ADD_FRIENDS_RECORD;
    }
}
