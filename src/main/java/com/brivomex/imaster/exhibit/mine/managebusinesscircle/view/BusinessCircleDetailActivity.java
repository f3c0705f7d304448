/*
 * Shows one business circle post with its comments and likes, and lets the user comment, reply and
 * like it. onCreate builds the presenter and requests the post by the district ID from the intent,
 * then sets up the comment box, keyboard watcher and adapter. The presenter answers through the
 * CircleDetailView callbacks, which patch the adapter's single detail item in place. Comment
 * targeting is shared through commentHelper: onCommentClicked stores the anchor and offset, the
 * keyboard listener scrolls to that anchor, and onCommentSendClick reads the offset when sending.
 * After a delete, comment or like succeeds, a circle update broadcast lets the list screen reload.
 */
package com.brivomex.imaster.exhibit.mine.managebusinesscircle.view;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.businesscircle.mvp.CircleCommentView;
import com.brivomex.imaster.exhibit.businesscircle.mvp.CircleDetailView;
import com.brivomex.imaster.exhibit.circle.impl.CircleDetailPresenter;
import com.brivomex.imaster.exhibit.n.d.d.CommentPositionHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.PreTouchRecyclerView;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.EFCommentBox;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.EFCommentWidget;
import com.brivomex.imaster.exhibit.mine.managebusinesscircle.adapter.BusinessCircleDetailAdapter;
import com.brivomex.imaster.exhibit.model.response.BusinessCircleDetailData;
import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleComment;
import com.brivomex.imaster.exhibit.utils.KeyboardVisibilityWatcher;
import com.brivomex.imaster.exhibit.utils.UserCheckUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class BusinessCircleDetailActivity extends EFBaseActivity implements CircleDetailView, PreTouchRecyclerView.PreTouchListener, EFCommentBox.CommentSendListener{


    /**
     * Intent extra key the list screen uses to pass the post's district ID.
     */
    public final static String DISTRICT_ID_PARAM = "DISTRICT_ID";

    /**
     * Latest post from showDetail; null until the presenter delivers it, and handed to the adapter
     * whenever initAdapter runs.
     */
    private BusinessCircleDetailData detailData;
    /**
     * Created in initCommentBox; holds the anchor and offset between onCommentClicked, the
     * keyboard listener and onCommentSendClick.
     */
    private CommentPositionHelper commentHelper;

    @BindView(R.id.rv_business_detail)
    PreTouchRecyclerView mRecyclerView;
    @BindView(R.id.box_comment)
    EFCommentBox mCommentBox;
    @BindString(R.string.toast_handle_success)
    String mTipHandleSuccess;
    @BindString(com.lzy.imagepicker.R.string.submit_data_error_try_again)
    String mTipSubmitDataError;
    @BindString(com.lzy.imagepicker.R.string.base_toast_input_content)
    String mTipCommentEmpty;

    private BusinessCircleDetailAdapter adapter;
    private CircleCommentView presenter;
    private String districtId;
    private UserInfoNew userInfo;
    private String pageTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_circle_detail);
        ButterKnife.bind(this);
        initTitleBar();
        // The presenter must exist before loadDetail calls it; it receives mCommentBox, which is
        // already bound at this point.
        initPresenter();
        loadDetail();
        initCommentBox();
        initLayoutManager();
        // showDetail later updates this adapter, or creates one itself if none exists yet.
        initAdapter();
    }

    private void loadDetail() {
        // The String extra is read as Serializable and cast back to String.
        districtId = (String) getIntent().getSerializableExtra(DISTRICT_ID_PARAM);
        pageTag = getIntent().getStringExtra("page_tag");
        presenter.loadDetail(districtId);
    }

    private void initAdapter() {
        adapter = new BusinessCircleDetailAdapter(this, detailData, presenter, pageTag);
        mRecyclerView.setAdapter(adapter);

    }

    private void initCommentSender() {

        KeyboardVisibilityWatcher.attach(this, new KeyboardVisibilityWatcher.OnKeyboardVisibilityListener() {
            // Kept between the show and hide events, so the measurement on hide uses the same
            // anchor that was found when the keyboard opened.
            View anchorView;
            @Override public void onKeyboardVisibilityChanged(int keyboardHeight, boolean visible) {
                int commentType = mCommentBox.getCommentType();
                if (visible) {
                    // Scrolls the list so the tapped anchor sits relative to the comment box,
                    // using the current comment type.
                    anchorView = commentHelper.scrollToAnchor(mRecyclerView, mCommentBox, commentType);

                } else {
                    int commentPosition = BusinessCircleDetailActivity.this.commentPosition;
                    mCommentBox.hideCommentBox(false);
                    commentHelper.measureAnchor(mRecyclerView, mCommentBox, commentType, anchorView);
                }
            }
        });

    }

    private void initLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
    }

    private void initTitleBar() {
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.mine_business_circle_detail), true).setNavigationOnClickListener(v -> {
            finish();
        });
    }

    private void initCommentBox() {
        mCommentBox.setOnCommentSendClickListener(this);
        // Keeps an existing helper together with its stored anchor and offset.
        if (commentHelper == null) {
            commentHelper = new CommentPositionHelper(this);
        }
        initCommentSender();
        // Cached for buildComment; read once at startup.
        userInfo = UserHelper.getInstance().getUserInfo();
    }

    private void initPresenter() {
        presenter = new CircleDetailPresenter(this, mCommentBox);
    }

    @Override
    public void showDetailError(String message) {
        // The error message is not shown; the retry view reloads the same districtId.
        showNetErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadDetail(districtId);
            }
        });
    }

    @Override
    public void onDeleteSuccess() {

        showToast(mTipHandleSuccess);
        BroadcastHelper.getInstance().sendBroadcast(this, "com.exhibitor.circle.update");

        // Closes the screen 800 ms after the toast; the Handler posts to the looper of the thread
        // that creates it, here the main thread.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                finish();
            }
        }, 800);
    }

    @Override
    public void onFollowedFailed() {


    }

    @Override
    public void onStateError(String message) {
    }

    @Override
    public void onDeleteFailed(String message) {

        showToast(message);
    }

    @Override
    public void onCommentFailed() {
        showToast(mTipSubmitDataError);
    }

    @Override
    public void dismissProgress() {
        stopProgressDialog();
    }

    /**
     * Prepends a locally built comment instead of reloading, so a list of 3 comments becomes 4
     * with the new one first. It then redraws at offset and notifies the list screen.
     */
    @Override
    public void onAddCommentSuccess(ExhibitorCircleComment targetComment, String commentContent, int offset) {

        BusinessCircleDetailData adapterData = adapter.getData();
        List<ExhibitorCircleComment> data = adapterData.getData();
        data.add(0, buildComment(targetComment, commentContent));
        adapterData.setData(data);
        adapter.updateData(offset, adapterData);
        BroadcastHelper.getInstance().sendBroadcast(this, "com.exhibitor.circle.update");
    }

    /**
     * Toggles the like locally from the state before the click. If liked, the total drops by 1 but
     * not below 0, and the first like whose logo equals the user's head image is removed. If not
     * liked, the total rises by 1 and a like with the user's head image and account ID is
     * appended.
     */
    @Override
    public void onPraiseSuccess(int offset) {
        BroadcastHelper.getInstance().sendBroadcast(this, "com.exhibitor.circle.update");
        BusinessCircleDetailData item = adapter.getData();

        boolean isLiked = item.isLiked();
        List<BusinessCircleDetailData.LikeData> likeAtrs = item.getLikes();
        UserInfoNew userInfo = UserHelper.getInstance().getUserInfo();
        String headImage = userInfo.getHeadImage();
        String userAccountId = userInfo.getUserAccountId();

        if (isLiked) {
            int updateAtrTotalNum = item.getLikeTotal() - 1;
            item.setLiked(0);
            item.setLikeTotal(updateAtrTotalNum < 0 ? 0 : updateAtrTotalNum);
            for (int i = 0; i < likeAtrs.size(); i++) {
                if (likeAtrs.get(i).getAtrLogo().equals(headImage)) {
                    likeAtrs.remove(i);
                    break;
                }
            }
        }
        else {
            item.setLiked(1);
            item.setLikeTotal(item.getLikeTotal() + 1);
            BusinessCircleDetailData.LikeData likeData = new BusinessCircleDetailData.LikeData();
            likeData.setAtrLogo(headImage);
            likeData.setId(userAccountId);
           likeAtrs.add(likeData);
        }
        adapter.updateData(offset, item);
    }

    @Override
    public void showProgress(String contentInfo) {
        startProgressDialog(contentInfo);
    }

    @Override
    public void showDetail(BusinessCircleDetailData data) {

        detailData = data;
        if (adapter != null) {
            adapter.updateData(0, data);
        }
        else {
            initAdapter();
        }
    }

    // Read when the keyboard hides; never assigned here
    private int commentPosition;

    /**
     * An item anchor view takes precedence over a comment widget. The offset stored here is the
     * one onCommentSendClick checks later, and the widget's data, if any, is passed to the box.
     */
    @Override
    public void onCommentClicked(View itemClickAnchorView, int commentPosition, String placeholderOverride, EFCommentWidget commendWidget) {
        if (null != itemClickAnchorView) {
            commentHelper.setAnchorView(itemClickAnchorView);
        }
        else if (null != commendWidget) {
            commentHelper.setAnchorWidget(commendWidget);
        }

        commentHelper.setOffset(commentPosition);
        mCommentBox.showCommentBox(placeholderOverride, commendWidget == null ? null : commendWidget.getData(), false);
    }

    /**
     * Returns false after closing an open comment box and true otherwise, so the recycler view can
     * tell a touch that only dismissed the box from a normal one.
     */
    @Override
    public boolean onPreTouch() {
        boolean handle = true;

        if (mCommentBox != null && mCommentBox.isCommentBoxShowing()) {
            mCommentBox.hideCommentBox(false);
            handle = false;
        }
        return handle;
    }

    /**
     * The audience-registration check and the empty-text check come first; the box is hidden
     * before the offset is read.
     */
    @Override
    public void onCommentSendClick(View v, ExhibitorCircleComment target, String commentContent) {
        if (UserCheckUtils.handleAudienceRegistration(this)){
            return;
        }
        if (TextUtils.isEmpty(commentContent)) {
            showToast(mTipCommentEmpty);
            return;
        }

        mCommentBox.hideCommentBox(true);
        int offset = commentHelper.getOffset();
        // Inclusive upper bound: with 5 items, offsets 0 to 5 are sent. A negative offset drops
        // the comment without a request, and the text is cleared only when a request is sent.
        if (offset >= 0 && offset <= adapter.getItemCount()) {
            BusinessCircleDetailData data = adapter.getData();
            presenter.addComment(data.getCommercialDistrictId(), target, commentContent, offset);
            mCommentBox.clearContent();
            mCommentBox.hideCommentBox(true);
        }
    }

    /**
     * Builds the local comment shown by onAddCommentSuccess. The sender name is the user name for
     * audience users and the exhibitor name otherwise. Reply fields are copied only when the
     * target has a non-empty subject ID; otherwise the comment is top-level.
     */
    private ExhibitorCircleComment buildComment(ExhibitorCircleComment targetComment, @NonNull String commentContent) {
        ExhibitorCircleComment sendComment = new ExhibitorCircleComment();
        sendComment.setCommentContent(commentContent);
        sendComment.setCommentName(UserHelper.getInstance().isAudience() ? userInfo.getName() : userInfo.getExhibitorName());
        sendComment.setCommentSubjectId(userInfo.getUserAccountId());
        sendComment.setCommentSubjectType("VISITOR");

        if (targetComment != null && !TextUtils.isEmpty(targetComment.getCommentSubjectId())) {
            sendComment.setReceiveCommentSubjectId(targetComment.getCommentSubjectId());
            sendComment.setReceiveCommentName(targetComment.getCommentName());
            sendComment.setReceiveCommentSubjectType(targetComment.getCommentSubjectType());
        }

        return sendComment;
    }

}
