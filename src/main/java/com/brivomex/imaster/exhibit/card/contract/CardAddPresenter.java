/*
 * Contract for adding a card from a phone number and a share code.
 */
package com.brivomex.imaster.exhibit.card.contract;

public interface CardAddPresenter {
    void addCardOutApp(String phone, String shareCode);
}
