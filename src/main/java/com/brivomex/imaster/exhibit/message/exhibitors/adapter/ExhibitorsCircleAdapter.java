/*
 * Binds a feed of exhibitor circle posts to list rows of three layouts (text only, text with an
 * image grid, text with a video preview), using the multi-item adapter's convert callback. convert
 * first hands every row to the holder's bindData, which fills the avatar, name, type, like count,
 * time, invite button, expandable or translated content and the comment list, and wires their
 * click handlers. It then adds the image grid or the video preview for the row's type. Taps that
 * reply, praise or open a reply box go to the CommentPresenterImpl after fast-click, registration
 * and network checks. Shared adapter state includes the cached user info, the audience flag, one
 * reused ListPopupWindow for the translate menu and two lists refilled before an image preview
 * opens.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.ListPopupWindow;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.NetworkUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.utils.ToastUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.n.d.c.CommentPresenterImpl;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.entity.InvitationIntentExtra;
import com.brivomex.imaster.exhibit.entity.InviteBean;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.invite.view.InvitationEditActivity;
import com.brivomex.imaster.exhibit.message.exhibitors.model.PhotoInfo;
import com.brivomex.imaster.exhibit.message.exhibitors.view.activity.PicScanActivity;
import com.brivomex.imaster.exhibit.mine.managebusinesscircle.weight.NineGridView;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.translate.EFCommentContentsRootLayout;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.translate.EFCommentWidgetRootView;
import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleComment;
import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleData;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform;
import com.brivomex.imaster.exhibit.utils.IntentUtils;
import com.brivomex.imaster.exhibit.utils.TextLimitUtils;
import com.brivomex.imaster.exhibit.utils.UserCheckUtils;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.exhibit.widget.IconFontTextView;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.video.video.VideoPlayerActivity;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈适配器
 *
 */

public class ExhibitorsCircleAdapter extends BaseMultiItemQuickAdapter<ExhibitorCircleData, ExhibitorsCircleAdapter.BaseTextViewHolder> {
    /**
     * Context passed in by the caller; used to start activities, read strings and resources, and
     * build the popup.
     */
    private Context context;
    /**
     * Logged-in user, read once here and re-read inside click handlers while it is still null; its
     * visitor or exhibitor id is compared with post and comment subject ids.
     */
    private UserInfoNew userInfo;
    /**
     * Receives reply and praise actions; may be null, and every handler checks it before calling.
     */
    private CommentPresenterImpl presenter;

    private List<Rect> imageRects;
    private List<View> imageViews;

    /**
     * One popup reused for every translate menu; created on first use in showPopupAt, then
     * re-anchored on each later call.
     */
    ListPopupWindow popupWindow;

    private String showMoreText;
    private String showLessText;
    private String translateText;
    /**
     * Read once when the adapter is built, so a later change of role does not reach this adapter;
     * selects visitor id (true) or exhibitor id (false) in every self-check.
     */
    private Boolean isAudience = UserHelper.getInstance().isAudience();

    /**
     * Callback type for child-view clicks; the setter below only stores it in the field.
     */
    public interface ItemChildClickCallback {
        void onItemChildClick(View view, int position);
    }

    ItemChildClickCallback itemChildClickListener;

    public void setOnItemChildClickListener(ItemChildClickCallback itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }

    public ExhibitorsCircleAdapter(Context context, List<ExhibitorCircleData> data, CommentPresenterImpl presenter) {
        // The base adapter holds the data list; item types are registered after this.
        super(data);
        this.context = context;
        // The field has no initializer, so this always loads the user here; the same null check
        // recurs in click handlers, where it retries when the first load gave null.
        if (userInfo == null) {
            userInfo = UserHelper.getInstance().getUserInfo();
        }
        // Strings are read once so the expand toggle can compare a TextView's current text against
        // showMoreText by value.
        showLessText = context.getResources().getString(R.string.business_movement_show_less);
        showMoreText = context.getResources().getString(R.string.business_movement_show_more);
        translateText = context.getResources().getString(R.string.business_movement_translate);
        // View type 0 gets only the shared bindData work; types 1 and 2 also get the grid or video
        // handling in convert.
        addItemType(0, R.layout.item_text_message);
        addItemType(1, R.layout.item_text_and_images_message);
        addItemType(2, R.layout.item_text_and_video);
        // Refilled on each image tap by collectImageRects; they are not tied to any one row.
        imageRects = new ArrayList<>();
        imageViews = new ArrayList<>();
        this.presenter = presenter;
    }

