/*
 * Request for the delete-product command. The caller sets id, and the deleted flag comes preset.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class DeleteProductRequest extends ExhIdRequest {


    /**
     * 删除产品的id
     */
    @Expose
    public String id;
    @Expose
    public Boolean deleted;


    public DeleteProductRequest() {
        super();
        // The flag is true by default so that a new instance asks for deletion without further
        // setup.
        deleted = true;
    }

    @Override
    public String getCmd() {
        return API.DELETE_PRODUCT;
    }
}
