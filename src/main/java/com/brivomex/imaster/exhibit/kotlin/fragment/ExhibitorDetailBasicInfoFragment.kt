/*
 * Shows an exhibitor's basic details and a single block of tags, with data taken from the hosting
 * ExhibitorDetailActivity. The view references are filled in onCreateView. Data is loaded either
 * from onViewCreated or from the first setUserVisibleHint(true), and both go through
 * getActivityData and then setData. setData stores the lists and calls initViewData, which decides
 * between the empty view, the tag block and one ExhibitorDetailText row per detail. The isLoad
 * flag shares state between the two load paths.
 */
package com.brivomex.imaster.exhibit.kotlin.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brivomex.imaster.baselib.utils.ThemeUtils
import com.brivomex.imaster.exhibit.base.App
import com.brivomex.imaster.exhibit.base.EFBaseFragment
import com.brivomex.imaster.exhibit.exhibitor.view.activity.ExhibitorDetailActivity
import com.brivomex.imaster.exhibit.model.response.ExhibitorDetailInfo
import com.brivomex.imaster.exhibit.utils.CollectionUtils
import com.brivomex.imaster.exhibit.widget.ExhibitorDetailText
import com.brivomex.imaster.jingdong.R
import com.brivomex.imaster.exhibit.utils.DensityUtils
import com.zhy.autolayout.AutoLinearLayout
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 *基本信息
 */

class ExhibitorDetailBasicInfoFragment : EFBaseFragment() {
    /**
     * Inflated root, also handed to the activity's viewPager in initViewData; null until
     * onCreateView runs, so the ?. calls on the child views do nothing before then.
     */
    private var mRootView: View? = null

    /**
     * Set after the first load; only setUserVisibleHint checks it, and onViewCreated loads
     * whatever its value.
     */
    private var isLoad: Boolean = false

    private var infoRootView: AutoLinearLayout? = null

    private var mTagRootView: AutoLinearLayout? = null

    private var mEmptyView: AutoLinearLayout? = null

    /**
     * Kept from the last setData call so initViewData can read them.
     */
    private var mDetails: List<ExhibitorDetailInfo>? = null

    private var mLables: List<String>? = null

    private var mTagTitle: TextView? = null

    private var mInfoTitle: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(R.layout.exhibitor_detail_basic_info_fragment, container, false)
        infoRootView = mRootView?.findViewById(R.id.info_root_view)
        mEmptyView = mRootView?.findViewById(R.id.index_exhibitor_empty_view_root)
        mInfoTitle = mRootView?.findViewById(R.id.tv_title_exhibitor_info)
        mTagTitle = mRootView?.findViewById(R.id.tv_title_exhibitor_tag)
        mTagRootView = mRootView?.findViewById(R.id.tag_root_view)
        return mRootView
    }

    override fun initData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This loads data even if setUserVisibleHint already loaded it, because isLoad is not
        // checked here.
        getActivityData()
        isLoad = true
    }

    /**
     * This does nothing unless the context is an ExhibitorDetailActivity, so the fragment shows
     * nothing under any other host.
     */
    private fun getActivityData() {
        if (mContext is ExhibitorDetailActivity) {
            val activity = mContext as ExhibitorDetailActivity
            val list = activity.details
            val list1 = activity.allLabels
            setData(list, list1)
        }
    }

    /**
     * Each call appends new tag and detail views without removing earlier ones, so a second call
     * with the same lists shows every row twice.
     */
    fun setData(details: List<ExhibitorDetailInfo>, allLabels: List<String>) {
        mDetails = details
        mLables = allLabels
        initViewData()
    }

    private fun initViewData() {
        if (mContext is ExhibitorDetailActivity) {
            (mContext as ExhibitorDetailActivity).viewPager.setObjectForPosition(mRootView, 1)
        }
        // Example: with no details and the labels "A" and "B", this branch is skipped. The tag
        // title becomes visible and the info title and the empty view are hidden.
        if (CollectionUtils.isEmpty(mDetails) && CollectionUtils.isEmpty(mLables)) {
            mTagTitle?.visibility = View.GONE
            mInfoTitle?.visibility = View.GONE
            mEmptyView?.visibility = View.VISIBLE
        } else {
            mEmptyView?.visibility = View.GONE
            // The tag block and the detail rows are decided independently, so either one can show
            // without the other.
            if (CollectionUtils.isEmpty(mLables).not()) {
                mTagTitle?.visibility = View.VISIBLE
                showLabelItem(mTagRootView, mLables)
            } else {
                mTagTitle?.visibility = View.GONE
            }
            if (CollectionUtils.isEmpty(mDetails).not()) {
                mInfoTitle?.visibility = View.VISIBLE
                // The !! is covered by the non-empty check just above it.
                for (data in mDetails!!) {
                    val exhibitorText = ExhibitorDetailText(mContext)
                    exhibitorText.setExhibitorData(data, mContext)
                    infoRootView?.addView(exhibitorText)
                }
            } else {
                mInfoTitle?.visibility = View.GONE
            }
        }
    }

    /**
     * 展商标签
     */
    private fun showLabel(labelList: List<String>, tagFlowLayout: TagFlowLayout) {
        // This uses the fragment's activity, so it needs the fragment to be attached.
        val layoutInflater = LayoutInflater.from(activity)
        val followLabelAdapter = InfoLabelAdapter(layoutInflater, tagFlowLayout, labelList, labelList)
        tagFlowLayout.adapter = followLabelAdapter
        tagFlowLayout.isClickable = false
    }

    /**
     * 标签展示
     */
    private fun showLabelItem(rootView: ViewGroup?, lables: List<String>?) {
        if (CollectionUtils.isEmpty(lables).not()) {
            // The row layout is shared with the label fragment; here its name view is hidden
            // because only one untitled tag group is shown.
            val labelsView = LayoutInflater.from(activity).inflate(R.layout.item_exhibitor_detail_label_h, null)
            val labelName = labelsView.findViewById<TextView>(R.id.tv_item_label_name)!!
            val labelTag = labelsView.findViewById<TagFlowLayout>(R.id.tag_item_label_tag)!!
            labelName.visibility = View.GONE
            // The !! relies on the emptiness check at the top of this method having passed.
            showLabel(lables!!, labelTag)
            rootView?.addView(labelsView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The adapter builds one tag view per string in the list it passes to TagAdapter.
     */
    private class InfoLabelAdapter(
            private val inflater: LayoutInflater, /*该Layout*/
            private val layout: TagFlowLayout, list: List<String>, list1: List<String>) : TagAdapter<String>(list1) {

        override fun getView(parent: FlowLayout, position: Int, o: String): View {
            val labelView = inflater.inflate(R.layout.item_follow_label_new, layout, false)
            val labelText = labelView.findViewById<TextView>(R.id.tv_gzname)!!
            // Each tag gets a themed background whose two sizes are converted from dp to pixels
            // with the application context.
            labelText.background = ThemeUtils.createLabelBackground(DensityUtils.dp2px(App.getContext(), 90f), DensityUtils.dp2px(App.getContext(), 0.6f))
            labelText.text = o
            return labelView
        }
    }

    /**
     * This covers a page in a ViewPager that becomes visible before onViewCreated has loaded it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This block runs at most once per fragment instance, because it sets isLoad.
        if (!isLoad && isVisibleToUser) {
            getActivityData()
            isLoad = true
        }
    }
}
