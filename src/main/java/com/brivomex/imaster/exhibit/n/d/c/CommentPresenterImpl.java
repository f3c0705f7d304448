/*
 * Drives the exhibitor circle list and its actions. loadData pages circle posts from the network,
 * first painting a locally cached first page on refresh, and pushes results through the list base
 * class. praise and addComment post requests and report the outcome to the view, while openEditBox
 * only asks the view to open the input box. Every callback checks the held view for null before
 * using it, since replies arrive asynchronously.
 */
package com.brivomex.imaster.exhibit.n.d.c;

import android.view.View;

import com.brivomex.imaster.baselib.base.BaseListPresenter;
import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.data.callback.EFCallback;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.db.gen.UserInfoNewDao;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.message.exhibitors.adapter.ExhibitorsCircleAdapter;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.EFCommentBox;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.translate.EFCommentWidgetRootView;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.ExhibitorCircleCommentRequest;
import com.brivomex.imaster.exhibit.model.request.ExhibitorCirclePraiseRequest;
import com.brivomex.imaster.exhibit.model.request.ExhibitorCircleRequest;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleComment;
import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleResponse;
import com.brivomex.imaster.exhibit.n.d.CommentPresenter;
import com.brivomex.imaster.exhibit.n.d.CommentView;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;

public class CommentPresenterImpl extends BaseListPresenter implements CommentPresenter {

    /**
     * Held in addition to the base class so the callbacks can report list-specific results; set
     * once in the constructor.
     */
    private CommentView view ;


    private UserInfoNewDao userInfoDao;
    /**
     * Number of posts requested per page in loadData.
     */
    private int pageSize = 20;
    public CommentPresenterImpl(CommentView view, EFCommentBox box) {
        super(view);
        this.view = view ;
        userInfoDao = GreenDaoManager.getInstance().getSession().getUserInfoNewDao();
        // Reads the stored user row; GreenDao's unique() expects at most one matching row.
        UserInfoNew user = userInfoDao.queryBuilder().build().unique();

        if (user != null) {
            user.getId();
        }

    }


    /**
     * 列表加载数据
     * @param currentPage int
     * @param isRefresh boolean  是否刷新
     */
    public void loadData(final int currentPage, final boolean isRefresh) {
        // On refresh, the cached response is delivered first with the leading flag true, but only
        // if it has posts, so the list fills before the network reply arrives. The request below
        // is still sent in every case.
        if(isRefresh){
            ExhibitorCircleResponse response = LocalHelper.getExhibitorCircle();
            if (response != null && response.getPageList() != null && response.getPageList().size() > 0) {
                onLoadDataSuccess(true, 1, 1, 10, response.getPageList());
            }
        }
        ExhibitorCircleRequest circleRequest = new ExhibitorCircleRequest(currentPage, pageSize);
        BaseNewRequest<ExhibitorCircleRequest> request = new BaseNewRequest<>(circleRequest, true);
        request.post(new EFDataCallback<ExhibitorCircleResponse>(ExhibitorCircleResponse.class) {
            @Override
            public void onDataSuccess(ExhibitorCircleResponse response) {
                if (view == null) {
                    return;
                }
                // Only a successful refresh of page 1 that has posts replaces the cache, so later
                // pages and empty replies never overwrite it.
                if (isRefresh && currentPage == 1 && !CollectionUtils.isEmpty(response.getPageList())) {
                    LocalHelper.putExhibitorCircle(response);
                }
                // The network result goes out with the leading flag false and the server's total
                // count. For example, page 3 is reported as page 3 and is not cached.
                onLoadDataSuccess(false,  currentPage, 1, response.getTotalCount(), response.getPageList());
            }

            @Override
            public void onDevFailed(String msg) {
                // Runs the base handling first, then reports the failure the same way onFailed
                // does.
                super.onDevFailed(msg);
                onLoadDataFailed(false,currentPage,1,msg);
            }

            @Override
            public void onFailed(String msg) {
                /**
                 * 加载数据失败
                 */
                onLoadDataFailed(false, currentPage, 1,msg);
            }
        });
    }



    /**
     * 弹出评论框
     * @param anchorView      锚点view
     * @param adapterPosition 列表位置
     *
     */
    public void openEditBox(View anchorView, int adapterPosition, String circleId, EFCommentWidgetRootView rootView) {
        View mAnchorView = anchorView;
        // Pure forwarding: nothing is computed here, and the call is dropped when no view is held.
        if (view != null) {
            view.showEditBox(mAnchorView, adapterPosition, circleId, rootView);
        }

    }

    /**
     *
     * 点赞
     * @param exhibitorId      String
     * @param adapterPosition int
     * @param viewHolder ExhibitorsCircleAdapter.BaseTextViewHolder
     */
    public void praise(String exhibitorId, final int adapterPosition,final ExhibitorsCircleAdapter.BaseTextViewHolder viewHolder) {
        ExhibitorCirclePraiseRequest request = new ExhibitorCirclePraiseRequest(exhibitorId);
        BaseNewRequest<ExhibitorCirclePraiseRequest> commentRequest = new BaseNewRequest<>(request, true);
        commentRequest.post(new EFCallback<BaseResponse<Object>>(Object.class) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                // A reply that arrives but is not marked successful counts as a failure, just like
                // a transport error.
                if (response.isSuccess()&&view!=null) {
                    view.onFollowedSuccess(adapterPosition,viewHolder);
                } else {
                    if (view != null) {
                        view.onFollowedFailed();
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                if (view != null) {
                    view.onFollowedFailed();
                }
            }
        });

    }

    public void onVisibilityChanged(boolean visible) {

    }

    public void addComment(String exhibitorId, ExhibitorCircleComment comment, final String text, final int type) {
        // Without a comment, an empty subject id is sent; with one, its subject id goes along with
        // the text.
        ExhibitorCircleCommentRequest request = new ExhibitorCircleCommentRequest(exhibitorId, comment != null ? comment.getCommentSubjectId() : "", text);
        BaseNewRequest<ExhibitorCircleCommentRequest> commentRequest = new BaseNewRequest<>(request, true);
        commentRequest.post(new EFCallback<BaseResponse<Object>>(Object.class) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (view == null) {
                    return ;
                }
                // On success, the comment, text and type are handed back unchanged for the view to
                // update; on a rejected reply, the server's message is passed on.
                if (response.isSuccess()&&view!=null) {
                    view.onAddCommentSuccess(comment,text,type);
                } else {
                    view.onAddCommentFailed(response.getMessage());
                }
            }

            @Override
            public void onFailed(String msg) {
                if (view != null) {
                    view.onAddCommentFailed(msg);
                }
            }
        });
    }


}
