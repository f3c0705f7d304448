/*
 * Shows the home screen's exhibitors as a single-column list of HomeBrandExhibitor rows inside the
 * parent IndexFragment, with an empty layout when there is no data. onCreateView inflates one root
 * view or reuses it. onViewCreated builds the presenter and adapter and then attaches click
 * handling. resetData pushes mExhibitorSources to the adapter from the RecyclerView's message
 * queue. A row tap opens the exhibitor detail, and child taps start an invitation, toggle a
 * collection through a FollowPresenter, or open the employee list for consulting. The fragment
 * itself is the ExhibitorDetailView passed to ExhibitorDetailPresenter.
 */
package com.brivomex.imaster.exhibit.index.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.StringUtils2;
import com.brivomex.imaster.exhibit.base.EFBaseFragment;
import com.brivomex.imaster.exhibit.data.MobUserHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.entity.InvitationIntentExtra;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.follow.ExhibitorDetailView;
import com.brivomex.imaster.exhibit.follow.FollowPresenter;
import com.brivomex.imaster.exhibit.exhibitor.presenter.ExhibitorDetailPresenter;
import com.brivomex.imaster.exhibit.index.adapter.IndexExhibitorAdapter;
import com.brivomex.imaster.exhibit.invite.view.InvitationEditActivity;
import com.brivomex.imaster.exhibit.launcher.EmployeeListLauncher;
import com.brivomex.imaster.exhibit.model.response.ExhibitorDetailResponse;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListData;
import com.brivomex.imaster.exhibit.model.response.HomeBrandExhibitor;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.IntentUtils;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.jingdong.R;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 首页-展商Fragment
 */
public class IndexExhibitorFragment extends EFBaseFragment implements ExhibitorDetailView {

    // 根布局
    private View mRootView;
    // 内容布局-同行推荐列表
    private RecyclerView mRecyclerExhibitor;
    // 空View根布局
    private AutoLinearLayout mEmptyViewRoot;

    // 适配器-参展商
    private IndexExhibitorAdapter mExhibitorAdapter;
    // 数据源-参展商
    private List<HomeBrandExhibitor> mExhibitorSources;

    /**
     * Created in initViewData with this fragment as its view; the child click handler sends
     * collect toggles to it.
     */
    private FollowPresenter mFollowedPresenter;// 关注逻辑层
    // 点击收藏的布局位置
    private int mCurrentFollowPos = -1;

    // 用户数据
    private UserInfoNew mUserInfo;

    // 成功收藏提示语
    private String mTipCollectSuccess;
    // 取消收藏提示语
    private String mTipCancelCollectSuccess;

    @Override
    public void initData() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated once and reused on later view creations. A reused root is detached
        // from its old parent first, because a view that has a parent cannot be added to another
        // container.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.view_main_index_exhibitor, container, false);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // Child views are looked up again on every call, whether the root is new or reused, so the
        // setup below runs each time.
        mRecyclerExhibitor = (RecyclerView) mRootView.findViewById(R.id.rv_main_exhibitor);
        mEmptyViewRoot = (AutoLinearLayout) mRootView.findViewById(R.id.index_exhibitor_empty_view_root);
        mRecyclerExhibitor.setHasFixedSize(true);

        mRecyclerExhibitor.setNestedScrollingEnabled(false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initViewData creates mExhibitorAdapter, which initEvent needs, so swapping these two
        // calls would throw on the first creation.
        super.onViewCreated(view, savedInstanceState);
        initViewData();
        initEvent();
    }

