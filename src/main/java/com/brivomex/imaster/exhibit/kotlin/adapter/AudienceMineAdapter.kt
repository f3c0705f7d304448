/*
 * Binds each AudienceListData row into the list_item_mine_audience layout, loading headPortrait as
 * a round avatar and writing psjName, psjComName and psjRank into the three text views.
 */
package com.brivomex.imaster.exhibit.kotlin.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivomex.imaster.exhibit.base.App
import com.brivomex.imaster.exhibit.model.response.AudienceListData
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform
import com.brivomex.imaster.jingdong.R

/**
 * 我的观众
 *
 */

class AudienceMineAdapter(data: List<AudienceListData>) : BaseQuickAdapter<AudienceListData, BaseViewHolder>(R.layout.list_item_mine_audience, data) {
    override fun convert(helper: BaseViewHolder, data: AudienceListData?) {
        val imageView = helper.getView<ImageView>(R.id.iv_friend_audience_item_logo)
        // The circle placeholder serves both while loading and on error, so a null data or
        // headPortrait still ends on the placeholder avatar; centerCrop runs first, then
        // GlideCircleTransform cuts the result into a circle.
        Glide.with(mContext).load(data?.headPortrait)
                .placeholder(R.drawable.icon_user_circle_placeholder)
                .centerCrop()
                .error(R.drawable.icon_user_circle_placeholder)
                .transform(GlideCircleTransform(App.getInstance().applicationContext))
                .into(imageView)
        // Each setText returns the holder, so the calls chain; a null data gives null text and
        // leaves each view empty.
        helper.setText(R.id.tv_friend_audience_item_name, data?.psjName)
                ?.setText(R.id.tv_friend_audience_item_corp, data?.psjComName)
                ?.setText(R.id.tv_friend_audience_item_title, data?.psjRank)

        val tSession = helper.getView<View>(R.id.tv_session)
        val sessionSwipeItem = helper.itemView
    }
}
