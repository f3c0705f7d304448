package com.brivomex.imaster.exhibit.kotlin.fragment.contract;

/**
 * 展商详情-展品列表：分页加载，收藏/取消收藏展品
 */
public interface ExhibitorProductPresenter {

    void loadProducts(String exhibitorId, int pageNum);

    /**
     * @param isCollect    true 收藏，false 取消收藏
     * @param collectionId 收藏记录id（取消时需要）
     * @param subjectType  收藏主体类型
     * @param subjectId    收藏主体id
     */
    void changeCollectionState(boolean isCollect, String collectionId, String subjectType, String subjectId);
}
