/*
 * Contract for loading the transfer records list, which takes no parameters.
 */
package com.brivomex.imaster.exhibit.card.contract;

public interface TransferRecordPresenter {
    void loadTransferRecords();
}
