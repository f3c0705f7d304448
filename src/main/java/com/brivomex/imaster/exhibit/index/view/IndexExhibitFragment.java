/*
 * Shows a two-column grid of HomeRecommendExhibit items inside the parent IndexFragment, and
 * switches to an empty layout when the list is empty. onCreateView inflates one root view or
 * reuses it. onViewCreated then builds the adapter and wires the click handling. resetData pushes
 * the list in mExhibitorSources to the adapter from the RecyclerView's message queue. The root
 * view, RecyclerView, adapter and data list are fields that outlive view recreation, so data
 * handed in before the view exists is applied once initViewData runs.
 */
package com.brivomex.imaster.exhibit.index.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.exhibit.base.EFBaseFragment;
import com.brivomex.imaster.exhibit.data.MobUserHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.exhibit.adapter.ExhibitGridV2Adapter;
import com.brivomex.imaster.exhibit.model.response.HomeRecommendExhibit;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.jingdong.R;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 首页-展商Fragment
 */
public class IndexExhibitFragment extends EFBaseFragment{

    // 根布局
    private View mRootView;
    // 内容布局-同行推荐列表
    private RecyclerView mRecyclerExhibitor;
    // 空View根布局
    private AutoLinearLayout mEmptyViewRoot;
    // 适配器-参展商
    private ExhibitGridV2Adapter mExhibitAdapter;
    // 数据源-参展商
    private List<HomeRecommendExhibit> mExhibitorSources;

    // 用户数据
    private UserInfoNew mUserInfo;

