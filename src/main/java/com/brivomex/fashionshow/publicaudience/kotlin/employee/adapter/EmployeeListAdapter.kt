/*
 * Binds each employee entry to a list_item_employee row, filling in the name and post text, an
 * indicator tinted with the theme color that can be hidden, and a circular avatar loaded by Glide.
 * The hide flag, the color and the circle transform are held once per adapter and applied on every
 * convert call.
 */
package com.brivomex.fashionshow.publicaudience.kotlin.employee.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivomex.imaster.baselib.utils.ThemeUtils
import com.brivomex.imaster.exhibit.base.App
import com.brivomex.imaster.exhibit.model.response.ReceptionDetailData
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform
import com.brivomex.imaster.jingdong.R

/**
 *<p>类别描述：</p>
 * 员工列表的适配器
 */
class EmployeeListAdapter(data: List<ReceptionDetailData.ListBean>?)
    : BaseQuickAdapter<ReceptionDetailData.ListBean, BaseViewHolder>(R.layout.list_item_employee, data) {

    private var indicatorHidden: Boolean = false
    private var indicatorColor: Int? = ThemeUtils.getThemeColor()
    private var circleTransform: GlideCircleTransform? = GlideCircleTransform(App.getApp().applicationContext)

    /**
     * Affects only rows bound after the call, because this setter does not notify the adapter to
     * rebind rows already shown.
     */
    fun setIndicatorHidden(indicatorHidden: Boolean) {
        this.indicatorHidden = indicatorHidden
    }


    override fun convert(helper: BaseViewHolder, bean: ReceptionDetailData.ListBean?) {
        bean?.apply {
            // A missing name or post is shown as an empty string, so a recycled row does not keep
            // the previous employee's text.
            helper.setText(R.id.tv_item_employee_name, name ?: "")
            helper.setText(R.id.tv_item_employee_title, post ?: "")
            indicatorColor?.let { helper.getView<TextView>(R.id.tv_item_employee_indicator).setTextColor(it) }
            if (indicatorHidden) {
                helper.getView<TextView>(R.id.tv_item_employee_indicator).visibility = View.GONE
            }

            //加载头像
            val requestBuilder = Glide.with(mContext)
                    .load(headImage)
            // The same placeholder drawable is shown while the avatar loads and when the load
            // fails.
            requestBuilder.placeholder(R.drawable.icon_user_circle_placeholder)
            requestBuilder.centerCrop()
            requestBuilder.error(R.drawable.icon_user_circle_placeholder)
            requestBuilder.bitmapTransform(circleTransform)
            requestBuilder.into(helper.getView<ImageView>(R.id.iv_item_employee_logo))
        }
    }
}
