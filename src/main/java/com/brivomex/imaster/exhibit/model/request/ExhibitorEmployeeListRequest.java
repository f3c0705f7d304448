/*
 * Builds the paged request for an exhibitor's staff list; create fills the exhibitor id, page
 * number and page size, and getCmd names API.EXHIBITOR_RECEPTIONIST.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class ExhibitorEmployeeListRequest extends ExhIdRequest {

    @Expose
    private String exhibitorId;
    @Expose
    private String userAccountId; // 账号id
    private String resigned;
    private String source;
    private String easemobAccount;
    private String id;
    @Expose
    private int pageNum; // 第几页
    @Expose
    private int pageRows; // 每一页展示条数

    public static ExhibitorEmployeeListRequest create(String exhibitorId, int pageNum, int pageRows) {
        ExhibitorEmployeeListRequest request = new ExhibitorEmployeeListRequest();
        request.exhibitorId = exhibitorId;
        request.pageRows = pageRows;
        request.pageNum = pageNum;
        return request;
    }

    @Override
    public String getCmd() {
        return API.EXHIBITOR_RECEPTIONIST;
    }
}
