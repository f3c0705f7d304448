/*
 * Shows a paged list of one exhibitor's products inside ExhibitorDetailActivity and lets the user
 * open, collect, invite or message from each row. onViewCreated creates the presenter and adapter,
 * reads the exhibitor id from the host activity, shows the loading state and asks for page
 * mCurPageIndex. The presenter answers through the ExhibitorProductView callbacks, which fill the
 * adapter, advance the page counter and release the isLoadMoreComplete guard. Only one collection
 * toggle may be in flight: mWaitSyncCollectionPosition holds its row until the presenter's
 * collection callback updates that row and resets it.
 */
package com.brivomex.imaster.exhibit.kotlin.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brivomex.imaster.baselib.utils.ClickUtilsHolder
import com.brivomex.imaster.baselib.utils.FragmentUtils
import com.brivomex.imaster.baselib.utils.LogUtils
import com.brivomex.imaster.baselib.widget.EFEmptyView
import com.brivomex.imaster.jingdong.R
import com.brivomex.imaster.exhibit.base.App
import com.brivomex.imaster.exhibit.base.EFBaseFragment
import com.brivomex.imaster.exhibit.entity.InvitationIntentExtra
import com.brivomex.imaster.exhibit.exhibit.adapter.ExhibitLinearAdapter
import com.brivomex.imaster.exhibit.exhibit.view.activity.ExhibitDetailActivity
import com.brivomex.imaster.exhibit.exhibitor.view.activity.ExhibitorDetailActivity
import com.brivomex.imaster.exhibit.invite.view.InvitationEditActivity
import com.brivomex.imaster.exhibit.kotlin.employee.view.EmployeeListActivity
import com.brivomex.imaster.exhibit.kotlin.fragment.contract.ExhibitorProductPresenter
import com.brivomex.imaster.exhibit.kotlin.fragment.contract.ExhibitorProductView
import com.brivomex.imaster.exhibit.kotlin.fragment.presenter.ExhibitorProductPresenterImpl
import com.brivomex.imaster.exhibit.model.response.HomeRecommendExhibit
import com.brivomex.imaster.exhibit.utils.CollectionUtils
import com.brivomex.imaster.exhibit.utils.UserCheckUtils
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper
import com.brivomex.imaster.exhibit.widget.EFFooterLayout
import com.zhy.autolayout.AutoFrameLayout

class ExhibitorDetailProductFragment : EFBaseFragment(), ExhibitorProductView {

    override fun initData() {
    }

    /**
     * Sentinel for mWaitSyncCollectionPosition meaning no collection request is waiting for its
     * result.
     */
    private val DEFAULT_POSITION = -1

    private var mRootView: View? = null

    private var mRecyclerView: RecyclerView? = null

    private var mEmptyView: EFEmptyView? = null

    private var mPresenter: ExhibitorProductPresenter? = null

    /**
     * List handed to the adapter when it is created; later results reach the adapter through
     * setNewData and addData.
     */
    private var products: ArrayList<HomeRecommendExhibit>? = ArrayList()

    private var mAdapter: ExhibitLinearAdapter? = null

    /**
     * Set by getActivityData; while it is null, refreshData sends no request at all.
     */
    private var exhibitorId: String? = null

    /**
     * 标记是否允许加载
     */
    private var isCanLoadMore = false

    private var isLoad = false


