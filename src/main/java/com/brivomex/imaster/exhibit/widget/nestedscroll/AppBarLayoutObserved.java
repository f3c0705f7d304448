package com.brivomex.imaster.exhibit.widget.nestedscroll;

/**
 * 可被观察折叠状态的头部（展开 / 折叠）
 */
public interface AppBarLayoutObserved {

    /**
     * @return 当前头部状态，展开或折叠
     */
    int getAppBarLayoutStatus();
}
