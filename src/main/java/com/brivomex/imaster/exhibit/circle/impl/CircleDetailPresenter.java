/*
 * Presenter for the detail screen of one circle post. It sends praise, detail, delete and comment
 * requests and turns each response into a call on the CircleDetailView held in view. Positions and
 * comment data passed in are captured by the callbacks and handed back unchanged, so the view can
 * update the right row. Most callbacks check view for null before using it. Delete wraps its
 * request in a progress indicator that each outcome dismisses.
 */
package com.brivomex.imaster.exhibit.circle.impl;

import android.text.TextUtils;
import android.view.View;

import com.brivomex.imaster.exhibit.businesscircle.mvp.CircleCommentView;
import com.brivomex.imaster.exhibit.businesscircle.mvp.CircleDetailView;
import com.brivomex.imaster.exhibit.data.callback.EFCallback;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.db.gen.UserInfoNewDao;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.EFCommentBox;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.EFCommentWidget;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.BusinessCircleDetailRequest;
import com.brivomex.imaster.exhibit.model.request.ExhibitorCircleCommentRequest;
import com.brivomex.imaster.exhibit.model.request.ExhibitorCircleDeleteRequest;
import com.brivomex.imaster.exhibit.model.request.ExhibitorCirclePraiseRequest;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.model.response.BusinessCircleDetailData;
import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleComment;

/**
 * 商圈详情P层
 *
 */

public class CircleDetailPresenter implements CircleCommentView {
    /**
     * Receives the outcome of every request this presenter sends.
     */
    private CircleDetailView view;
    private UserInfoNewDao userInfoDao;

    /**
     * 构造方法
     *
     * @param mView
     */
    public CircleDetailPresenter(CircleDetailView mView, EFCommentBox commentBox) {
        view = mView;
        // Opens the user-info DAO from the shared session. greenDAO's unique() returns null when
        // no row exists, hence the null check below.
        userInfoDao = GreenDaoManager.getInstance().getSession().getUserInfoNewDao();
        UserInfoNew userInfo = userInfoDao.queryBuilder().build().unique();
        if (userInfo != null) {
            userInfo.getId();
        }
    }

    /**
     * 点赞
     *
     * @param detailId 朋友圈详情ID
     */
    @Override
    public void praise(String detailId, final int position) {
        ExhibitorCirclePraiseRequest request = new ExhibitorCirclePraiseRequest(detailId);
        BaseNewRequest circleRequest = new BaseNewRequest<ExhibitorCirclePraiseRequest>(request, true);
        circleRequest.post(new EFCallback<BaseResponse<Object>>(Object.class) {
            @Override
            public void onFailed(String msg) {
                if (view != null) {
                    view.onFollowedFailed();
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> data) {
                // A response that arrives but is not marked successful is handled the same as a
                // transport failure, so the view only ever hears onPraiseSuccess or
                // onFollowedFailed.
                if (data.isSuccess() && view != null) {
                    view.onPraiseSuccess(position);
                } else {
                    if (view != null) {
                        view.onFollowedFailed();
                    }
                }
            }
        });
    }

    /**
     * 加载详情
     *
     * @param detailId 朋友圈详情ID
     */
    @Override
    public void loadDetail(String detailId) {
        BusinessCircleDetailRequest request = new BusinessCircleDetailRequest();
        request.id = detailId;
        BaseNewRequest circleRequest = new BaseNewRequest<BusinessCircleDetailRequest>(request);
        // These callbacks call view without a null check, so loadDetail needs a presenter built
        // with a non-null view.
        circleRequest.post(new EFDataCallback<BusinessCircleDetailData>(BusinessCircleDetailData.class) {
            @Override
            public void onDataSuccess(BusinessCircleDetailData data) {
                view.showDetail(data);
            }

            @Override
            public void onDevFailed(String msg) {
                super.onDevFailed(msg);
                view.showDetailError(msg);
            }

            @Override
            public void onFailed(String msg) {
                view.showDetailError(msg);
            }

            @Override
            public void onStateCode(String status) {
                // Status-code responses run the base handling first and then reach the view as
                // onStateError rather than showDetailError.
                super.onStateCode(status);
                view.onStateError(status);
            }
        });
    }

    /**
     * 删除朋友圈
     *
     * @param detailId 朋友圈详情ID
     */
    @Override
    public void deleteCircle(String detailId) {
        // A null or empty id returns before any progress is shown, so this path needs no dismiss.
        if (TextUtils.isEmpty(detailId)) {
            return;
        }
        if (view != null) {
            // Shown before posting; each of the three callbacks below dismisses it before
            // reporting the result.
            view.showProgress("正在删除...");
        }
        ExhibitorCircleDeleteRequest request = new ExhibitorCircleDeleteRequest(detailId);
        BaseNewRequest circleRequest = new BaseNewRequest<ExhibitorCircleDeleteRequest>(request);
        circleRequest.post(new EFDataCallback(Object.class) {

            @Override
            public void onDataSuccess(Object data) {
                if (view != null) {
                    // Dismisses before notifying, so the indicator is already gone when
                    // onDeleteSuccess runs.
                    dismissProgress();
                    view.onDeleteSuccess();
                }
            }

            @Override
            public void onDevFailed(String msg) {
                // Unlike the other onDevFailed handlers in this class, this one does not call the
                // base method. Both failure kinds report the same message through onDeleteFailed.
                if (view != null) {
                    dismissProgress();
                    view.onDeleteFailed(msg);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (view != null) {
                    dismissProgress();
                    view.onDeleteFailed(msg);
                }
            }
        });
    }

    @Override
    public void setCommentEnabled(boolean enable) {
    }


    /**
     * 添加评论
     *
     * @param detailId 详情
     * @param comment  评论
     * @param position 位置
     */
    @Override
    public void addComment(String detailId, final ExhibitorCircleComment comment
            , final String content, final int position) {
        // A null comment sends an empty subject id; otherwise the id comes from the given comment.
        // Example: a comment with subject id "s1" sends detailId, "s1" and the content.
        ExhibitorCircleCommentRequest request = new ExhibitorCircleCommentRequest(detailId
                , (comment != null) ? comment.getCommentSubjectId() : "", content);
        BaseNewRequest circleRequest = new BaseNewRequest<ExhibitorCircleCommentRequest>(request, true);
        circleRequest.post(new EFCallback<BaseResponse<Object>>(Object.class) {
            @Override

            public void onFailed(String msg) {
                if (view != null) {
                    view.onCommentFailed();
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> data) {
                // Returns early when no view is set. Otherwise a response not marked successful
                // reaches onCommentFailed, and a successful one echoes back the original comment,
                // text and position.
                if (view == null) {
                    return;
                }
                if (data.isSuccess() && view != null) {
                    view.onAddCommentSuccess(comment, content, position);
                } else {
                    view.onCommentFailed();
                }
            }
        });
    }


    /**
     * 点击了评论按钮
     *
     * @param anchor
     * @param dynamicId
     * @param at
     * @param commentWidget
     */
    @Override
    public void onCommentClicked(View anchor, int dynamicId, String at, EFCommentWidget commentWidget) {
        // Passes the click straight to the view; the presenter keeps no state about it.
        if (view != null) {
            view.onCommentClicked(anchor, dynamicId, at, commentWidget);
        }
    }

    /**
     * 消失进度
     */
    public void dismissProgress() {
        // Also called from the delete callbacks; with a null view it does nothing.
        if (view != null) {
            view.dismissProgress();
        }
    }
}