    /**
     * Runs for each visible row; the holder's view type decides whether the image grid or the
     * video block is bound after the shared fields.
     */
    @Override
    protected void convert(final BaseTextViewHolder holder, final ExhibitorCircleData item) {
        // A null item or holder ends binding with nothing set, so that row keeps whatever the
        // recycled views last showed.
        if (item == null) {
            return;
        }
        if (holder != null) {
            holder.bindData(holder, item);
        } else {
            return;
        }

        // 图片
        if (holder.getItemViewType() == 1) {
            // The URL list is split again inside the click handler, so the preview gets the item's
            // URLs as they are at tap time.
            List<String> images = item.splitImageUrls();
            final NineGridView nineGridView = holder.getView(R.id.rv_item_message_im_img);
            // A new grid adapter is built on every bind, replacing the one left by a recycled row.
            nineGridView.setAdapter(new ImageGridAdapter(context, images));
            nineGridView.setOnImageClickListener(new NineGridView.OnImageClickListener() {
                @Override
                public void onImageClick(int position, View view) {
                    // Drops a tap that ClickUtils reports as too soon after the previous one, so
                    // one burst of taps opens a single preview.
                    if (ClickUtils.isFastClick()) {
                        return;
                    }

                    // Screen rects are measured right before launch so the preview starts from
                    // where each thumbnail sits now; rects are listed in the grid's view order,
                    // matching position.
                    collectImageRects(nineGridView);
                    PhotoInfo photoInfo = PhotoInfo.create(item.splitImageUrls(), imageRects, position);
                    PicScanActivity.start(context, photoInfo);
                }
            });
        } else if (holder.getItemViewType() == 2) {
            AutoFrameLayout videoRoot = holder.getView(R.id.fl_video_root);
            final ImageView previewImage = holder.getView(R.id.fl_video_preview);

            // Loaded through the application context, so the request does not follow this row's
            // activity lifecycle.
            com.bumptech.glide.BitmapTypeRequest<String> requestBuilder = Glide.with(App.getInstance().getApplicationContext())
                    .load(item.getPreviewImageUrl())
                    .asBitmap();
            requestBuilder.placeholder(R.drawable.sy_zhttbanner_img);
            requestBuilder.centerCrop();
            // Requests the full-size bitmap so onResourceReady sees the real pixel size that
            // scaleDimensions scales down.
            requestBuilder.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            // The target is overridden so the view is resized to the image's scaled size before
            // the bitmap is set.
            requestBuilder.into(new BitmapImageViewTarget(previewImage) {
                @Override
                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                    // Nothing is changed for a null bitmap; the placeholder stays.
                    if (resource != null) {
                        // Assumes the preview view's layout params are AutoFrameLayout params;
                        // other params would throw a ClassCastException.
                        AutoFrameLayout.LayoutParams params = (AutoFrameLayout.LayoutParams) previewImage.getLayoutParams();
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        Pair<Integer, Integer> integerIntegerPair = scaleDimensions(width, height);
                        params.width = integerIntegerPair.first;
                        params.height = integerIntegerPair.second;
                        previewImage.setLayoutParams(params);
                        previewImage.setImageBitmap(resource);
                    }
                }
            });
            // The whole video frame is the tap target; it opens the player with the item's video
            // URL, with no fast-click or network check.
            videoRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoPlayerActivity.start(context, item.getVideoUrl());
                }
            });
        }
    }

    /**
     * 获取缩放后尺寸
     *
     * @param w 原始图宽
     * @param h 原始图高
     */
    private Pair<Integer, Integer> scaleDimensions(int w, int h) {
        // Fits the longer side within maxSize while keeping the aspect ratio; images already
        // within the limit keep their size.
        int resultWidth;
        int resultHeight;
        // A 360-unit width converted by AutoUtils to pixels for the current screen, so the limit
        // varies by device.
        final int maxSize = com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(360);
        float scale = 1.0f;
        // Example: with maxSize 540 and a 1080x720 image, scale is 540/1080 = 0.5 and the result
        // is 540x360; a 400x300 image stays 400x300 since 400 is under 540.
        if (Math.max(w, h) > maxSize) {
            scale = maxSize * 1.0f / Math.max(w, h);
        }
        // Casting truncates, so a result can be up to one pixel below the exact scaled value.
        resultWidth = (int) (w * scale);
        resultHeight = (int) (h * scale);
        return new Pair<>(resultWidth, resultHeight);
    }

    /**
     * Refills imageRects with one entry per grid image view, in the grid's order, so an index from
     * the click matches its rect.
     */
    private void collectImageRects(NineGridView nineGridView) {
        // Both lists are cleared first so rects from a previously tapped row do not carry over.
        imageRects.clear();
        imageViews.clear();
        imageViews.addAll(nineGridView.getImageViews());
        // The raw cast lets the View list be iterated as ImageViews; it relies on the grid
        // returning only ImageViews.
        for (ImageView view : (List<ImageView>) (List) imageViews) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // A view without a drawable yields null here, so the list can hold null entries at
            // those indexes.
            imageRects.add(getImageRect(view));
        }
    }

    /**
     * Computes where the drawn image sits on screen, not the whole view: the view's visible rect
     * shifted by the image matrix translation, sized by drawable bounds times matrix scale.
     */
    private Rect getImageRect(ImageView imageView) {
        // Returns null when there is no view or nothing drawn yet, such as before the image has
        // loaded.
        if (imageView == null || imageView.getDrawable() == null) {
            return null;
        }
        Drawable drawable = imageView.getDrawable();
        Rect rect = new Rect();
        // Starts from the part of the view visible in window coordinates; a partly scrolled-off
        // view gives a clipped rect.
        imageView.getGlobalVisibleRect(rect);
        Rect boundsRect = drawable.getBounds();
        // If the matrix is null, the array stays all zeros, giving no translation and, through the
        // zero checks below, a scale of 1.
        Matrix matrix = imageView.getImageMatrix();
        float[] matrixValues = new float[9];
        if (matrix != null) {
            matrix.getValues(matrixValues);
        }
        // Example: visible left 100, MTRANS_X 10, drawable width 200, MSCALE_X 0.5 gives left 110
        // and right 110 + 100 = 210.
        rect.left += (int) matrixValues[Matrix.MTRANS_X];
        rect.top += (int) matrixValues[Matrix.MTRANS_Y];
        // A zero scale factor is treated as 1 so the rect never collapses to zero width or height.
        rect.right = (int) (rect.left + boundsRect.width() * (matrixValues[Matrix.MSCALE_X] == 0.0f ? 1.0f : matrixValues[Matrix.MSCALE_X]));
        rect.bottom = (int) (rect.top + boundsRect.height() * (matrixValues[Matrix.MSCALE_Y] == 0.0f ? 1.0f : matrixValues[Matrix.MSCALE_Y]));
        return rect;
    }

    /**
     * Inner class, so it reads adapter fields such as userInfo, presenter, isAudience and the
     * expand strings directly.
     */
    public class BaseTextViewHolder extends BaseViewHolder {
        final ExhibitorsCircleAdapter adapter = ExhibitorsCircleAdapter.this;
        /**
         * Taken from the item view, so it may differ from the adapter's context passed to the
         * constructor.
         */
        protected Context context;

        TextView contentText;
        TextView nameText;
        ImageView headImage;
        ImageView vipLogo;
        private TextView typeText;
        private TextView likeCountText;

        TextView fullText;//展开全文
        View liveView;
        private AutoLinearLayout followLayout;
        private IconFontTextView followIcon;
        private TextView timeText;
        private EFCommentContentsRootLayout commentList;
        private AutoLinearLayout commentLayout;
        private TextView translateText;
        private TextView inviteText;
        private View dividerView;

        /**
         * Looks up all views once per holder; the lookups do not depend on the layout chosen for
         * the item type, so an id missing from that layout leaves its field null.
         */
        public BaseTextViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            liveView = itemView.findViewById(R.id.ll_live);
            fullText = itemView.findViewById(R.id.full_text);
            contentText = itemView.findViewById(R.id.tv_messagecontent);
            headImage = (ImageView) itemView.findViewById(R.id.img_person_head_text);
            vipLogo = itemView.findViewById(R.id.iv_business_exhibitor_vip_logo);
            typeText = itemView.findViewById(R.id.tv_messagetype);
            nameText = itemView.findViewById(R.id.tv_messagename);
            likeCountText = itemView.findViewById(R.id.tv_support_count_text);
            // These locals are looked up but not stored, so bindData cannot reach them.
            TextView likeText = itemView.findViewById(R.id.tv_like);
            timeText = itemView.findViewById(R.id.tv_messagetime);
            followIcon = itemView.findViewById(R.id.message_iv_item_exhibitors_follow);
            followLayout = itemView.findViewById(R.id.al_item_exhibitors_follow);
            commentList = itemView.findViewById(R.id.comment_list);
            IconFontTextView commentIcon = itemView.findViewById(R.id.iv_message_pl_icon);
            commentLayout = itemView.findViewById(R.id.al_message_pl_icon);
            TextView commentText = itemView.findViewById(R.id.tv_message_text);
            dividerView = itemView.findViewById(R.id.line_messagecontent_divider);
            translateText = itemView.findViewById(R.id.tv_messagecontent_translate);
            inviteText = itemView.findViewById(R.id.iv_item_exhibitors_invite);
        }

        /**
         * Called from convert for every row; each call replaces the click listeners on this
         * holder's views, so a recycled holder never keeps a handler bound to an old item.
         */
        public void bindData(final BaseTextViewHolder holder, final ExhibitorCircleData item) {

            // Avatar is cropped to a circle; the same placeholder shows while loading and on
            // error.
            Glide.with(App.getInstance().getApplicationContext())
                    .load(item.getHeadPortrait())
                    .transform(new GlideCircleTransform(context))
                    .placeholder(R.drawable.icon_user_circle_placeholder)
                    .centerCrop()
                    .error(R.drawable.icon_user_circle_placeholder)
                    .into(headImage);
            Glide.with(App.getInstance().getApplicationContext())
                    .load(item.getEmberUrl())
                    .centerCrop()
                    .into(vipLogo);

            //商圈的类型
            if (TextUtils.isEmpty(item.getBusinessType())) {
                // Hidden when the type is empty so no blank label takes space.
                holder.typeText.setVisibility(View.GONE);
            } else {
                holder.typeText.setVisibility(View.VISIBLE);
                holder.typeText.setText(item.getBusinessType());
            }

            if (!AppConfig.isLiveEnabled && item.isLiveState()) {
                holder.liveView.setVisibility(View.VISIBLE);
            } else {
                holder.liveView.setVisibility(View.GONE);
            }
            // The live listener is set only when there is a live id; a recycled row can keep the
            // previous item's listener otherwise.
            if (!TextUtils.isEmpty(item.getLiveId())) {
                holder.liveView.setOnClickListener(new LiveClickListener(this, item));
            }
            holder.nameText.setText(item.getCommercialName());

            //点赞的数量
            holder.likeCountText.setText(String.valueOf(item.getLikeTotal()));

            // The time row is hidden for an empty time string.
            if (!TextUtils.isEmpty(item.getAMECreateTime())) {
                holder.timeText.setText(item.getAMECreateTime());
                holder.timeText.setVisibility(View.VISIBLE);

            } else {
                holder.timeText.setVisibility(View.GONE);
            }
            // The invite button is hidden on the user's own posts, comparing the post's subject id
            // with the visitor or exhibitor id chosen by isAudience.
            if (userInfo != null && TextUtils.equals(isAudience ? userInfo.getVisitorId() : userInfo.getExhibitorId(),
                    item.getOperateSubjectId())) {
                holder.inviteText.setVisibility(View.GONE);
            } else {
                holder.inviteText.setVisibility(View.VISIBLE);
            }
            // Liked and not-liked states differ in both icon colour and icon glyph.
            holder.followIcon.setTextColor(Color.parseColor(item.isLiked() ? "#FF7875" : "#FFC069"));
            holder.followIcon.setText(item.isLiked() ? R.string.icon_exhibitor_follow : R.string.icon_exhibitor_circle_follow);

            // Chooses between the expand/collapse display and the translated display; see
            // bindContentWithTranslate.
            bindContentWithTranslate(item.getContent(), item.getTranslate(), holder.contentText, holder.translateText,
                    holder.fullText, holder.dividerView);

            // 评论
            List<ExhibitorCircleComment> comments = item.getData();
            // Listeners are set only when comments exist; an empty or null list just hides the
            // list.
            if (comments != null && !comments.isEmpty()) {
                commentList.setVisibility(View.VISIBLE);
                commentList.setComments(comments);
                // Tapping a comment opens a reply to that comment's author, unless the user must
                // register first, the comment has no data, the network is down, or the author is
                // the current user.
                commentList.setOnCommentItemClickListener(new EFCommentContentsRootLayout.OnCommentItemClickListener() {
                    @Override
                    public void onCommentItemClick(@NonNull EFCommentWidgetRootView view) {
                        // Returns when handleAudienceRegistration returns true, so nothing else
                        // happens on that tap.
                        if (UserCheckUtils.handleAudienceRegistration(context)) {
                            return;
                        }
                        ExhibitorCircleComment comment = view.getData();
                        if (comment == null) {
                            return;
                        }
                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            ToastUtils.show(context.getApplicationContext(), context.getString(R.string.toast_nouse));
                            return;
                        }
                        if (presenter != null) {
                            String commentSubjectId = comment.getCommentSubjectId();
                            // Retried here in case user info was not available when the adapter
                            // was built.
                            if (userInfo == null) {
                                userInfo = UserHelper.getInstance().getUserInfo();
                            }
                            // When user info is still null the self-check is skipped and the reply
                            // box opens.
                            if (userInfo != null) {
                                String currentSubjectId = isAudience ? userInfo.getVisitorId() : userInfo.getExhibitorId();
                                // Replying to your own comment is not allowed, so the tap does
                                // nothing.
                                if (TextUtils.equals(commentSubjectId, currentSubjectId)) {
                                    return;
                                }
                            }
                            // The visibility call comes before openEditBox, matching the order
                            // used for a reply to the post below.
                            presenter.onVisibilityChanged(true);
                            // Passes no item view but the tapped comment widget, unlike the post
                            // reply, which passes the item view and no widget.
                            presenter.openEditBox(null, holder.getAdapterPosition(), commentSubjectId, view);
                        }
                    }
                });
                // Receives the tapped text span along with the comment; the span is matched
                // against the commenter or receiver name to decide what to show.
                commentList.setOnCommentWidgetItemClickListener(new EFCommentContentsRootLayout.OnCommentWidgetItemClickListener() {
                    @Override
                    public void onCommentWidgetItemClick(@NonNull ExhibitorCircleComment comment, CharSequence content) {
                        if (comment == null) {
                            return;
                        }
                        // The null check runs before the registration check, so a null comment
                        // never triggers the registration handling.
                        if (UserCheckUtils.handleAudienceRegistration(context)) {
                            return;
                        }
                        String commentName = comment.getCommentName();
                        String commentSubjectId = comment.getCommentSubjectId();
                        String receiveCommentName = comment.getReceiveCommentName();
                        String receiveSubjectId = comment.getReceiveCommentSubjectId();
                        if (userInfo == null) {
                            userInfo = UserHelper.getInstance().getUserInfo();
                        }

                        // Example: content equals the commenter's name and the commenter is
                        // someone else, so the name is shown as a toast; if it is the current
                        // user, the code goes on to the receiver check.
                        if (TextUtils.equals(commentName, content)) {
                            // With no user info the id is null, so any non-null commenter id
                            // counts as someone else.
                            String subjectId = userInfo == null ? null : (isAudience ? userInfo.getVisitorId() : userInfo.getExhibitorId());
                            if (!TextUtils.equals(commentSubjectId, subjectId)) {
                                ToastUtils.show(context.getApplicationContext(), commentName);
                                return;
                            }
                        }
                        // Same rule for the name of the person being replied to.
                        if (TextUtils.equals(receiveCommentName, content)) {
                            String subjectId = userInfo == null ? null : (isAudience ? userInfo.getVisitorId() : userInfo.getExhibitorId());
                            if (!TextUtils.equals(receiveSubjectId, subjectId)) {
                                ToastUtils.show(context.getApplicationContext(), receiveCommentName);
                                return;
                            }
                        }
                    }
                });
            } else {
                // Hiding is the whole empty-list case; listeners from an earlier item may remain
                // on the list.
                commentList.setVisibility(View.GONE);
            }
            // Set for every row, with or without comments; returning true consumes the long press.
            commentList.setOnCommentItemLongClickListener(new EFCommentContentsRootLayout.OnCommentItemLongClickListener() {

                @Override
                public boolean onCommentItemLongClick(@NonNull EFCommentWidgetRootView view) {
                    // The position is read when the press happens, so it reflects the row's
                    // current place in the adapter.
                    showTranslatePopup(view, view.getCommentData(), holder.getAdapterPosition());
                    return true;
                }
            });
            // Replies to the post itself, passing the post's district id as the target.
            holder.commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checks run in order: fast click, registration, network; the first to
                    // fail ends the handler before any statistics are recorded.
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    if (UserCheckUtils.handleAudienceRegistration(context)) {
                        return;
                    }
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        ToastUtils.show(context.getApplicationContext(), context.getString(R.string.toast_nouse));
                        return;
                    }
                    // The click is recorded only after all checks pass, and before the presenter
                    // null check.
                    StatisticsHelper.tradeCycleReplyClick(context);
                    if (presenter != null) {
                        presenter.onVisibilityChanged(true);
                        presenter.openEditBox(holder.itemView, holder.getAdapterPosition(), item.getCommercialDistrictId(), null);
                    }
                }
            });
            // The like button; the presenter gets the holder so it can update this row after the
            // praise request.
            holder.followLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }

                    if (UserCheckUtils.handleAudienceRegistration(context)) {
                        return;
                    }

                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        String toastMsg = context.getResources().getString(R.string.toast_nouse);
                        ToastUtils.show(context.getApplicationContext(), toastMsg);
                        return;
                    }
                    // As with reply, the statistic is sent only once all checks pass.
                    StatisticsHelper.tradeCycleLikeClick(context);
                    if (presenter != null) {
                        presenter.praise(item.getCommercialDistrictId(), holder.getAdapterPosition(), holder);
                    }
                }
            });
            // The head image gets an ItemChildClickListener built with this holder.
            holder.headImage.setOnClickListener(new ItemChildClickListener(this, holder));
            holder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long press on the post body shows the translate popup for the original,
                    // untranslated content.
                    showTranslatePopup(holder.contentText, item.getContent(), holder.getAdapterPosition());
                    // Returning false leaves the long press unconsumed, unlike the comment
                    // long-press handler, which returns true.
                    return false;
                }
            });
            // The invite button background comes from ThemeUtils using the application instance.
            holder.inviteText.setBackground(ThemeUtils.getBackgroundDrawable(App.getInstance()));
            holder.inviteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Repeats the own-post check from binding, so a tap on an own post does
                    // nothing even if the button is visible.
                    if (userInfo != null) {
                        String subjectId = isAudience ? userInfo.getVisitorId() : userInfo.getExhibitorId();
                        if (TextUtils.equals(item.getOperateSubjectId(), subjectId)) {
                            return;
                        }
                    }
                    // Audience users go to the invitation editor with the post's subject id and
                    // name; others get the invite tip with the post's user account id and the same
                    // subject data.
                    if (isAudience) {
                        StatisticsHelper.tradeCycleInviteClick(context);
                        InvitationIntentExtra inviteExtra = new InvitationIntentExtra(item.getOperateSubjectId(),
                                item.getCommercialName(), "", "", "");
                        InvitationEditActivity.start(context, inviteExtra);
                    } else {
                        InviteBean inviteBean = new InviteBean(item.getOperateSubjectId(), item.getCommercialName(), "", "", "");
                        IntentUtils.showInviteTip(context, item.getUserAccountId(), inviteBean);
                    }
                }
            });
        }

        /**
         * Shows a truncated body with a "show more" toggle when TextLimitUtils reports the content
         * as too long; short content is shown whole with the toggle hidden.
         */
        private void bindExpandableText(final String content, final TextView contentText, final TextView fullText) {
            if (TextLimitUtils.isTextTooLong(content)) {
                fullText.setText(showMoreText);
                fullText.setVisibility(View.VISIBLE);
                TextLimitUtils.setTruncatedText(contentText, content);
            } else {
                fullText.setVisibility(View.GONE);
                contentText.setText(content);
            }
            // The listener is attached even when the toggle is hidden, but it can only fire while
            // the toggle is visible.
            fullText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle keeps no separate flag; its displayed text is the state, so a
                    // label equal to showMoreText means the text is currently collapsed.
                    String state = fullText.getText().toString();
                    // Example: label reads showMoreText, so the tap expands to the full content
                    // and relabels to showLessText; the next tap truncates again.
                    if (showMoreText.equals(state)) {
                        fullText.setText(showLessText);
                        contentText.setText(content);
                    } else {
                        fullText.setText(showMoreText);
                        TextLimitUtils.setTruncatedText(contentText, content);
                    }
                }
            });
        }

        /**
         * With a translation present, the body is shown in full without the expand toggle, plus
         * the translation and a divider; without one, the expandable body is shown and both are
         * hidden.
         */
        private void bindContentWithTranslate(String content, String translate, TextView contentText,
                                              TextView translateText, TextView fullText, View dividerView) {
            if (TextUtils.isEmpty(translate)) {
                bindExpandableText(content, contentText, fullText);
                translateText.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
            } else {
                // The toggle is hidden because the full content is set directly in this branch.
                fullText.setVisibility(View.GONE);
                contentText.setText(content);
                translateText.setText(translate);
                translateText.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 弹出翻译提示框。
     */
    private void showTranslatePopup(View view, String content, int position) {
        LogUtils.d("\u8981\u7ffb\u8bd1\u7684\u5185\u5bb9:  " + content);
        // Positions the shared popup over the pressed view before the click listener and adapter
        // are set.
        showPopupAt(view);
        // The listener carries the content and position, so each time the popup opens it acts on
        // the currently pressed item.
        popupWindow.setOnItemClickListener(new TranslateItemClickListener(this, content, view, position));
        // A fresh single-item list is built on every show.
        popupWindow.setAdapter(new TranslateListAdapter(buildTranslateItems()));
        popupWindow.show();
        if (popupWindow != null && popupWindow.getListView() != null) {
            popupWindow.getListView().setBackground(null);
        }
    }

    /**
     * 从目标视图的指定位置弹出。
     *
     * @param targetView 目标视图
     */
    private void showPopupAt(View targetView) {
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Centres the 80 dp popup on the view: half the view width minus 40 dp, for example a 300
        // px view at 40 dp = 120 px gives an offset of 30 px.
        int x = targetView.getWidth() / 2 - ClickUtils.dp2px(context, 40.0F);
        // Width, gravity and background are set only once, when the popup is first created.
        if (popupWindow == null) {
            popupWindow = new ListPopupWindow(context);
            popupWindow.setDropDownGravity(Gravity.CENTER_VERTICAL);
            // 80 dp wide, matching the 40 dp half-width used in the horizontal offset.
            popupWindow.setWidth(ClickUtils.dp2px(context, 80.0F));
            popupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable((Drawable) null);
            popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_pop_translate_one));
        }
        popupWindow.setHorizontalOffset(x);
        // A negative offset places the popup above the anchor: the view's full height plus 50 dp
        // higher than the default drop-down position.
        popupWindow.setVerticalOffset(-targetView.getHeight() - ClickUtils.dp2px(context, 50.0F));
        // Anchor and offsets are refreshed on every call, since one popup serves every row.
        popupWindow.setAnchorView(targetView);
    }

    /**
     * 构造翻译列表
     */
    private List<TranslateListAdapter.TranslateItem> buildTranslateItems() {
        // Builds a one-entry list whose only text is the translate label loaded in the
        // constructor.
        List<TranslateListAdapter.TranslateItem> data = new ArrayList<>();
        TranslateListAdapter.TranslateItem item02 = new TranslateListAdapter.TranslateItem();
        // Uses the adapter's translateText string, not the holder's TextView of the same name.
        item02.content = translateText;
        data.add(item02);
        return data;
    }
}
