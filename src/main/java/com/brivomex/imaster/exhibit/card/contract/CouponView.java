/*
 * Outcome callbacks for a coupon claim, with the failure message on error.
 */
package com.brivomex.imaster.exhibit.card.contract;

public interface CouponView {
    void receiveCouponSuccess();
    void receiveCouponFailed(String message);
}
