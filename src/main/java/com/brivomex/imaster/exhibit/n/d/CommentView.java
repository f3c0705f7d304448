/*
 * View contract for the exhibitor circle list. Besides the paging it gets from its list base, it
 * is told the outcome of posting a comment and of a like request. It is also asked to open the
 * comment input box anchored to a row.
 */
package com.brivomex.imaster.exhibit.n.d;

import android.view.View;

import com.brivomex.imaster.baselib.base.BaseListView;
import com.brivomex.imaster.exhibit.message.exhibitors.adapter.ExhibitorsCircleAdapter;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.translate.EFCommentWidgetRootView;
import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleComment;

public interface CommentView extends BaseListView<CommentPresenter> {
    /**
     *
     * 评论发表失败
     */
    void onAddCommentFailed(String msg);
    /**
     *
     * 评论发表成功
     */
    void onAddCommentSuccess(ExhibitorCircleComment comment, String content, int position);

    /**
     * Called on any failed like, with no message passed.
     */
    void onFollowedFailed();

    void onFollowedSuccess(int position, ExhibitorsCircleAdapter.BaseTextViewHolder holder);
    /**
     * 弹出评论框
     * @param anchorView      锚点view
     * @param adapterPosition 列表位置
     */
    void showEditBox(View anchorView, int adapterPosition, String circleId, EFCommentWidgetRootView rooyView) ;

}
