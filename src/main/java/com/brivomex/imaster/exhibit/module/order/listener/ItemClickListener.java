/*
 * Single-method callback that reports the position of a clicked item.
 */
package com.brivomex.imaster.exhibit.module.order.listener;

public interface ItemClickListener {

    void onItemClick(int position);

}