    /**
     * On success, marks the pending row collected and stores the returned collectionId, which
     * changeCollectState passes back when the user later cancels. A stale or out-of-range position
     * throws inside the try and is only printed.
     */
    override fun onCallbackAddCollection(success: Boolean, id: String, msg: String) {
        if (success) {
            try {
                (mAdapter?.data!![mWaitSyncCollectionPosition] as? HomeRecommendExhibit)?.let {
                    it.collected = true
                    it.collectionId = id
                }
                mAdapter?.notifyItemChanged(mWaitSyncCollectionPosition)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            showToast(getString(R.string.toast_collection_failed))
        }
        // Reset on success and failure alike; otherwise changeCollectState would refuse every
        // later toggle.
        mWaitSyncCollectionPosition = DEFAULT_POSITION

    }


    /**
     * Cancel counterpart of onCallbackAddCollection: clears the collected flag but leaves
     * collectionId as it was.
     */
    override fun onCallbackCancelCollection(success: Boolean, id: String, msg: String) {
        if (success) {
            try {
                (mAdapter?.data!![mWaitSyncCollectionPosition] as? HomeRecommendExhibit)?.let {
                    it.collected = false
                }
                mAdapter?.notifyItemChanged(mWaitSyncCollectionPosition)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            showToast(getString(R.string.toast_collection_failed))
        }
        mWaitSyncCollectionPosition = DEFAULT_POSITION
    }

    /**
     * Views are looked up here so that initViewData and initRecycler, run from onViewCreated, find
     * them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(R.layout.exhibitor_detail_product_fragment, container, false)
        mRecyclerView = mRootView?.findViewById(R.id.exhibitor_detail_product_recycler)
        mEmptyView = mRootView?.findViewById(R.id.index_exhibitor_empty_view_root)

        return mRootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 等待收藏结果同步的列表位置
     */
    private var mWaitSyncCollectionPosition = DEFAULT_POSITION

    /**
     * Only an ExhibitorDetailActivity host supplies the id; under any other host exhibitorId stays
     * null and nothing is loaded.
     */
    private fun getActivityData() {
        if (mContext is ExhibitorDetailActivity) {
            exhibitorId = (mContext as ExhibitorDetailActivity).actorId
        }
    }

    /**
     * Pages are counted from 1.
     */
    val PAGE_START_INDEX = 1
    /**
     * Must run before refreshData so the presenter exists. view!! holds here because it is called
     * from onViewCreated; the product root is registered with the host's pager for index 0.
     */
    private fun initViewData() {
        mPresenter = ExhibitorProductPresenterImpl(this)
        initRecycler(products)

        if (mContext is ExhibitorDetailActivity) {
            (mContext as ExhibitorDetailActivity).viewPager.setObjectForPosition(view!!.findViewById<AutoFrameLayout>(R.id.exhibitor_detail_product_root), 0)
        }
    }

    /**
     * 当前页数
     */
    private var mCurPageIndex = PAGE_START_INDEX

    /**
     * The same call serves the first load, the retry button and load-more; which page is fetched
     * depends only on mCurPageIndex. After a first page succeeds from the network the counter is
     * 2, so the next call asks for page 2.
     */
    private fun refreshData() {
        exhibitorId?.let {
            mPresenter?.loadProducts(it, mCurPageIndex)
        }
    }

    /**
     * 标记上一次加载是否已完成
     */
    private var isLoadMoreComplete = true

    /**
     * Drops the call while a request is outstanding; every presenter callback sets the flag back
     * to true.
     */
    fun loadMoreData() {
        if (isLoadMoreComplete) {
            isLoadMoreComplete = false
            refreshData()
        }
    }

    /**
     * The guard is released before the validity check so a response that arrives after the view is
     * gone still allows later loads.
     */
    override fun onLoadDataFailed(isReload: Boolean,
                                  pageIndex: Int, isFirstPage: Boolean,
                                  message: String?) {
        isLoadMoreComplete = true
        isCanLoadMore = false
        if (FragmentUtils.isInvalid(this)) {
            return
        }


        // With isReload nothing is shown. A failed first page shows an error view whose retry
        // checks the network and refetches the same page, since failures never advance the
        // counter; a failed later page puts the adapter into its load-more-failed state.
        if (!isReload) {
            if (isFirstPage) {
                mEmptyView?.showDefaultError(View.OnClickListener {
                    if (!ClickUtilsHolder.isNetworkAvailable(mContext)) {
                        return@OnClickListener
                    }
                    mEmptyView?.showLoading()
                    refreshData()
                })
            } else {
                mAdapter?.loadMoreFail()
            }
        }
    }

    /**
     * The counter is not advanced, so another request would ask for the same first page again.
     */
    override fun onLoadFirstDataEmpty(isCache: Boolean) {

        isLoadMoreComplete = true
        isCanLoadMore = false
        mEmptyView?.showNoData()
    }

    /**
     * Existing footers are removed first so at most one end footer is ever attached.
     */
    override fun onLoadFirstDataSuccess(isCache: Boolean, hasMorePage: Boolean, datas: Collection<Any?>?) {

        isLoadMoreComplete = true
        isCanLoadMore = false

        if (FragmentUtils.isInvalid(this)) {
            return
        }
        mAdapter?.removeAllFooterView()


        mAdapter?.notifyDataSetChanged()
        if (CollectionUtils.isEmpty(datas)) {
            mEmptyView?.showNoData()
        } else {

            mEmptyView?.hideAll()

            mAdapter?.setNewData(datas as MutableList<HomeRecommendExhibit>)
            // Cached data closes load-more and leaves the counter unchanged, so with a cached
            // first page the counter stays at 1. Network data either reopens load-more or, on the
            // last page, ends it and adds the footer.
            if (isCache)
                mAdapter?.loadMoreEnd(true)
            else if (hasMorePage)
                mAdapter?.loadMoreComplete()
            else {
                mAdapter?.loadMoreEnd(true)
                mAdapter?.addFooterView(EFFooterLayout(context))
            }

            if (!isCache) {
                mCurPageIndex++
            }
        }
    }

    /**
     * Appends the page; the counter always advances, e.g. page 2 with hasMorePage false ends
     * load-more, adds the footer and leaves the counter at 3.
     */
    override fun onLoadMoreDataSuccess(pageIndex: Int, hasMorePage: Boolean, datas: Collection<Any?>?) {
        isLoadMoreComplete = true
        isCanLoadMore = false
        if (FragmentUtils.isInvalid(this)) {
            return
        }
        mAdapter?.removeAllFooterView()
        mAdapter?.addData(datas as MutableList<HomeRecommendExhibit>)
        mAdapter?.notifyDataSetChanged()
        if (hasMorePage) {
            mAdapter?.loadMoreComplete()
        } else {
            mAdapter?.loadMoreEnd(true)
            mAdapter?.addFooterView(EFFooterLayout(context))
        }
        mCurPageIndex++
    }

    /**
     * Order matters: the presenter is created first, then the exhibitor id is read, and both must
     * be ready before refreshData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewData()
        getActivityData()
        mEmptyView?.showLoading()
        refreshData()
    }

    /**
     * If mContext is null the adapter is never created and every later mAdapter?. call does
     * nothing.
     */
    private fun initRecycler(data: List<HomeRecommendExhibit>?) {
        if (null == mContext) {
            return
        }
        mAdapter = ExhibitLinearAdapter(data)
        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mRecyclerView?.layoutManager = layoutManager
        mRecyclerView?.adapter = mAdapter
        // Nested scrolling is off so the list scrolls with its parent rather than on its own.
        mRecyclerView?.isNestedScrollingEnabled = false

        mAdapter?.openLoadAnimation()

        mAdapter?.enableLoadMoreEndClick(true)
        mAdapter?.setEnableLoadMore(true)

        // 加载更多请求在此不做处理
        mAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { }, mRecyclerView)

        mAdapter?.setOnItemClickListener { _, _, pos ->
            val data = mAdapter!!.data[pos] as HomeRecommendExhibit
            val id = data.id
            val actorId = data.exhibitorId

            // Rows with scope 1 that are not inPool open the invite dialog instead of the detail
            // page.
            if (data.scope == 1 && !data.inPool) {
                showToInviteDialog(data)
                return@setOnItemClickListener
            }

            ExhibitDetailActivity.start(activity!!, actorId, id)
        }

        mAdapter?.setOnItemChildClickListener { _, view, position ->
            val data = mAdapter?.data
            when (view.id) {
                //收藏
                R.id.rl_collection -> changeCollectState(position)

                //邀约
                R.id.iv_item_invite -> {
                    // Each action first drops fast repeat taps and then stops if
                    // handleAudienceRegistration returns true.
                    if (ClickUtilsHolder.isFastClick())
                        return@setOnItemChildClickListener
                    if (UserCheckUtils.handleAudienceRegistration(mContext))
                        return@setOnItemChildClickListener

                    // An invitation is only started when the row is not already invited; otherwise
                    // the tap does nothing.
                    val isInvite = data?.get(position)?.isInvite!!
                    if (!isInvite) {
                        val title = (data!![position] as HomeRecommendExhibit).exhibitorName
                        val exhibitorId = (data[position] as HomeRecommendExhibit).exhibitorId.toString()
                        StatisticsHelper.clickInvitation(mContext, "", exhibitorId)
                        InvitationEditActivity.start(mContext, InvitationIntentExtra(exhibitorId, title, "", "", ""))
                    }
                }

                //客服
                R.id.tv_item_im -> {
                    if (ClickUtilsHolder.isFastClick())
                        return@setOnItemChildClickListener

                    val exhibitStand = data!![position] as HomeRecommendExhibit
                    if (UserCheckUtils.handleAudienceRegistration(mContext))
                        return@setOnItemChildClickListener

                    val exhibitorId = (data[position] as HomeRecommendExhibit).exhibitorId
                    // Without an exhibitor id there is no employee list to open.
                    if (TextUtils.isEmpty(exhibitorId)) {
                        return@setOnItemChildClickListener
                    }
                    // Started with the application context, not the fragment's context.
                    EmployeeListActivity.start(App.getApp(), exhibitorId, (data[position] as HomeRecommendExhibit).atrLogo, "")
                }
            }
        }
    }

    /**
     * Requires network, then allows one pending request at a time. It asks for the opposite of the
     * row's current collected state, passing collectionId for a cancel and the "PRODUCT" type. The
     * row position is stored after the request is sent so the callbacks know which row to update;
     * a second tap meanwhile is only logged.
     */
    private fun changeCollectState(position: Int) {
        if (com.shuyu.gsyvideoplayer.utils.NetworkUtils.isAvailable(App.getApp().applicationContext)) {
            if (mWaitSyncCollectionPosition == DEFAULT_POSITION) {
                val data = mAdapter?.data?.get(position) as? HomeRecommendExhibit ?: return

                StatisticsHelper.statisticsCollect(data.actorId)
                mPresenter?.changeCollectionState(!data.collected,
                        data.collectionId, "PRODUCT", data.id)
                mWaitSyncCollectionPosition = position
            } else {
                LogUtils.show(getString(R.string.toast_collect_wait))
            }
        } else {
            showToast(getString(R.string.toast_nouse))
        }
    }

    /**
     * Replaces the adapter data directly and switches visibility between list and empty view; the
     * page counter and load-more state are left as they are.
     */
    fun setData(products: List<HomeRecommendExhibit>?) {
        if (CollectionUtils.isEmpty(products)) {
            mRecyclerView?.visibility = View.GONE
            mEmptyView?.visibility = View.VISIBLE
        } else {
            mRecyclerView?.visibility = View.VISIBLE
            mEmptyView?.visibility = View.GONE
            mAdapter?.setNewData(products)
        }
    }

    fun setPresenter(presenter: Any?) {
    }

    /**
     * Confirming repeats the registration check, then opens the invitation editor unless the
     * product is already invited; touching outside does not close the dialog.
     */
    private fun showToInviteDialog(b: HomeRecommendExhibit) {
        val mAlertDialog = AlertDialog.Builder(activity!!)
                .setTitle(mExitDialogTitle)
                .setMessage(mExitDialogContent)
                .setNegativeButton(mExitDialogCancel) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(mExitDialogConfirm) { dialogInterface, i ->
                    if (UserCheckUtils.handleAudienceRegistration(activity!!))
                        return@setPositiveButton
                    if (!b.isInvite) {
                        val title = b.exhibitorName
                        val exhibitorId = b.exhibitorId.toString()
                        InvitationEditActivity.start(activity!!, InvitationIntentExtra(exhibitorId, title, "", "", ""))
                    }
                    dialogInterface.dismiss()
                }
                .create()
        // Button colors are set in the show listener because AlertDialog buttons exist only once
        // the dialog is shown.
        mAlertDialog.setOnShowListener { dialog ->
            (dialog as AlertDialog).apply {
                getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.textColorThird))
            }
        }
        mAlertDialog.setCanceledOnTouchOutside(false)
        mAlertDialog.show()

    }

    /**
     * The dialog strings are read lazily on first use, so resources is only touched once the
     * fragment is attached and the dialog is built.
     */
    private val mExitDialogTitle: String by lazy {
        resources.getString(R.string.dialog_tips_limit)
    }

    private val mExitDialogCancel: String by lazy {
        resources.getString(R.string.dialog_btncancel)
    }
    private val mExitDialogContent: String by lazy {
        resources.getString(R.string.dialog_limit_see_exhibit_content)
    }

    private val mExitDialogConfirm: String by lazy {
        resources.getString(R.string.dialog_limit_see_exhibit_positive)
    }
}
