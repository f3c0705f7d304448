/*
 * Binds ExhibitorListData rows for the list_item_mine_exhibitor layout. Each row gets a name, a
 * position line built from pavilion and booth codes, a round logo, an optional emberUrl badge, and
 * a live badge that opens the live room on tap. A spacer view is shown only under the last row.
 */
package com.brivomex.imaster.exhibit.kotlin.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivomex.imaster.exhibit.base.App
import com.brivomex.imaster.exhibit.email.AppConfigManager
import com.brivomex.imaster.exhibit.model.response.ExhibitorListData
import com.brivomex.imaster.exhibit.utils.AppConfig
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform
import com.brivomex.imaster.jingdong.R

/**
 * 我的展商收藏 、 约见列表
 *
 */

class ExhibitorMineAdapter(data: List<ExhibitorListData>?)
    : BaseQuickAdapter<ExhibitorListData, BaseViewHolder>(R.layout.list_item_mine_exhibitor, data) {

    /**
     * Read with !! in convert. It is only assigned false here or through setShowVip, so it is
     * never null.
     */
    private var showVip: Boolean? = false
    /**
     * Built once in init and reused for every logo load instead of being created per row.
     */
    private var circleTransform: GlideCircleTransform

    init {
        App.getInstance()?.resources?.getString(R.string.exhibitor_item_position)
        AppConfigManager.isImEnabled()
        AppConfigManager.isInvitationManage()
        circleTransform = GlideCircleTransform(App.getInstance().applicationContext)
    }

    /**
     * Rows read this flag only when they bind, so call this before binding or refresh the list
     * afterwards.
     */
    fun setShowVip(showVip: Boolean) {
        this.showVip = showVip
    }

    override fun convert(helper: BaseViewHolder, data: ExhibitorListData?) {
        val view = helper.getView<View>(R.id.tv_item_bottom_space)
        // With 5 items only position 4 matches, so only the last row shows tv_item_bottom_space.
        if (helper.adapterPosition == getData().size - 1) {
            view?.visibility = View.VISIBLE
        } else {
            view?.visibility = View.GONE
        }

        val imgLogo = data?.atrLogo
        val name = data?.atrName
        val emberUrl = data?.emberUrl

        val banthCode = data?.bthCode
        helper.setText(R.id.tv_zsname_vip, name)
                ?.setText(R.id.tv_zhanweihao_vip, buildPositionText(data?.pavilionCode, banthCode))
        Glide.with(mContext).load(imgLogo)
                .placeholder(R.drawable.icon_user_circle_placeholder)
                .centerCrop()
                .error(R.drawable.icon_user_circle_placeholder)
                .transform(circleTransform)
                .into(helper.getView<View>(R.id.img_logo_vip) as ImageView)
        // The emberUrl badge loads only after setShowVip(true), and it has no placeholder or error
        // image.
        if (showVip!!) {
            Glide.with(mContext).load(emberUrl)
                    .centerCrop()
                    .into(helper.getView<View>(R.id.iv_vip) as ImageView)
        }
        if (!AppConfig.hideLive) {
            // data!! throws if the item is null.
            if (data!!.isLiveState) {
                helper.setVisible(R.id.ll_live, true)
            } else {
                helper.setVisible(R.id.ll_live, false)
            }
        } else {
            helper.setVisible(R.id.ll_live, false)
        }
        // Same tag-and-parse scheme as the session adapter. A tag that is not a numeric String
        // makes the tap only print a stack trace.
        helper.getView<View>(R.id.ll_live).setTag(data!!.liveId)
        helper.getView<View>(R.id.ll_live).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    val liveId = Integer.valueOf(v.getTag() as String)
                    AppConfigManager.openLiveRoom(mContext, liveId, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * ("A1", "B02") gives "A1 B02". (null or "", "B02") gives "B02". ("A1", null) keeps "A1". With
     * both codes empty the result is "", never null.
     */
    private fun buildPositionText(pavilionCode: String?, bthCode: String?): String? {
        var positionCode = pavilionCode
        if (!TextUtils.isEmpty(pavilionCode) && !TextUtils.isEmpty(bthCode)) {
            positionCode = "$pavilionCode $bthCode"
        } else if (TextUtils.isEmpty(pavilionCode)) {
            positionCode = if (!TextUtils.isEmpty(bthCode)) bthCode else ""
        }
        return positionCode
    }

}
