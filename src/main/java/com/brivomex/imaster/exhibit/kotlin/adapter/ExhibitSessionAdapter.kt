/*
 * Reuses ExhibitLinearV2Adapter's binding for HomeRecommendExhibit rows in the collection layout,
 * then hides the page-view and bottom rows. It also adds a live badge that opens the exhibit's
 * live room when tapped.
 */
package com.brivomex.imaster.exhibit.kotlin.adapter

import android.view.View
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.brivomex.imaster.exhibit.email.AppConfigManager
import com.brivomex.imaster.exhibit.exhibit.adapter.ExhibitLinearV2Adapter
import com.brivomex.imaster.exhibit.model.response.HomeRecommendExhibit
import com.brivomex.imaster.exhibit.utils.AppConfig
import com.brivomex.imaster.jingdong.R

/**
 * 用户在观众服务我的展商收藏
 *
 */

class ExhibitSessionAdapter(data: List<HomeRecommendExhibit>?) : ExhibitLinearV2Adapter(R.layout.list_item_main_exhibit_collection, data) {
    override fun convert(helper: BaseViewHolder, exhibit: HomeRecommendExhibit?) {
        // The parent binds first, so the hiding and badge steps below override whatever it set on
        // these views.
        super.convert(helper, exhibit)
        (helper.getView<View>(R.id.rl_item_pv) as RelativeLayout).visibility = View.GONE
        (helper.getView<View>(R.id.rl_bottom) as RelativeLayout).visibility = View.GONE
        helper.setVisible(R.id.rl_bottom, false)

        if (!AppConfig.hideLive) {
            // exhibit!! throws if the item is null.
            if (exhibit!!.isLiveState) {
                helper.setVisible(R.id.ll_live, true)
            } else {
                helper.setVisible(R.id.ll_live, false)
            }
        } else {
            helper.setVisible(R.id.ll_live, false)
        }

        // liveId is stored as the view tag so the listener reads the current row's value at click
        // time.
        helper.getView<View>(R.id.ll_live).setTag(exhibit!!.liveId)
        helper.getView<View>(R.id.ll_live).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    // A tag of "1024" gives liveId 1024. A tag that is not a numeric String fails
                    // in the cast or the parse and lands in the catch, so the tap only prints a
                    // stack trace.
                    val liveId = Integer.valueOf(v.getTag() as String)
                    AppConfigManager.openLiveRoom(mContext, liveId, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }



}
