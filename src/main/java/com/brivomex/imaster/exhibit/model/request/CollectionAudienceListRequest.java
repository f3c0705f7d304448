/*
 * Pages through the visitors collected for an exhibitor. The subject type is fixed to VISITOR,
 * while the caller sets pageNum, pageRows and showType, and both int fields stay 0 until set.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 参展商详情-我的访客
 */
public class CollectionAudienceListRequest extends ExhIdRequest {

    /**
     * 采集主体类型(ACTOR参展商,PRODUCT商品,VISITOR 访客(购买者))
     */
    @Expose
    public String collectionSubjectType;

    /**
     * 当前页
     */
    @Expose
    public int pageNum;
    /**
     * 页面代表多少行
     */
    @Expose
    public int pageRows;

    /**
     * 是否已经登记对于我方参展商
     */
    @Expose
    public String showType;

    public CollectionAudienceListRequest() {
        super();
        // Runs after super(), so the common fields are already filled when the subject type is
        // preset.
        this.collectionSubjectType = "VISITOR";
    }


    @Override
    public String getCmd() {
        return API.COLLECTION_AUDIENCE_LIST;
    }
}
