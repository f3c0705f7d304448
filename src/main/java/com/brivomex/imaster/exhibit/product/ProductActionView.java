/*
 * View callbacks for product actions: loading state, messages and a count for a given position.
 */
package com.brivomex.imaster.exhibit.product;

public interface ProductActionView {
    void showLoading();

    void hideLoading();

    void showMessage(String string);

    void showCount(String count, int position);
}
