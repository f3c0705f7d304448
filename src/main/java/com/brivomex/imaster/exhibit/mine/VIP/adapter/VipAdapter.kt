/*
 * Feeds a RecyclerView from one mixed list of beans, showing each one as a top card, a content
 * list or a bottom category row. getItemViewType maps the item's class to one of three type
 * constants. onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * hands the raw item and the current listener to that holder's bind. The holder created for the
 * category type is kept so that getCategoryRecyclerView can expose its nested ChildRecyclerView.
 */
package com.brivomex.imaster.exhibit.mine.VIP.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivomex.imaster.exhibit.mine.VIP.bean.VipBottomBean
import com.brivomex.imaster.exhibit.mine.VIP.bean.VipContentBean
import com.brivomex.imaster.exhibit.mine.VIP.bean.VipHeadBean
import com.brivomex.imaster.exhibit.mine.VIP.view.ChildRecyclerView
import com.brivomex.imaster.exhibit.member.vip.listener.VipActionListener
import com.brivomex.imaster.exhibit.member.vip.holder.CategoryViewHolder
import com.brivomex.imaster.exhibit.member.vip.holder.ContentListViewHolder
import com.brivomex.imaster.exhibit.member.vip.holder.TopCardViewHolder
import com.brivomex.imaster.jingdong.R

class VipAdapter(private val dataSet: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Starts as a do-nothing listener, so holders are given a non-null listener even if
     * setListener is never called.
     */
    private var listener: VipActionListener = NoOpVipListener()

    /**
     * Holds the most recently created category holder and stays null until a VipBottomBean row has
     * been created.
     */
    private var categoryViewHolder : CategoryViewHolder? = null

    fun setListener(listener: VipActionListener) {
        // Only bind calls made after this pass the new listener. Rows that are already bound are
        // not rebound here.
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun getItemViewType(position: Int): Int {

        // An item that is none of the three bean types is treated as a top card, so
        // TopCardViewHolder binds it.
        return when (dataSet[position]) {
            is VipHeadBean -> {
                TYPE_TOP_CARD
            }
            is VipContentBean -> {
                TYPE_CONTENT_LIST
            }
            is VipBottomBean -> {
                TYPE_BOTTOM_CATEGORY
            }
            else -> TYPE_TOP_CARD
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TopCardViewHolder) {
            val item = dataSet[position]
            holder.bind(item, listener)
        } else if (holder is ContentListViewHolder) {
            val item = dataSet[position]
            holder.bind(item, listener)
        } else if (holder is CategoryViewHolder) {
            val item = dataSet[position]
            holder.bind(item, listener)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == TYPE_TOP_CARD) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_vip_top_card, viewGroup, false)
            TopCardViewHolder(view)
        } else if (viewType == TYPE_CONTENT_LIST) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_vip_content_list, viewGroup, false)
            ContentListViewHolder(view)
        } else if (viewType == TYPE_BOTTOM_CATEGORY) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_vip_item_category, viewGroup, false)
            categoryViewHolder = CategoryViewHolder(view)
            categoryViewHolder as CategoryViewHolder
        } else {// 套餐展示
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_vip_top_card, viewGroup, false)
            TopCardViewHolder(view)
        }

    }


    /**
     * 获取标签页中的RecyclerView
     */
    fun getCategoryRecyclerView(): ChildRecyclerView? {
        // Returns null until a category row has been created.
        return when (categoryViewHolder) {
            null -> null
            else -> categoryViewHolder?.getRecyclerView()
        }
    }

    companion object {

        /**
         * 套餐展示
         */
        const val TYPE_TOP_CARD = 0

        // 套餐内容
        const val TYPE_CONTENT_LIST = 1

        const val TYPE_BOTTOM_CATEGORY = 2
    }


    /**
     * Fallback listener whose callbacks ignore every event.
     */
    class NoOpVipListener : VipActionListener {

        override fun onVerifyClick() {}

        override fun onCodeChanged(code: String) {}

        override fun onCancelClick() {

        }
    }

}
