package com.brivomex.imaster.exhibit.widget.drop;

/**
 * 下拉菜单展开/收起监听
 */
public interface DropListener {
    /**
     * @param pos      被点击的标签在标签栏中的位置（标签与分隔线交替排列，第 i 个标签位于 2*i）
     * @param isSelect 是否展开
     */
    void onSelectDropChange(int pos, boolean isSelect);
}
