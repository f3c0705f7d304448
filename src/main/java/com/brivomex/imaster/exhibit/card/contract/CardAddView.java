/*
 * Callbacks a view gets when an add-card request succeeds or fails, with the failure message.
 */
package com.brivomex.imaster.exhibit.card.contract;

public interface CardAddView {
    void onCardAdded();
    void onCardAddFailed(String message);
}