    private void initEvent() {
        mExhibitorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtils.canClick(mContext)) {
                    return;
                }
                HomeBrandExhibitor exhibitorDetail = mExhibitorAdapter.getData().get(position);
                if (exhibitorDetail == null) {
                    return;
                }
                // Only a row with a non-empty actor id goes on to the statistics event and
                // navigation. The event receives an empty first argument, the cached user id, and
                // the actor name with null mapped to an empty string.
                String atrId = exhibitorDetail.getActorId();
                if (TextUtils.isEmpty(atrId)) {
                    return;
                }
                // 点击首页展商推荐数据埋点
                StatisticsHelper.clickCommendActor(mContext, "", obtainUserId(),
                        atrId, StringUtils2.nullToEmpty(exhibitorDetail.getActorName()), StatisticsHelper.getUserMobile());
                // Builds the ExhibitorListData for the detail screen from the row: actor id, name,
                // IM user name, the icon as logo, and booth code.
                ExhibitorListData data = new ExhibitorListData();
                data.setActorId(exhibitorDetail.getActorId());
                data.setAtrName(exhibitorDetail.getActorName());
                data.setImUserName(exhibitorDetail.getImUserName());
                data.setAtrLogo(exhibitorDetail.getIcon());
                data.setBthCode(exhibitorDetail.getBthCode());
                IntentUtils.intentToExhibitorDetail(mContext, data);

            }
        });

        mExhibitorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {// 子View点击事件做区分
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<HomeBrandExhibitor> dataList = mExhibitorAdapter.getData();
                // Stops if the adapter returns no data list.
                if (dataList == null) {
                    return;
                }
                int id = view.getId();
                // Invitation opens the edit screen with the row's actor id as the topic id and its
                // name as the topic name, leaving the other three fields empty. No
                // AppConfigManager check is made here, unlike the grid fragment.
                if (id == R.id.iv_item_invite) {
                    // 邀约
                    String topicName = dataList.get(position).getActorName();
                    String topicId = String.valueOf(dataList.get(position).getActorId());
                    StatisticsHelper.exhibitorInviteClick(mContext);

                    InvitationEditActivity.start(mContext, new InvitationIntentExtra(topicId, topicName, "", "", ""));
                } else if (id == R.id.tv_item_collect) {
                    // 收藏
                    HomeBrandExhibitor exhibitorDetail = dataList.get(position);
                    // A null row is ignored before any statistic or dialog.
                    if (exhibitorDetail == null) {
                        return;
                    }
                    StatisticsHelper.exhibitorCollectClick(mContext);
                    // The position is recorded and a loading dialog is shown before the presenter
                    // call. The row's collection id, actor id and current collected flag are
                    // passed as they are now.
                    mCurrentFollowPos = position;

                    startProgressDialog(getResources().getString(R.string.dialog_loding));

                    mFollowedPresenter.toggleCollect(
                            exhibitorDetail.getCollectionId(),
                            exhibitorDetail.getActorId(),
                            exhibitorDetail.isCollected());
                } else if (id == R.id.tv_item_im) {
                    // 咨询
                    if (!AppConfigManager.isImEnabled()) {
                        showToast(getResources().getString(R.string.exhibitor_consulting_unused));
                        return;
                    }
                    // Reached only with IM enabled. The consulting statistic is counted before the
                    // MobUserHelper account check, and a missing account shows the same toast as a
                    // disabled IM setting.
                    HomeBrandExhibitor exhibitorDetail = dataList.get(position);
                    StatisticsHelper.exhibitorConsultingClick(mContext);
                    if (TextUtils.isEmpty(MobUserHelper.getUserMobAccount())) {
                        showToast(getResources().getString(R.string.exhibitor_consulting_unused));
                        return;
                    }
                    // Opens the employee list for the tapped exhibitor.
                    EmployeeListLauncher.Companion.launch(mContext, exhibitorDetail);
                }
            }
        });
    }

    private void initViewData() {
        if(getParentFragment() != null && getParentFragment() instanceof IndexFragment) {
            IndexFragment indexFragment = (IndexFragment) getParentFragment();
            // Position 0 in the parent's view pager, while the grid fragment registers at position
            // 1.
            indexFragment.obtainViewPager().setObjectForPosition(mRootView, 0);
        }

        // Toast texts for a collection being added or removed are read once from resources.
        mTipCollectSuccess = mContext.getString(R.string.toast_collection_add_success);
        mTipCancelCollectSuccess = mContext.getString(R.string.toast_collection_remove_success);
        // The presenter is created before the recycler and listeners, so it exists before any
        // collect tap can reach it.
        mFollowedPresenter = new ExhibitorDetailPresenter(this);

        // Keeps a list stored through resetData(List) before the view existed.
        if (mExhibitorSources == null) {
            mExhibitorSources = new ArrayList<>();
        }
        initRecycler();
    }

    private void initRecycler() {
        // One span with a 0.6dp gap between rows and edges excluded. Vertical scrolling is turned
        // off below, leaving scrolling to the outer container.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(1, ClickUtils.dp2px(mContext, 0.6f), false);// 每个Item之间的间距
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;// 列表自身不纵向滚动
            }
        };
        mExhibitorAdapter = new IndexExhibitorAdapter(mExhibitorSources);
        mExhibitorAdapter.openLoadAnimation();
        mRecyclerExhibitor.setLayoutManager(linearLayoutManager);
        mRecyclerExhibitor.addItemDecoration(itemDecoration);
        mRecyclerExhibitor.setAdapter(mExhibitorAdapter);

        resetData();
    }

    /**
     * Empty because the presenter is built in initViewData rather than passed in.
     */
    @Override
    public void setPresenter(FollowPresenter presenter) {

    }

    /**
     * 刷新数据
     */
    public void resetData(List<HomeBrandExhibitor> exhibitorSources) {
        // Null becomes an empty list so the empty layout is shown; a non-null list is stored by
        // reference and handed to the adapter.
        if(exhibitorSources == null) {
            mExhibitorSources = new ArrayList<>();
        } else {
            mExhibitorSources = exhibitorSources;
        }
        resetData();
    }

    public void resetData() {
        // Before the view exists, only the field has been updated, and initRecycler applies it
        // later. Unlike in the grid fragment, this overload is public, so outside callers can
        // re-render the current list.
        if (mRecyclerExhibitor == null) {
            return;
        }
        // Posting runs the adapter swap and the visibility switch from the RecyclerView's message
        // queue.
        mRecyclerExhibitor.post(new Runnable() {
            @Override
            public void run() {
                mExhibitorAdapter.setNewData(mExhibitorSources);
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
        // Cached after the first non-null read. Returns the user account id, or an empty string
        // when there is no user.
        if (mUserInfo == null) {
            mUserInfo = UserHelper.getInstance().getUserInfo();
        }
        if (mUserInfo == null) {
            return "";
        } else {
            return mUserInfo.getUserAccountId();
        }

    }


    /**
     * The four ExhibitorDetailView callbacks have empty bodies, so detail and collection results
     * cause no change in this fragment.
     */
    @Override
    public void getExhibitorDetailSuccess(ExhibitorDetailResponse exhibitorResponse) {
    }

    @Override
    public void getExhibitorDetailFailed(String msg) {
    }

    @Override
    public void onCallbackAddCollection(boolean success, String responseModel, String msg) {
    }

    @Override
    public void onCallbackCancleCollection(boolean success, String responseModel, String msg) {
    }

}
