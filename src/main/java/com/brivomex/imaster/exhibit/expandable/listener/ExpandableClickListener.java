package com.brivomex.imaster.exhibit.expandable.listener;

import android.view.View;

/**
 * 点击事件
 */
public interface ExpandableClickListener {

    /**
     * Called when a group item has been clicked.
     *
     * @param group the group position
     * @param child the child position
     */
    void onGroupItemClick(int group, int child, View view);

    /**
     * Called when a child item has been clicked.
     *
     * @param group The group's position
     * @param child The child's position
     */
    void onChildItemClick(int group, int child, int flatPos, View view);
}
