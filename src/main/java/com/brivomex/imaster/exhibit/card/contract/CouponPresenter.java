/*
 * Contract for claiming coupons, identified by a list of ids, for a phone number.
 */
package com.brivomex.imaster.exhibit.card.contract;

import java.util.List;

public interface CouponPresenter {
    void receiveCoupon(String phone, List<String> idList);
}
