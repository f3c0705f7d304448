/*
 * Callbacks for transfer records, which arrive in the same CardListResponse type that the card
 * list uses.
 */
package com.brivomex.imaster.exhibit.card.contract;

import com.brivomex.imaster.exhibit.model.response.CardListResponse;

public interface TransferRecordView {
    void onTransferRecordsLoaded(CardListResponse response);
    void onTransferRecordsFailed(String message);
}
