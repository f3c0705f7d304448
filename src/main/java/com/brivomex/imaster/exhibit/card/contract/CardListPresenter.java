/*
 * Presenter contract for the card list screen: loading cards, loading unclaimed vouchers, and
 * sharing a voucher with the outcome reported through CardListView.
 */
package com.brivomex.imaster.exhibit.card.contract;

import com.brivomex.imaster.baselib.base.Presenter;

public interface CardListPresenter extends Presenter {
    void loadCardList();
    void loadUnclaimedVouchers();
    void shareVoucherWithDetails(String cardId, String exhibitorId, String shareTitle, String phone,
                                 int shareTarget, int shareType, String description);
}
