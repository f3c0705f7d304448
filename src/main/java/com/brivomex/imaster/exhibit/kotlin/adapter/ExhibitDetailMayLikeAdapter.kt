/*
 * Fills one grid cell per ProductDetailResponse with a live badge, product fields, a cover marker,
 * a collection glyph, an invite button and the product image. Clicks on tv_item_im, ll_collection
 * and, only for uninvited products, iv_item_invite are registered through BaseQuickAdapter, so the
 * owner receives them through the adapter's child click callback. Which image is loaded depends on
 * scope and inPool: products limited to invited viewers show exhibit_can_not_see_default_icon to
 * anyone outside the pool.
 */
package com.brivomex.imaster.exhibit.kotlin.adapter

import androidx.core.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivomex.imaster.baselib.utils.ThemeUtils
import com.brivomex.imaster.exhibit.base.App
import com.brivomex.imaster.exhibit.model.response.ProductDetailResponse
import com.brivomex.imaster.exhibit.utils.AppConfig
import com.brivomex.imaster.exhibit.widget.edittext.utils.Utils
import com.brivomex.imaster.jingdong.R

class ExhibitDetailMayLikeAdapter internal constructor(data: List<ProductDetailResponse>) : BaseQuickAdapter<ProductDetailResponse, BaseViewHolder>(R.layout.list_item_main_exhibit_grid, data) {

    /**
     * response?.liveState!! throws a NullPointerException if the item or its liveState is null.
     * Once that passes, response is smart-cast to non-null, which is why later lines read it
     * without ?.
     */
    override fun convert(helper: BaseViewHolder, response: ProductDetailResponse?) {
        //增加 直播
        if (response?.liveState!! && !AppConfig.hideLive) {
            // The live badge shows only when the product is live and AppConfig.hideLive is false.
            helper.setVisible(R.id.ll_live, true)
        } else {
            helper.setVisible(R.id.ll_live, false)
        }
        val imageView = helper.getView<ImageView>(R.id.iv_main_exhibit_item_logo)
        helper.setText(R.id.tv_main_exhibit_item_name, response.productName)
                ?.setText(R.id.tv_exhibit_item_pv, Utils.formatNumber(response.pageView))
                ?.setText(R.id.tv_main_exhibit_item_company, response.exhibitorName)?.setText(R.id.tv_exhibition_hall, response.exhibitionFloor)?.setText(R.id.tv_exhibitor_bth, response.exhibitionBoothNumber)
                ?.addOnClickListener(R.id.tv_item_im)
                ?.addOnClickListener(R.id.ll_collection)

        //缩略图
        //缩略图
        if (TextUtils.isEmpty(response.previewImageUrl)) {
            (helper.getView<View>(R.id.iv_cover) as ImageView).visibility = View.GONE
        } else {
            (helper.getView<View>(R.id.iv_cover) as ImageView).visibility = View.VISIBLE
        }
        // The image source is iconUrl, trimmed below to its first entry when it holds a list.
        var iconUrl = response.iconUrl
        if (iconUrl != null && iconUrl.contains(",")) {
            // For "a.jpg,b.jpg" the split gives [a.jpg, b.jpg] and a.jpg is loaded. A URL without
            // a comma is used whole.
            iconUrl = iconUrl.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        }

        //是否收藏
        val iftvCollection = helper.getView<TextView>(R.id.iftv_collection)
        // A collected product gets the filled glyph in the theme color. Otherwise it gets the
        // outline glyph in color6E7580.
        if (response.isCollect) {
            iftvCollection.text = helper.itemView.context.getString(R.string.icon_mine_collection)
            iftvCollection.setTextColor(ThemeUtils.getThemeColor())
        } else {
            iftvCollection.text = helper.itemView.context.getString(R.string.icon_mine_collection_normal)
            iftvCollection.setTextColor(ContextCompat.getColor(helper.itemView.context, R.color.color6E7580))
        }
        // An invited product gets the colorInvaild background and no click registration on
        // iv_item_invite, so only uninvited products report invite clicks.
        if (response.isInvite) {
            helper.getView<View>(R.id.iv_item_invite).background = ThemeUtils.getColorDrawable(App.getInstance(), ContextCompat.getColor(App.getInstance(), R.color.colorInvaild))
        } else {
            helper.getView<View>(R.id.iv_item_invite).background = ThemeUtils.getThemeDrawable(App.getInstance())
            helper.addOnClickListener(R.id.iv_item_invite)
        }
        //scope is nill
        //scope is nill
        if (response.scope == null) {
            // With a null scope the icon loads normally, and zsxq_mrzp_img is shown while loading
            // and on failure.
            Glide.with(mContext).load(iconUrl)
                    .placeholder(R.drawable.zsxq_mrzp_img)
                    .error(R.drawable.zsxq_mrzp_img)
                    .into(imageView)
            //scope = 1 仅限授权观众即受邀观众可查看
            //scope = 1 仅限授权观众即受邀观众可查看
        } else if (response.scope == 1) {
            //inPool = true
            if (response.inPool) {
                // Scope 1 with inPool true loads the real icon. The can-not-see image appears only
                // while loading or on error.
                Glide.with(mContext).load(iconUrl)
                        .placeholder(R.drawable.exhibit_can_not_see_default_icon)
                        .error(R.drawable.exhibit_can_not_see_default_icon)
                        .into(imageView)
            } else {
                // Scope 1 outside the pool never requests iconUrl. The can-not-see drawable itself
                // becomes the image.
                Glide.with(mContext).load(R.drawable.exhibit_can_not_see_default_icon)
                        .placeholder(R.drawable.exhibit_can_not_see_default_icon)
                        .error(R.drawable.exhibit_can_not_see_default_icon)
                        .into(imageView)
            }
        } else {
            // Any other scope, for example 2, is treated like a null scope.
            Glide.with(mContext).load(iconUrl)
                    .placeholder(R.drawable.zsxq_mrzp_img)
                    .error(R.drawable.zsxq_mrzp_img)
                    .into(imageView)
        }
    }

}
