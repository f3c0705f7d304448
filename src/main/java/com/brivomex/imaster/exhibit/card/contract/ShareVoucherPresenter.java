/*
 * Contract for sharing one voucher card from an exhibitor to a phone number, with a tag.
 */
package com.brivomex.imaster.exhibit.card.contract;

public interface ShareVoucherPresenter {
    void shareVoucher(String cardId, String exhibitorId, String phone, String tag);
}
