/*
 * Looks up the views of a video header row by id and stores them in a
 * BusinessCircleDetailAdapter.HeaderVideoViewHolder, then nulls them again on unbind. The
 * constructor does every lookup at once against the row's root view. The kept holder is the only
 * state, and unbind both reads and clears it, so each instance goes from bound to cleared exactly
 * once. As a ButterKnife Unbinder, it is kept by its creator, which calls unbind when the row's
 * views should be released.
 */
package com.brivomex.imaster.exhibit.mine.managebusinesscircle.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.exhibit.mine.managebusinesscircle.weight.PraiseGridView;
import com.brivomex.imaster.exhibit.widget.IconFontTextView;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class BusinessCircleDetailAdapter$HeaderVideoViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder filled by the constructor, and null after unbind, which is how a repeated unbind is
     * caught.
     */
    private BusinessCircleDetailAdapter.HeaderVideoViewHolder target;

    /**
     * Main thread only. findRequiredViewAsType throws if an id is missing under view or resolves
     * to a view of another class, and the quoted field name is used only in that message. So
     * dropping or retyping any of these twelve ids in the layout fails here, when the holder is
     * built.
     */
    @UiThread
    public BusinessCircleDetailAdapter$HeaderVideoViewHolder_ViewBinding(BusinessCircleDetailAdapter.HeaderVideoViewHolder headerVideoViewHolder, View view) {
        this.target = headerVideoViewHolder;
        headerVideoViewHolder.ivCompanyAvatar = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_company_avatar, "field 'ivCompanyAvatar'", ImageView.class);
        headerVideoViewHolder.tvDetailContent = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_detail_content, "field 'tvDetailContent'", TextView.class);
        // Unlike the plain header holder, this one binds a preview image and a frame layout for
        // the video, and reads its time text from a video-specific id.
        headerVideoViewHolder.mVideoPreviewImage = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_business_detail_preview_image, "field 'mVideoPreviewImage'", ImageView.class);
        headerVideoViewHolder.mVideoLayout = (AutoFrameLayout) Utils.findRequiredViewAsType(view, R.id.layout_video_business_detail, "field 'mVideoLayout'", AutoFrameLayout.class);
        headerVideoViewHolder.tvBusinessDetailTime = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_business_detail_video_time, "field 'tvBusinessDetailTime'", TextView.class);
        headerVideoViewHolder.tvDetailDelete = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_detail_delete, "field 'tvDetailDelete'", TextView.class);
        headerVideoViewHolder.mPraise = (PraiseGridView) Utils.findRequiredViewAsType(view, R.id.praise_grid_view, "field 'mPraise'", PraiseGridView.class);
        headerVideoViewHolder.mPraiseCount = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_text_praise_count, "field 'mPraiseCount'", TextView.class);
        headerVideoViewHolder.mMessageIcon = (IconFontTextView) Utils.findRequiredViewAsType(view, R.id.iv_message_icon, "field 'mMessageIcon'", IconFontTextView.class);
        headerVideoViewHolder.mPraiseIcon = (IconFontTextView) Utils.findRequiredViewAsType(view, R.id.iv_praise_icon, "field 'mPraiseIcon'", IconFontTextView.class);
        headerVideoViewHolder.alMessageIcon = (AutoLinearLayout) Utils.findRequiredViewAsType(view, R.id.al_message_icon, "field 'alMessageIcon'", AutoLinearLayout.class);
        headerVideoViewHolder.alPraiseIcon = (AutoLinearLayout) Utils.findRequiredViewAsType(view, R.id.al_praise_icon, "field 'alPraiseIcon'", AutoLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessCircleDetailAdapter.HeaderVideoViewHolder headerVideoViewHolder = this.target;
        // A second unbind finds target null and throws rather than doing nothing.
        if (headerVideoViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        headerVideoViewHolder.ivCompanyAvatar = null;
        headerVideoViewHolder.tvDetailContent = null;
        headerVideoViewHolder.mVideoPreviewImage = null;
        headerVideoViewHolder.mVideoLayout = null;
        headerVideoViewHolder.tvBusinessDetailTime = null;
        headerVideoViewHolder.tvDetailDelete = null;
        headerVideoViewHolder.mPraise = null;
        headerVideoViewHolder.mPraiseCount = null;
        headerVideoViewHolder.mMessageIcon = null;
        headerVideoViewHolder.mPraiseIcon = null;
        headerVideoViewHolder.alMessageIcon = null;
        headerVideoViewHolder.alPraiseIcon = null;
    }
}
