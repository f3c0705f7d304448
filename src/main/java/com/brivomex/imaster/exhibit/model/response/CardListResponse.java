/*
 * Holds a CardListData list by reference, null until set; its field is dataList but its accessors
 * say cardList.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.util.List;

public class CardListResponse {
    private List<CardListData> dataList;

    public List<CardListData> getCardList() {
        return dataList;
    }

    public void setCardList(List<CardListData> cardList) {
        this.dataList = cardList;
    }
}