    @Override
    public void initData() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated once per fragment instance, and later calls return the same
        // view, so the grid and its adapter survive the fragment's view being destroyed and
        // recreated.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.view_main_index_exhibitor, container, false);
            mRecyclerExhibitor = (RecyclerView) mRootView.findViewById(R.id.rv_main_exhibitor);
            mEmptyViewRoot = (AutoLinearLayout) mRootView.findViewById(R.id.index_exhibitor_empty_view_root);
        } else {
            // A reused root can still be attached to its old container and must be detached before
            // it is returned, because adding a view that already has a parent to another container
            // throws. In that case the method returns early and skips the setup below, which the
            // first inflate already did.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
                mRecyclerExhibitor = (RecyclerView) mRootView.findViewById(R.id.rv_main_exhibitor);
                mEmptyViewRoot = (AutoLinearLayout) mRootView.findViewById(R.id.index_exhibitor_empty_view_root);
                return mRootView;
            }
        }
        // Fixed size and disabled nested scrolling let the grid sit inside an outer scrolling
        // container that does the scrolling, together with the canScrollVertically override in
        // initViewData.
        mRecyclerExhibitor.setHasFixedSize(true);
        mRecyclerExhibitor.setNestedScrollingEnabled(false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initViewData must run before initEvent, because initEvent sets listeners on
        // mExhibitAdapter, which initViewData creates; in the reverse order the first creation
        // would throw a NullPointerException.
        super.onViewCreated(view, savedInstanceState);
        initViewData();
        initEvent();
    }

    private void initEvent() {
        mExhibitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns without action when ClickUtils.canClick rejects the tap.
                if (!ClickUtils.canClick(mContext)) {
                    return;
                }
                HomeRecommendExhibit exhibitorDetail = (HomeRecommendExhibit) mExhibitAdapter.getData().get(position);
                if (exhibitorDetail == null) {
                    return;
                }
            }
        });

        mExhibitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {// 子View点击事件做区分
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<HomeRecommendExhibit> dataList = mExhibitAdapter.getData();
                int id = view.getId();
                // While the invitation setting in AppConfigManager is off, invite taps get a toast
                // and stop there; otherwise the only effect is the statistics event.
                if (id == R.id.iv_item_invite) {
                    // 邀约
                    if (!AppConfigManager.isInvitationManage()) {
                        showToast(getResources().getString(R.string.work_invite_unable));
                        return;
                    }
                    StatisticsHelper.inviteClick(mContext);
                } else if (id == R.id.tv_item_im) {
                    // 咨询
                    if (!AppConfigManager.isImEnabled()) {
                        showToast(getResources().getString(R.string.exhibitor_consulting_unused));
                        return;
                    }
                    // Reached only when IM is enabled. The consulting statistic is recorded before
                    // the MobUserHelper account check, so a tap with no account is still counted
                    // and then shows the same toast as a disabled IM setting.
                    HomeRecommendExhibit exhibitorDetail = dataList.get(position);
                    StatisticsHelper.consultingClick(mContext);
                    if (TextUtils.isEmpty(MobUserHelper.getUserMobAccount())) {
                        showToast(getResources().getString(R.string.exhibitor_consulting_unused));
                        return;
                    }
                }
            }
        });
    }

    private void initViewData() {
        // Registers the root view with the parent IndexFragment's view pager as the object for
        // position 1; this is skipped when the fragment is hosted by anything else.
        if(getParentFragment() != null && getParentFragment() instanceof IndexFragment) {
            IndexFragment indexFragment = (IndexFragment) getParentFragment();
            indexFragment.obtainViewPager().setObjectForPosition(mRootView, 1);
        }

        // Keeps any list already stored by resetData(List) before the view existed, so the new
        // adapter starts with that list.
        if (mExhibitorSources == null) {
            mExhibitorSources = new ArrayList<>();
        }
        // Two spans with 6dp gaps between items and edges excluded, matching the two-column
        // GridLayoutManager below.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, ClickUtils.dp2px(mContext, 6f), false);// 每个Item之间的间距
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;// 列表自身不纵向滚动
            }
        };
        mExhibitAdapter = new ExhibitGridV2Adapter(mExhibitorSources);
        mExhibitAdapter.openLoadAnimation();
        mRecyclerExhibitor.setLayoutManager(gridLayoutManager);
        mRecyclerExhibitor.addItemDecoration(itemDecoration);
        mRecyclerExhibitor.setAdapter(mExhibitAdapter);

        // Applies the current list and sets the empty or content visibility.
        resetData();
    }

    /**
     * 刷新数据
     */
    public void resetData(List<HomeRecommendExhibit> exhibitorSources) {
        // A null list is replaced by an empty one, so the update below shows the empty layout
        // instead of passing null to the adapter; a non-null list is stored by reference.
        if(exhibitorSources == null) {
            mExhibitorSources = new ArrayList<>();
        } else {
            mExhibitorSources = exhibitorSources;
        }
        resetData();
    }

    private void resetData() {
        // Before onCreateView the RecyclerView is null, so this returns and the data stays in
        // mExhibitorSources until initViewData calls resetData(). For example, calling
        // resetData(list) before the fragment is shown stores list, returns here, and the list
        // appears once the view is created.
        if (mRecyclerExhibitor == null) {
            return;
        }
        // Posting defers the adapter swap and the visibility switch to the RecyclerView's message
        // queue.
        mRecyclerExhibitor.post(new Runnable() {
            @Override
            public void run() {
                mExhibitAdapter.setNewData(mExhibitorSources);
                if (CollectionUtils.isEmpty(mExhibitorSources)) {
                    // 空布局显示
                    mEmptyViewRoot.setVisibility(View.VISIBLE);
                    mRecyclerExhibitor.setVisibility(View.GONE);
                } else {
                    // 空布局隐藏
                    mEmptyViewRoot.setVisibility(View.GONE);
                    mRecyclerExhibitor.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * @describe 获取当前用户信息
     */
    private String obtainUserId() {
        // User info is read from UserHelper once and cached; once it is non-null it is not read
        // again, and with no user an empty id is returned.
        if (mUserInfo == null) {
            mUserInfo = UserHelper.getInstance().getUserInfo();
        }
        if (mUserInfo == null) {
            return "";
        } else {
            return mUserInfo.getId();
        }
    }

}
