/*
 * Binds the views of an image header row into a BusinessCircleDetailAdapter.HeaderViewHolder by id
 * and clears them on unbind. It follows the same steps as the video header binding. Where that one
 * binds a preview image and a video frame, this one binds a NineGridView for the photos and a
 * tvLike text, and takes its time text from tv_business_detail_time. The holder reference is the
 * only state: the constructor sets it and unbind clears it.
 */
package com.brivomex.imaster.exhibit.mine.managebusinesscircle.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.exhibit.mine.managebusinesscircle.weight.NineGridView;
import com.brivomex.imaster.exhibit.mine.managebusinesscircle.weight.PraiseGridView;
import com.brivomex.imaster.exhibit.widget.IconFontTextView;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;

public class BusinessCircleDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and a null here means the bindings are spent.
     */
    private BusinessCircleDetailAdapter.HeaderViewHolder target;

    /**
     * Main thread only. Every lookup is required: if any of the twelve ids is missing from view,
     * or points at a view of another class, the constructor throws with the quoted field name in
     * the message. So the layout must carry all twelve ids with these types.
     */
    @UiThread
    public BusinessCircleDetailAdapter$HeaderViewHolder_ViewBinding(BusinessCircleDetailAdapter.HeaderViewHolder headerViewHolder, View view) {
        this.target = headerViewHolder;
        headerViewHolder.ivCompanyAvatar = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_company_avatar, "field 'ivCompanyAvatar'", ImageView.class);
        headerViewHolder.tvDetailContent = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_detail_content, "field 'tvDetailContent'", TextView.class);
        headerViewHolder.nineGridBusinessDetail = (NineGridView) Utils.findRequiredViewAsType(view, R.id.nine_grid_business_detail, "field 'nineGridBusinessDetail'", NineGridView.class);
        headerViewHolder.tvBusinessDetailTime = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_business_detail_time, "field 'tvBusinessDetailTime'", TextView.class);
        headerViewHolder.tvDetailDelete = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_detail_delete, "field 'tvDetailDelete'", TextView.class);
        headerViewHolder.mPraise = (PraiseGridView) Utils.findRequiredViewAsType(view, R.id.praise_grid_view, "field 'mPraise'", PraiseGridView.class);
        headerViewHolder.mPraiseCount = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_text_praise_count, "field 'mPraiseCount'", TextView.class);
        headerViewHolder.mMessageIcon = (IconFontTextView) Utils.findRequiredViewAsType(view, R.id.iv_message_icon, "field 'mMessageIcon'", IconFontTextView.class);
        headerViewHolder.mPraiseIcon = (IconFontTextView) Utils.findRequiredViewAsType(view, R.id.iv_praise_icon, "field 'mPraiseIcon'", IconFontTextView.class);
        headerViewHolder.tvLike = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_like, "field 'tvLike'", TextView.class);
        headerViewHolder.alMessageIcon = (AutoLinearLayout) Utils.findRequiredViewAsType(view, R.id.al_message_icon, "field 'alMessageIcon'", AutoLinearLayout.class);
        headerViewHolder.alPraiseIcon = (AutoLinearLayout) Utils.findRequiredViewAsType(view, R.id.al_praise_icon, "field 'alPraiseIcon'", AutoLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessCircleDetailAdapter.HeaderViewHolder headerViewHolder = this.target;
        if (headerViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so any later unbind hits the check above. The view fields are then nulled
        // so the holder stops holding the row's views.
        this.target = null;
        headerViewHolder.ivCompanyAvatar = null;
        headerViewHolder.tvDetailContent = null;
        headerViewHolder.nineGridBusinessDetail = null;
        headerViewHolder.tvBusinessDetailTime = null;
        headerViewHolder.tvDetailDelete = null;
        headerViewHolder.mPraise = null;
        headerViewHolder.mPraiseCount = null;
        headerViewHolder.mMessageIcon = null;
        headerViewHolder.mPraiseIcon = null;
        headerViewHolder.tvLike = null;
        headerViewHolder.alMessageIcon = null;
        headerViewHolder.alPraiseIcon = null;
    }
}
