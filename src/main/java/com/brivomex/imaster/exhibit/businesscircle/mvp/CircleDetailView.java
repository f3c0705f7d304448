package com.brivomex.imaster.exhibit.businesscircle.mvp;

import android.view.View;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.EFCommentWidget;
import com.brivomex.imaster.exhibit.model.response.BusinessCircleDetailData;
import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleComment;

/**
 * View callbacks driven by a CircleCommentView. A failed praise is reported through
 * onFollowedFailed. onStateError carries a status code and is separate from showDetailError, which
 * reports a failed load.
 */
public interface CircleDetailView extends BaseView<CircleCommentView> {
    /**
     * 点赞成功
     *
     * @param position 点赞的位置
     */
    void onPraiseSuccess(int position);

    /**
     * 删除成功
     */
    void onDeleteSuccess();

    /**
     * 点赞失败
     */
    void onFollowedFailed();

    /**
     * 删除失败
     *
     * @param msg
     */
    void onDeleteFailed(String msg);

    /**
     * 显示详情
     *
     * @param data
     */
    void showDetail(BusinessCircleDetailData data);

    /**
     * 添加评论成功
     *
     * @param comment 评论
     * @param postion 位置
     */
    void onAddCommentSuccess(ExhibitorCircleComment comment, String commonTxt, int postion);

    /**
     * 评论失败
     */
    void onCommentFailed();

    /**
     * 显示进度
     *
     * @param msg 消息内容
     */
    void showProgress(String msg);

    /**
     * 消失进度
     */
    void dismissProgress();

    /**
     * 点击了评论按钮
     *
     * @param anchor
     * @param dynamicId
     * @param at
     * @param commentWidget
     */
    void onCommentClicked(View anchor, int dynamicId, String at, EFCommentWidget commentWidget);

    /**
     * 状态码错误
     *
     * @param msg
     */
    void onStateError(String msg);

    void showDetailError(String msg);
}
