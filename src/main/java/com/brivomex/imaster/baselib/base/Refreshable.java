/*
 * Marks a component whose content can be reloaded by calling refresh.
 */
package com.brivomex.imaster.baselib.base;

/**
 * 可刷新特性
 */
public interface Refreshable {

    public void refresh();
}
