package com.brivomex.imaster.exhibit.mainpage;

import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;

import java.util.List;

/**
 * 首页筛选/搜索结果回传给 tab 中的页面：action 为目标页面的 tag，code 为触发的控件
 */
public interface FilterActionListener {

    /**
     * 关键字
     */
    void onAction(String action, int code, String params);

    /**
     * 筛选条件
     */
    void onAction(String action, int code, List<FilterExhibitorData> data);
}
