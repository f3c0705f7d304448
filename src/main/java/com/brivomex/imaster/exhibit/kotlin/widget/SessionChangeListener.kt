/*
 * Callback that hands the newly selected session string to a listener.
 */
package com.brivomex.imaster.exhibit.kotlin.widget

/**
 * 页面标题（场次）切换后，通知其中的列表
 */
interface SessionChangeListener {

    fun onAction(session: String)
}
