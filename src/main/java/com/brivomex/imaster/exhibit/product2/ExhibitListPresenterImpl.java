/*
 * Drives an exhibit list page through the ProductPresenter base class. onItemSelected deletes a
 * product by id and reports the row position to the page object. onItemUpdated fetches a page of
 * exhibits filtered by verify state and passes it to the base list handling. The same page object
 * serves as the base presenter's view and as the target of delete results.
 */
package com.brivomex.imaster.exhibit.product2;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.DeleteProductRequest;
import com.brivomex.imaster.exhibit.model.request.ManageExhibitListRequest;
import com.brivomex.imaster.exhibit.model.response.ExhibitListResponse;
import com.brivomex.imaster.exhibit.product.ProductPagePresenter;
import com.brivomex.imaster.exhibit.product.ProductPresenter;

public class ExhibitListPresenterImpl extends ProductPresenter {

    private ProductPagePresenter view;

    public ExhibitListPresenterImpl(ProductPagePresenter view) {
        super(view);
        this.view = view;
    }

    @Override
    public void onItemSelected(String id, final int position) {
        // Deletes the product with this id. On success the page object receives the original
        // position through onPageLoaded, and both failure paths report the message through
        // onPageError.
        DeleteProductRequest request = new DeleteProductRequest();
        request.id = id;
        BaseNewRequest<DeleteProductRequest> entity = new BaseNewRequest<>(request);
        entity.post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                view.onPageLoaded(position);
            }

            @Override
            public void onDevFailed(String errorMessage) {
                super.onDevFailed(errorMessage);
                view.onPageError(errorMessage);
            }

            @Override
            public void onFailed(String errorMessage) {
                view.onPageError(errorMessage);
            }
        });
    }

    @Override
    public void onItemUpdated(final int pageNum, final String verifyState) {
        ManageExhibitListRequest request = new ManageExhibitListRequest();
        request.pageNum = pageNum;
        // The page size is fixed at 20 rows whatever the caller wants, so only pageNum and
        // verifyState vary between calls.
        request.pageRows = 20;
        request.verifyState = verifyState;

        BaseNewRequest<ManageExhibitListRequest> baseNewRequest = new BaseNewRequest<>(request);
        baseNewRequest.post(new EFDataCallback<ExhibitListResponse>(ExhibitListResponse.class) {
            @Override
            public void onDataSuccess(ExhibitListResponse data) {
                // The total and the list come from the response and go to the base list handling
                // together with the requested pageNum. Failures pass the same pageNum to
                // onLoadDataFailed.
                onLoadDataSuccess(false, pageNum, 1, data.getTotal(), data.getList());
            }

            @Override
            public void onDevFailed(String errorMessage) {
                super.onDevFailed(errorMessage);
                onLoadDataFailed(false, pageNum, 1, errorMessage);
            }

            @Override
            public void onFailed(String errorMessage) {
                onLoadDataFailed(false, pageNum, 1, errorMessage);
            }
        });
    }
}
