package com.brivomex.imaster.exhibit.businesscircle.mvp;

import android.view.View;

import com.brivomex.imaster.baselib.base.Presenter;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.EFCommentWidget;
import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleComment;

/**
 * Presenter contract for one circle detail screen. Praise, delete, comment and load calls are
 * keyed by the detail id, and positions are handed back to the view on success.
 */
public interface CircleCommentView extends Presenter {

    /**
     * 点赞
     *
     * @param detailId 朋友圈详情ID
     * @param positon  位置
     */
    void praise(String detailId, int positon);

    /**
     * 加载详情
     *
     * @param detailId 朋友圈详情ID
     */
    void loadDetail(String detailId);

    /**
     * 删除朋友圈
     *
     * @param detailId 朋友圈详情ID
     */
    void deleteCircle(String detailId);

    /**
     * 添加评论
     *
     * @param detailId 详情
     * @param comment  评论
     * @param position 位置
     */
    void addComment(String detailId, ExhibitorCircleComment comment, String content, int position);

    /**
     * 设置可用
     */
    void setCommentEnabled(boolean enable);

    /**
     * 点击了评论按钮
     *
     * @param anchor
     * @param dynamicId
     * @param at
     * @param commentWidget
     */
    void onCommentClicked(View anchor, int dynamicId, String at, EFCommentWidget commentWidget);
}
