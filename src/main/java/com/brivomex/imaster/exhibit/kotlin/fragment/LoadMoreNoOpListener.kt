/*
 * An adapter load-more callback that ignores every request.
 */
package com.brivomex.imaster.exhibit.kotlin.fragment

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 加载更多的空实现，不对分页进行任何处理
 */
internal object LoadMoreNoOpListener : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
    }
}
