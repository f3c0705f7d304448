/*
 * List view contract whose presenter type is the video-list contract's Presenter; it adds no
 * methods.
 */
package com.brivomex.imaster.exhibit.home;

import com.brivomex.imaster.baselib.base.BaseListView;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.TCVideoListContract;

public interface VideoListView extends BaseListView<TCVideoListContract.Presenter> {
}
