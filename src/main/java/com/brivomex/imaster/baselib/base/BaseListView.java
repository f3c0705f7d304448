package com.brivomex.imaster.baselib.base;

import java.util.Collection;

/**
 * 提供列表加载功能的mvp view接口, 例如网络请求需要分页时继承此接口
 */
public interface BaseListView<T> extends BaseView{

    /**
     * 加载数据失败
     * @param isReload  是否重新加载第一页数据
     * @param currentIndex  当前第几页
     * @param isFirstPage 是否第一页
     * @param msg   错误信息
     */
    public void onLoadDataFailed(boolean isReload, int currentIndex, boolean isFirstPage, String msg);

    /**
     * 加载第一页数据为空
     * @param isReload  是否重新加载第一页数据
     */
    public void onLoadFirstDataEmpty(boolean isReload);

    /**
     * 加载第一页数据成功
     * @param isReload  是否重新加载第一页数据
     * @param hasMore 是否还有更多
     * @param dataList  加载数据结果
     */
    public void onLoadFirstDataSuccess(boolean isReload, boolean hasMore, Collection dataList);

    /**
     * 加载下一页数据成功
     * @param currentIndex  当前第几页
     * @param hasMore   是否还有更多
     * @param dataList  加载数据结果
     */
    public void onLoadMoreDataSuccess(int currentIndex, boolean hasMore, Collection dataList);
}
