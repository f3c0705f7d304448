/*
 * Outcome callbacks for a voucher share request, with the failure message on error.
 */
package com.brivomex.imaster.exhibit.card.contract;

public interface ShareVoucherView {
    void onShareSuccess();
    void onShareFailed(String message);
}
