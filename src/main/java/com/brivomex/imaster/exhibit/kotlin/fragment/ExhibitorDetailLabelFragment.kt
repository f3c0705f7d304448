/*
 * Shows exhibitor tags grouped under titles, one row per group, and an empty view when there are
 * no groups. onCreateView finds the tag container and the empty view, and onViewCreated registers
 * the root with the hosting activity's viewPager. Data arrives only through setData, which the
 * host must call after onCreateView for the views to exist. setData hands each titled list to
 * LabelTagAdapter through showLabelItem.
 */
package com.brivomex.imaster.exhibit.kotlin.fragment

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brivomex.imaster.baselib.utils.CollectionUtils
import com.brivomex.imaster.exhibit.base.EFBaseFragment
import com.brivomex.imaster.exhibit.exhibitor.view.activity.ExhibitorDetailActivity
import com.brivomex.imaster.jingdong.R
import com.zhy.autolayout.AutoLinearLayout
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 *展商标签
 */

class ExhibitorDetailLabelFragment : EFBaseFragment() {
    /**
     * This is null until onCreateView runs, so setData before then changes no views.
     */
    private var mRootView: View? = null

    /**
     * Only setUserVisibleHint reads and sets this flag.
     */
    private var isLoad: Boolean = false

    private var tagRootView: AutoLinearLayout? = null

    private var mEmptyView: AutoLinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(R.layout.exhibitor_detail_label_fragment, container, false)
        tagRootView = mRootView?.findViewById(R.id.tag_root_view)
        mEmptyView = mRootView?.findViewById(R.id.index_exhibitor_empty_view_root)
        return mRootView
    }

    override fun initData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This only registers the root with the viewPager; it loads no tags.
        initViewData()
    }

    private fun getActivityData() {
        if (mContext is ExhibitorDetailActivity) {
            val activity = mContext as ExhibitorDetailActivity
        }
    }

    /**
     * A null or empty list hides the tag container and shows the empty view. Otherwise one row is
     * appended per pair, and rows from earlier calls are kept.
     */
    fun setData(allLabels: List<Pair<String, List<String>>>?) {
        if (CollectionUtils.isEmpty(allLabels)) {
            tagRootView?.visibility = View.GONE
            mEmptyView?.visibility = View.VISIBLE
        } else {
            tagRootView?.visibility = View.VISIBLE
            mEmptyView?.visibility = View.GONE
            showLabelItem(tagRootView, allLabels)
        }
    }

    /**
     * The root is registered at index 1 of the activity's viewPager, the same index the basic info
     * fragment uses.
     */
    private fun initViewData() {
        if (mContext is ExhibitorDetailActivity) {
            (mContext as ExhibitorDetailActivity).viewPager.setObjectForPosition(mRootView, 1)
        }
    }

    /**
     * 展商标签
     */
    private fun showLabel(labelList: List<String>, tagFlowLayout: TagFlowLayout) {
        // This needs the fragment to be attached, because it inflates from the activity.
        val layoutInflater = LayoutInflater.from(activity)
        val followLabelAdapter = LabelTagAdapter(layoutInflater, tagFlowLayout, labelList, labelList)
        tagFlowLayout.adapter = followLabelAdapter
        tagFlowLayout.isClickable = false
    }

    /**
     * 标签展示
     */
    private fun showLabelItem(rootView: ViewGroup?, lables: List<Pair<String, List<String>>>?) {
        // Example: two pairs, ("Area", ["A","B"]) and ("Type", ["C"]), produce two rows: one
        // titled Area with two tags and one titled Type with one tag.
        if (CollectionUtils.isEmpty(lables).not()) {
            val size: Int? = lables?.size
            // The !! here and on the next line rely on the emptiness check having passed.
            for (index in 0 until size!!) {
                val pair = lables!![index]
                val labelsView = LayoutInflater.from(activity).inflate(R.layout.item_exhibitor_detail_label_h, null)
                val labelName = labelsView.findViewById<TextView>(R.id.tv_item_label_name)!!
                val labelTag = labelsView.findViewById<TagFlowLayout>(R.id.tag_item_label_tag)!!
                // Each pair's first value becomes the row title and its second value becomes the
                // tag strings.
                labelName.text = pair.first
                val second = pair.second
                showLabel(second, labelTag)
                rootView?.addView(labelsView)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 标签
     */
    private class LabelTagAdapter(
            private val inflater: LayoutInflater, /*该Layout*/
            private val layout: TagFlowLayout, list: List<String>, list1: List<String>) : TagAdapter<String>(list1) {

        /**
         * Each tag is inflated into the flow layout without attaching it, then filled with its
         * string; unlike the basic info adapter, it gets no themed background.
         */
        override fun getView(parent: FlowLayout, position: Int, o: String): View {
            val labelView = inflater.inflate(R.layout.item_follow_label, layout, false)
            val labelText = labelView.findViewById<TextView>(R.id.tv_gzname)!!
            labelText.text = o
            return labelView
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only the first visible hint before isLoad is set enters this block.
        if (!isLoad && isVisibleToUser) {
            getActivityData()
            isLoad = true
        }
    }
}
