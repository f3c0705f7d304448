/*
 * Builds the request that cancels a collection entry, carrying a deleted flag, the entry id and
 * the subject id and type on top of the common fields that ExhIdRequest's constructor fills in.
 * The static factory sets all four fields in one call, and getCmd picks the cancel-collection
 * command. The two constants give the subject types named in the field comments, ACTOR for
 * exhibitors and PRODUCT for products.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class CancleCollectionRequest extends ExhIdRequest {

    /**
     * 采集主体类型-参展商
     */
    public static final String SUBJECT_TYPE_ACTOR = "ACTOR";
    /**
     * 采集主体类型-商品
     */
    public static final String SUBJECT_TYPE_PRODUCT = "PRODUCT";

    /**
     * 删除标识
     */
    @Expose
    public boolean deleted;
    /**
     * 取消收藏的id
     */
    @Expose
    public String id;

    /**
     * 采集主体id
     */
    @Expose
    public String collectionSubjectId;
    /**
     * 采集主体类型(ACTOR参展商,PRODUCT商品)
     */
    @Expose
    public String collectionSubjectType;

    /**
     * Sets the fields through the setters. The argument order is deleted, subject type, subject
     * id, then id, which differs from the field order, so callers must pass the type before the
     * subject id.
     */
    public static CancleCollectionRequest createCollectionRequest(boolean deleted, String collectionSubjectType, String collectionSubjectId, String id) {
        CancleCollectionRequest request = new CancleCollectionRequest();
        request.setCollectionSubjectId(collectionSubjectId);
        request.setCollectionSubjectType(collectionSubjectType);
        request.setDeleted(deleted);
        request.setId(id);
        return request;
    }

    @Override
    public String getCmd() {
        return API.EXHIBITOR_CANCLE_COLLECTION;
    }

    public String getCollectionSubjectId() {
        return collectionSubjectId;
    }

    public String getCollectionSubjectType() {
        return collectionSubjectType;
    }

    public String getId() {
        return id;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * The parameter is named exhibitorId but holds any subject id, including a product id when the
     * type is PRODUCT.
     */
    public void setCollectionSubjectId(String exhibitorId) {
        this.collectionSubjectId = exhibitorId;
    }

    public void setCollectionSubjectType(String collectionSubjectType) {
        this.collectionSubjectType = collectionSubjectType;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setId(String id) {
        this.id = id;
    }
}
