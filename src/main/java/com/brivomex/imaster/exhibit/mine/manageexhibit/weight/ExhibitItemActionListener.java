/*
 * Callback contract for a row's edit, delete and tap events, each passing the swipe layout and the
 * row position.
 */
package com.brivomex.imaster.exhibit.mine.manageexhibit.weight;

/**
 * 参展管理产品列表一行的操作：编辑、删除、点击
 */
public interface ExhibitItemActionListener {

    void onEditClick(SwipeItemLayout layout, int position);

    void onDeleteClick(SwipeItemLayout layout, int position);

    void onItemClick(SwipeItemLayout layout, int position);
}
