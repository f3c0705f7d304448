/*
 * Callbacks for the card list screen, with one success and one failure method for each presenter
 * action. The share success carries the returned content together with the share type, card id and
 * description passed back from the call.
 */
package com.brivomex.imaster.exhibit.card.contract;

import com.brivomex.imaster.exhibit.model.response.CardListResponse;

import java.util.List;

public interface CardListView {
    void onCardListLoaded(CardListResponse response);
    void onCardListFailed(String message);
    void onUnclaimedVouchersLoaded(List<String> vouchers);
    void onUnclaimedVouchersFailed(String message);
    void onVoucherShared(String content, int shareType, String cardId, String description);
    void onVoucherShareFailed(String message);
}
