package com.brivomex.imaster.exhibit.card.impl;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.TransferRecordRequest;
import com.brivomex.imaster.exhibit.model.response.CardListResponse;
import com.brivomex.imaster.exhibit.card.contract.TransferRecordPresenter;
import com.brivomex.imaster.exhibit.card.contract.TransferRecordView;

/**
 * Loads the transfer records by posting an empty TransferRecordRequest and parsing the reply into
 * a CardListResponse, which is passed unchanged to the TransferRecordView. Both kinds of failure
 * map to onTransferRecordsFailed with the message.
 */
public class TransferRecordPresenterImpl implements TransferRecordPresenter {
    private TransferRecordView view;

    public TransferRecordPresenterImpl(TransferRecordView view) {
        this.view = view;
    }

    @Override
    public void loadTransferRecords() {
        // Sent with no fields set.
        TransferRecordRequest request = new TransferRecordRequest();
        BaseNewRequest<TransferRecordRequest> baseRequest = new BaseNewRequest<>(request);

        baseRequest.post(new EFDataCallback<CardListResponse>(CardListResponse.class) {
            @Override
            public void onDataSuccess(CardListResponse data) {
                // Data is forwarded as received, with no null or empty check before the view sees
                // it.
                view.onTransferRecordsLoaded(data);
            }

            @Override
            public void onDevFailed(String message) {
                view.onTransferRecordsFailed(message);
            }

            @Override
            public void onFailed(String message) {
                view.onTransferRecordsFailed(message);
            }
        });
    }
}
