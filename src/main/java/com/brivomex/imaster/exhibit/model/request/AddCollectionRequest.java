/*
 * Builds the body for adding or removing a collection entry from a subject type, subject id,
 * deleted flag and collection id, all marked @Expose. createCollectionRequest fills all four
 * through the setters in one call, and the three SUBJECT_TYPE_ constants supply ready-made values
 * for the subject type. getCmd returns API.EXHIBITOR_COLLECTION whether deleted is true or false,
 * so the flag alone tells adding from cancelling.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 添加收藏列表请求
 */

public class AddCollectionRequest extends ExhIdRequest {
    /**
     * Plain string with no check; any value, not only the SUBJECT_TYPE_ constants, goes into the
     * body.
     */
    @Expose
    public String collectionSubjectType;
    @Expose
    public String collectionSubjectId;
    //是否取消收藏 是-true 否-false
    @Expose
    public boolean deleted;
    @Expose
    public String id;

    @Override
    public String toString() {
        // Lists all four exposed fields; null strings print as 'null'.
        return "AddCollectionRequest{" +
               "collectionSubjectType='" + collectionSubjectType + '\'' +
               ", collectionSubjectId='" + collectionSubjectId + '\'' +
               ", deleted=" + deleted +
               ", id='" + id + '\'' +
               '}';
    }

    @Override
    public String getCmd() {
        return API.EXHIBITOR_COLLECTION;
    }

    public static final String SUBJECT_TYPE_ACTOR = "ACTOR";
    public static final String SUBJECT_TYPE_PRODUCT = "PRODUCT";
    public static final String SUBJECT_TYPE_VISITOR = "VISITOR";

    /**
     * 返回收藏请求
     *
     * @param deleted               是否取消收藏 true-取消收藏 false-收藏
     * @param collectionSubjectType 收藏主体类型
     * @param collectionSubjectId   收藏主体id
     * @param id                    收藏id (取消收藏时候需要)
     * @return AddCollectionRequest 实体
     */
    public static AddCollectionRequest createCollectionRequest(boolean deleted,
                                                               String collectionSubjectType,
                                                               String collectionSubjectId,
                                                               String id) {
        // Example: createCollectionRequest(true, SUBJECT_TYPE_PRODUCT, "p1", "c9") yields subject
        // type PRODUCT, subject p1, deleted true and id c9.
        AddCollectionRequest request = new AddCollectionRequest();
        request.setCollectionSubjectId(collectionSubjectId);
        request.setCollectionSubjectType(collectionSubjectType);
        // deleted is a primitive boolean, so a request built without this call defaults to false,
        // the adding case.
        request.setDeleted(deleted);
        request.setId(id);
        return request;
    }

    public String getCollectionSubjectType() {
        return collectionSubjectType;
    }

    public void setCollectionSubjectType(String collectionSubjectType) {
        this.collectionSubjectType = collectionSubjectType;
    }

    public String getCollectionSubjectId() {
        return collectionSubjectId;
    }

    public void setCollectionSubjectId(String collectionSubjectId) {
        this.collectionSubjectId = collectionSubjectId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
