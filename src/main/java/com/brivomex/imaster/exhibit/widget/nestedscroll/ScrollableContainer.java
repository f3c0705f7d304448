package com.brivomex.imaster.exhibit.widget.nestedscroll;

import android.view.View;

/**
 * 嵌套滑动时提供内部可滚动的 View
 */
public interface ScrollableContainer {

    /**
     * @return 内部可滚动的 View
     */
    View getScrollableView();

    /**
     * @return 可滚动 View 之外的其它 View（没有则为 null）
     */
    View getOtherView();
}
