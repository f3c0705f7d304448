/*
 * Renders the detail of one business-circle post as a list of at most two rows: a header showing
 * the post with either an image grid or a video preview, and a body showing answer tags and the
 * comment list. getItemCount and getItemViewType both read the single BusinessCircleDetailData the
 * adapter holds. onCreateViewHolder inflates the matching holder, and each holder's bindData fills
 * its views and wires its clicks. Delete, like and comment actions are passed to the
 * CircleCommentView listener rather than handled here. Clicking an image collects the on-screen
 * rectangles of the grid's images so the picture viewer can open at their positions.
 */
package com.brivomex.imaster.exhibit.mine.managebusinesscircle.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.NetworkUtils;
import com.brivomex.imaster.baselib.utils.ToastUtils;
import com.brivomex.imaster.exhibit.businesscircle.mvp.CircleCommentView;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.message.exhibitors.model.PhotoInfo;
import com.brivomex.imaster.exhibit.message.exhibitors.view.activity.PicScanActivity;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.EFCommentContentsLayout;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.EFCommentWidget;
import com.brivomex.imaster.exhibit.mine.managebusinesscircle.weight.NineGridView;
import com.brivomex.imaster.exhibit.mine.managebusinesscircle.weight.PraiseGridView;
import com.brivomex.imaster.exhibit.model.response.BusinessCircleDetailData;
import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleComment;
import com.brivomex.imaster.exhibit.utils.UserCheckUtils;
import com.brivomex.imaster.exhibit.widget.IconFontTextView;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.video.video.VideoPlayerActivity;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class BusinessCircleDetailAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflating layouts, loading images through Glide, showing toasts and starting the
     * picture and video activities.
     */
    private Activity activity;
    /**
     * Single source for every row. Position 0 is the post itself, and its getData() list supplies
     * the comment body.
     */
    private BusinessCircleDetailData detailData;
    /**
     * Receives delete, praise and comment requests from every holder. Each click handler checks it
     * for null, so passing null turns those actions off.
     */
    private CircleCommentView actionListener;

    /**
     * Filled again on every image click by collectImageRects. Index i holds the rectangle of the
     * grid's i-th image, which matches the position that PhotoInfo.create receives.
     */
    private List<Rect> imageRects;
    private List<View> imageViews;

    /**
     * Compared with "detail" in both header holders. A match hides the delete button.
     */
    private String source;

    /**
     * Scratch list that BodyViewHolder.bindData reuses. It is cleared and refilled on every bind,
     * and the same instance is passed to bindTags.
     */
    private List<String> answerNames = new ArrayList<>();
    /**
     * Current user, loaded from the GreenDao store on the first comment click that needs it and
     * then kept for the adapter's lifetime.
     */
    private UserInfoNew userInfo;


    public BusinessCircleDetailAdapter(Activity activity, BusinessCircleDetailData detailData, CircleCommentView actionListener, String source) {
        this.activity = activity;
        this.detailData = detailData;
        this.actionListener = actionListener;
        this.source = source;

        imageRects = new ArrayList<>();
        imageViews = new ArrayList<>();
        new ArrayList<>();
    }


    public BusinessCircleDetailData getData() {
        return detailData;
    }


    /**
     * Replaces the whole post and redraws every row. The position argument is not read.
     */
    public void updateData(int position, BusinessCircleDetailData detailData) {
        this.detailData = detailData;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // No data gives 0 rows. A post whose getData() is null gives only the header row.
        // Otherwise there are 2 rows: the header and the comment body.
        return detailData == null ? 0 : detailData.getData() == null ? 1 : 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Default 3 is the video header. At position 0 it stays 3 only when getItemType() is 3.
        // Type 2 selects the image header, and any other item type becomes 0. Every position after
        // 0 is the body, type 1.
        int viewType = 3;
        if (position == 0) {
            if (detailData.getItemType() == 2) {
                viewType = 2;
            } else if (detailData.getItemType() != 3) {
                viewType = 0;
            }
        } else {
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 1 both fall through to the body layout below. Layouts are inflated with a
        // null parent, so the root's XML layout params are not applied.
        if (viewType == 2) {
            return new HeaderViewHolder(LayoutInflater.from(activity).inflate(
                    R.layout.item_business_circle_detail_header, null
            ));
        } else if (viewType ==3){
            return new HeaderVideoViewHolder(LayoutInflater.from(activity).inflate(
                    R.layout.item_business_circle_detail_video_header, null
            ));

        }
            return new BodyViewHolder(LayoutInflater.from(activity).inflate(
                    R.layout.item_business_circle_detail, null
            ));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Calls bindData on the holder that matches the position's view type. The cast relies on
        // onCreateViewHolder having built that same holder type.
        if (getItemViewType(position) == 2) {
            ((HeaderViewHolder) holder).bindData(detailData, (HeaderViewHolder) holder);
        } else if (getItemViewType(position) == 3) {
            ((HeaderVideoViewHolder) holder).bindData(detailData, (HeaderVideoViewHolder) holder);

        }else  if (getItemViewType(position) == 1) {
            ((BodyViewHolder) holder).bindData(detailData, position, (BodyViewHolder) holder);
        }
    }


    /**
     * Header row for a post with pictures. It shows the text, time, avatar, nine-grid images, like
     * state, liker avatars and the comment and delete buttons.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_detail_content)
        TextView tvDetailContent;
        @BindView(R.id.tv_business_detail_time)
        TextView tvBusinessDetailTime;
        @BindView(R.id.nine_grid_business_detail)
        NineGridView nineGridBusinessDetail;
        @BindView(R.id.iv_company_avatar)
        ImageView ivCompanyAvatar;
        @BindView(R.id.tv_detail_delete)
        TextView tvDetailDelete;
        @BindView(R.id.tv_like)
        TextView tvLike;

        @BindView(R.id.al_praise_icon)
        AutoLinearLayout alPraiseIcon;
        @BindView(R.id.iv_praise_icon)
        IconFontTextView mPraiseIcon;
        @BindView(R.id.praise_grid_view)
        PraiseGridView mPraise;
        @BindView(R.id.tv_text_praise_count)
        TextView mPraiseCount;

        @BindView(R.id.al_message_icon)
        AutoLinearLayout alMessageIcon;
        @BindView(R.id.iv_message_icon)
        IconFontTextView mMessageIcon;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The holder argument is this same instance. Click handlers read
         * holder.getAdapterPosition() at click time, so they report the row's current position
         * rather than the position at bind time.
         */
        public void bindData(BusinessCircleDetailData data, HeaderViewHolder holder) {
            tvDetailContent.setText(data.getContent());
            tvBusinessDetailTime.setText(data.getCreateTime());
            nineGridBusinessDetail.setAdapter(new NineGridPhotoAdapter(activity, data.getSenderPicUrls()));
            nineGridBusinessDetail.setOnImageClickListener(new NineGridView.OnImageClickListener() {
                @Override
                public void onImageClick(int position, View v) {
                    // Ignores repeated taps that come quickly, so the viewer is not started twice.
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    // Rectangles must be measured before PhotoInfo.create, because the viewer
                    // receives them together with the URLs and the tapped index.
                    collectImageRects(nineGridBusinessDetail);
                    PhotoInfo photoInfo = PhotoInfo.create(data.getSenderPicUrls(), imageRects, position);
                    PicScanActivity.start(activity, photoInfo);
                }
            });
            DrawableRequestBuilder avatarRequest = Glide.with(activity).load(data.getHeadPortrait());
            avatarRequest.error(R.drawable.icon_user_circle_placeholder);
            avatarRequest.into(ivCompanyAvatar);
            // The delete button is only hidden here and never set back to visible.
            if (TextUtils.equals(BusinessCircleDetailAdapter.this.source, "detail")) {
                tvDetailDelete.setVisibility(View.GONE);
            }
            tvDetailDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //刪除
                    if (actionListener != null) {
                        actionListener.deleteCircle(data.getCommercialDistrictId());
                    }
                }
            });

            mPraise.setAdapter(new PraiseAvatarAdapter(activity, data.getSupportAvatarUrls()));//点赞头像
            mPraise.setOnImageClickListener(new PraiseGridView.OnImageClickListener() {
                @Override
                public void onImageClick(int position, View v) {
                }
            });
            mPraiseCount.setText(String.valueOf(data.getLikeTotal()));//点赞数量
            // Checks run in order: account restriction, fast click, network. Only when all pass
            // does the listener enable comment input for this post's id. The view is the header
            // row and no reply widget is given.
            alMessageIcon.setOnClickListener(new View.OnClickListener() {//评论
                @Override
                public void onClick(View v) {
                    if (UserCheckUtils.isRestricted(activity)) {
                        return;
                    }
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    if (!NetworkUtils.isNetworkAvailable(activity)) {
                        ToastUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.toast_nouse));
                        return;
                    }
                    if (null != actionListener) {
                        actionListener.setCommentEnabled(true);
                        actionListener.onCommentClicked(holder.itemView, holder.getAdapterPosition(), data.getCommercialDistrictId(), null);
                    }

                }
            });
            // A liked post shows colour #FF7875 with the follow icon. A post that is not liked
            // shows #FFC069 with the circle-follow icon.
            holder.mPraiseIcon.setTextColor(Color.parseColor(data.isLiked() ? "#FF7875" : "#FFC069"));//点赞
            holder.mPraiseIcon.setText(data.isLiked() ? R.string.icon_exhibitor_follow : R.string.icon_exhibitor_circle_follow);
            // Runs the fast-click check before the restriction check, which is the reverse of the
            // comment handler. When offline it shows the same toast whether or not the post is
            // liked.
            alPraiseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    if (UserCheckUtils.isRestricted(activity)) {
                        return;
                    }
                    if (!NetworkUtils.isNetworkAvailable(activity)) {
                        String message = data.isLiked() ? activity.getResources().getString(R.string.toast_nouse) : activity.getResources().getString(R.string.toast_nouse);
                        ToastUtils.showToast(activity.getApplicationContext(), message);
                        return;
                    }
                    if (actionListener != null) {
                        // Sends the post id and the current row position so the listener can
                        // report the new like state back.
                        actionListener.praise(data.getCommercialDistrictId(), holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Header row for a video post. It shows a centre-cropped preview image that opens the video
     * player when tapped, in place of the image grid.
     */
    class HeaderVideoViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_company_avatar)
        ImageView ivCompanyAvatar;
        @BindView(R.id.tv_detail_delete)
        TextView tvDetailDelete;
        @BindView(R.id.tv_detail_content)
        TextView tvDetailContent;
        @BindView(R.id.tv_business_detail_video_time)
        TextView tvBusinessDetailTime;
        @BindView(R.id.layout_video_business_detail)
        AutoFrameLayout mVideoLayout;
        @BindView(R.id.iv_business_detail_preview_image)
        ImageView  mVideoPreviewImage;


        @BindView(R.id.al_praise_icon)
        AutoLinearLayout alPraiseIcon;
        @BindView(R.id.iv_praise_icon)
        IconFontTextView mPraiseIcon;
        @BindView(R.id.praise_grid_view)
        PraiseGridView mPraise;
        @BindView(R.id.tv_text_praise_count)
        TextView mPraiseCount;

        @BindView(R.id.al_message_icon)
        AutoLinearLayout alMessageIcon;
        @BindView(R.id.iv_message_icon)
        IconFontTextView mMessageIcon;

        public HeaderVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindData(BusinessCircleDetailData data, HeaderVideoViewHolder holder) {
            tvDetailContent.setText(data.getContent());
            tvBusinessDetailTime.setText(data.getCreateTime());

            DrawableRequestBuilder previewRequest = Glide.with(activity).load(data.getPreviewImageUrl());
            // The preview and the avatar use different error drawables. The avatar also shows its
            // placeholder while it loads.
            previewRequest.error(R.drawable.mrtx_icon);
            previewRequest.centerCrop();
            previewRequest.into(mVideoPreviewImage);

            DrawableRequestBuilder avatarRequest = Glide.with(activity).load(data.getHeadPortrait());
            avatarRequest.error(R.drawable.icon_user_circle_placeholder);
            avatarRequest.placeholder(R.drawable.icon_user_circle_placeholder);
            avatarRequest.centerCrop();
            avatarRequest.into(ivCompanyAvatar);

            mVideoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes only the video URL. Nothing checks it for null before the player
                    // starts.
                    VideoPlayerActivity.start(activity,data.getVideoUrl());
                }
            });

            // Hides the delete button as the image header does when the list is opened with source
            // "detail".
            if (TextUtils.equals(BusinessCircleDetailAdapter.this.source, "detail")) {
                tvDetailDelete.setVisibility(View.GONE);
            }

            tvDetailDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //刪除
                    if (actionListener != null) {
                        actionListener.deleteCircle(data.getCommercialDistrictId());
                    }
                }
            });

            mPraise.setAdapter(new PraiseAvatarAdapter(activity, data.getSupportAvatarUrls()));//点赞头像
            mPraise.setOnImageClickListener(new PraiseGridView.OnImageClickListener() {
                @Override
                public void onImageClick(int position, View v) {
                }
            });

            mPraiseCount.setText(String.valueOf(data.getLikeTotal()));//点赞数量
            // Unlike the image header, this handler and the praise handler below skip the
            // UserCheckUtils restriction check.
            alMessageIcon.setOnClickListener(new View.OnClickListener() {//评论
                @Override
                public void onClick(View v) {

                    if (ClickUtils.isFastClick()) {
                        return;
                    }

                    if (!NetworkUtils.isNetworkAvailable(activity)) {
                        ToastUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.toast_nouse));
                        return;
                    }
                    if (null != actionListener) {
                        actionListener.setCommentEnabled(true);
                        actionListener.onCommentClicked(holder.itemView, holder.getAdapterPosition(), data.getCommercialDistrictId(), null);
                    }

                }
            });
            holder.mPraiseIcon.setTextColor(Color.parseColor(data.isLiked() ? "#FF7875" : "#FFC069"));//点赞
            holder.mPraiseIcon.setText(data.isLiked() ? R.string.icon_exhibitor_follow : R.string.icon_exhibitor_circle_follow);
            alPraiseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    if (!NetworkUtils.isNetworkAvailable(activity)) {
                        String message = data.isLiked() ? activity.getResources().getString(R.string.toast_nouse) : activity.getResources().getString(R.string.toast_nouse);
                        ToastUtils.showToast(activity.getApplicationContext(), message);
                        return;
                    }
                    if (actionListener != null) {
                        actionListener.praise(data.getCommercialDistrictId(), holder.getAdapterPosition());
                    }
                }
            });

        }
    }

    /**
     * Second row. It shows the names of answering exhibitors as tags and the post's comment list.
     */
    class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_list)
        EFCommentContentsLayout mContents;
        @BindView(R.id.exhibit_tag)
        TagFlowLayout exhibitTag;
        @BindView(R.id.ll_demand_exhibitor)
        AutoLinearLayout llDemandExhibitor;


        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Returns early from nothing. A null or empty answers list hides the exhibitor block, and
         * the comment list is hidden when getData() has no entries.
         */
        public void bindData(BusinessCircleDetailData data, final int position, final BodyViewHolder holder) {

            if (data.getAnswers() == null || data.getAnswers().size() == 0) {
                llDemandExhibitor.setVisibility(View.GONE);
            } else {
                llDemandExhibitor.setVisibility(View.VISIBLE);
            }
            // Cleared first so that rebinding does not append the names a second time.
            answerNames.clear();
            if (data.getAnswers() != null) {
                for (int i = 0; i < data.getAnswers().size(); i++) {
                    answerNames.add(data.getAnswers().get(i).getName());
                }
            }

            // When answerNames is empty, bindTags sets no adapter, so the flow layout keeps
            // whatever adapter it had before.
            bindTags(answerNames, exhibitTag);
            //初始化评论列表
            List<ExhibitorCircleComment> comments = data.getData();
            if (comments != null && !comments.isEmpty()) {
                mContents.setVisibility(View.VISIBLE);
                mContents.setComments(comments);
                // Tapping a comment starts a reply to that comment's author. Nothing happens when
                // the widget carries no data, when the network is down, or when there is no
                // listener.
                mContents.setOnCommentItemClickListener(new EFCommentContentsLayout.OnCommentItemClickListener() {
                    @Override
                    public void onCommentItemClick(@NonNull EFCommentWidget widget) {
                        final ExhibitorCircleComment bean = widget.getData();
                        if (bean == null) {
                            return;
                        }

                        if (!NetworkUtils.isNetworkAvailable(activity)) {
                            ToastUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.toast_nouse));
                            return;
                        }
                        if (actionListener != null) {
                            String commentSubjectId = bean.getCommentSubjectId();
                            // Loaded lazily. unique() expects at most one stored user row, and
                            // userInfo stays null when none exists.
                            if (userInfo == null) {
                                userInfo = GreenDaoManager.getInstance().getSession().getUserInfoNewDao().queryBuilder().build().unique();
                            }
                            // When the comment's author id equals the current user's id, the user
                            // gets a "cannot reply to yourself" toast. Otherwise a reply opens
                            // with a null view and the tapped widget as target. A null userInfo
                            // always allows the reply.
                            if (userInfo != null && TextUtils.equals(commentSubjectId, userInfo.getId())) {
                                ToastUtils.showToast(activity.getApplicationContext(), "不能回复自己");
                            } else {
                                actionListener.setCommentEnabled(true);
                                actionListener.onCommentClicked(null, holder.getAdapterPosition(), commentSubjectId, widget);
                            }
                        }
                    }
                });
            } else {
                mContents.setVisibility(View.GONE);
            }
            // Registered even when the comment list is hidden. It handles taps on a name inside a
            // comment's text, which the layout reports together with the tapped text.
            mContents.setOnCommentWidgetItemClickListener(new EFCommentContentsLayout.OnCommentWidgetItemClickListener() {
                @Override
                public void onCommentWidgetItemClick(@NonNull ExhibitorCircleComment data, CharSequence text) {
                    if (data == null) {
                        return;
                    }
                    String commentName = data.getCommentName();
                    String commentSubjectId = data.getCommentSubjectId();
                    String receiveCommentName = data.getReceiveCommentName();
                    String receiveCommentSubjectId = data.getReceiveCommentSubjectId();
                    if (userInfo == null) {
                        userInfo = GreenDaoManager.getInstance().getSession().getUserInfoNewDao().queryBuilder().build().unique();
                    }
                    // The author name is checked first, then the receiver name. A name is shown as
                    // a toast only when it equals the tapped text and does not belong to the
                    // current user. For example, when commentName is "Li", the text is "Li" and
                    // the author id differs from the user's id, the toast says "Li".
                    if (TextUtils.equals(commentName, text) && (userInfo == null || !TextUtils.equals(commentSubjectId, userInfo.getId()))) {
                        ToastUtils.showToast(activity.getApplicationContext(), commentName);
                    } else if (TextUtils.equals(receiveCommentName, text) && (userInfo == null || !TextUtils.equals(receiveCommentSubjectId, userInfo.getId()))) {
                        ToastUtils.showToast(activity.getApplicationContext(), receiveCommentName);
                    }
                }
            });

        }
    }


    /**
     * Views come from the grid in display order, so imageRects lines up with the image index. Both
     * lists are cleared first because they are shared between clicks.
     */
    private void collectImageRects(NineGridView nineGridView) {
        //收集每张图片的rect
        imageRects.clear();
        imageViews.clear();
        imageViews.addAll(nineGridView.getImageViews());
        // The raw-type cast lets the View list be iterated as ImageViews. It relies on
        // getImageViews() returning only ImageViews.
        for (ImageView imageView : (List<ImageView>) (List) imageViews) {
            int[] location = new int[2];
            imageView.getLocationOnScreen(location);
            // getDrawableRect returns null for a view with no drawable yet, and that null is still
            // added so the indices stay aligned.
            imageRects.add(getDrawableRect(imageView));
        }
    }


    /**
     * Starts from the view's visible rectangle on screen, shifts it by the image matrix
     * translation, and sizes it as the drawable bounds times the matrix scale, so the result
     * covers the drawn picture rather than the whole view. Example: visible left/top 100/200,
     * translation 10/5, bounds 400x300, scale 0.5 give left 110, top 205, right 310, bottom 355.
     */
    private Rect getDrawableRect(ImageView iv) {//计算图片所占的区域
        if (iv == null || iv.getDrawable() == null) return null;
        Drawable drawable = iv.getDrawable();
        Rect rect = new Rect();
        iv.getGlobalVisibleRect(rect);
        Rect bounds = drawable.getBounds();
        Matrix imageMatrix = iv.getImageMatrix();

        float[] fs = new float[9];
        // Without a matrix all nine values stay 0. Translation is then 0, and the zero-scale
        // checks below fall back to a scale of 1.
        if (imageMatrix != null) imageMatrix.getValues(fs);

        rect.left += (int) fs[Matrix.MTRANS_X];//transX
        rect.top += (int) fs[Matrix.MTRANS_Y];
        rect.right = (int) (rect.left + bounds.width() * (fs[Matrix.MSCALE_X] == 0 ? 1 : fs[Matrix.MSCALE_X]));//scaleX
        rect.bottom = (int) (rect.top + bounds.height() * (fs[Matrix.MSCALE_Y] != 0 ? fs[Matrix.MSCALE_Y] : 1));
        return rect;
    }

    /**
     * Each tag inflates its own item view holding a single text label. The layout is made
     * non-clickable after the adapter is set.
     */
    private void bindTags(final List<String> tagList, TagFlowLayout flowLayout) {
        if (tagList != null && tagList.size() > 0) {
            final LayoutInflater mInflater = LayoutInflater.from(activity);
            flowLayout.setAdapter(new TagAdapter<String>(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflated with the flow layout as parent but not attached, so the item's XML
                    // layout params are applied and the flow layout adds the view itself.
                    View inflate = mInflater.inflate(R.layout.item_exbibit_busubess, flowLayout, false);
                    TextView textView = inflate.findViewById(R.id.tv_gtabname);
                    textView.setText(s);
                    return inflate;
                }
            });
            flowLayout.setClickable(false);
        }
    }
}
