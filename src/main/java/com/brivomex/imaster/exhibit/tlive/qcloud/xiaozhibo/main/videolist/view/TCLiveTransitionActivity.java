/*
 * Shows the details of one live session, identified by the id passed in the intent, and lets the
 * user enter it, share it, mark it as wanted or open its sponsor. onCreate binds the views, builds
 * the presenter and the two horizontal lists, then asks the presenter for the detail. The
 * presenter answers through the view callbacks, which store mLiveDate and redraw the page in
 * updateUI. While the live state is 1, a 10-second RxJava poll asks for the can-live state; that
 * answer either opens the entry for the anchor or fetches the detail again. The click handlers
 * read mLiveDate, which only getLiveDetailSuccess assigns.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.widget.SharePopupWindow;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.config.model.MessageEvent;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.exhibit.view.activity.ExhibitDetailActivity;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.imaster.exhibit.jpush.JPushHelper;
import com.brivomex.imaster.exhibit.model.response.LiveDetailResponse;
import com.brivomex.imaster.exhibit.model.response.LiveProductListData;
import com.brivomex.imaster.exhibit.model.response.LiveWantSeeListData;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.anchor.TCCameraAnchorActivity;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.audience.TCAudienceActivity;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.common.widget.wanttosee.TCWSLayout;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.login.TCUserMgr;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.TCLiveTransitionContract;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.adapter.LiveExhibitImageAdapter;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.adapter.WantSeeUserAdapter;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.presenter.TCLiveTransitionPresenter;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.utils.TCLiveShareUtils;
import com.brivomex.imaster.exhibit.widget.configview.SpacesItemDecoration;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.brivomex.imaster.exhibit.utils.ClipboardUtils;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform;
import com.brivomex.imaster.exhibit.utils.RoundedCornersTransformation;
import com.brivomex.imaster.exhibit.utils.ShareUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.brivomex.imaster.exhibit.widget.LiveStateButton;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 直播过渡页
 *
 */
public class TCLiveTransitionActivity extends EFBaseActivity implements TCLiveTransitionContract.TCLiveTransitionView {

    /**
     * Intent extra key for the live id; obtainIntentData reads it as an int, defaulting to 0 when
     * absent.
     */
    public static final String INTENT_PUT_LIVEID_DATA_KEY = "liveId";

    @BindView(R.id.iv_live_image)
    ImageView ivLiveImage;
    @BindView(R.id.iv_live_button)
    LiveStateButton ivLiveButton;
    /**
     * Its visibility gates the live-area click; updateUI shows it only for state 2, and
     * getCanLiveStateSuccess shows it for the anchor.
     */
    @BindView(R.id.layout_enter_live_root)
    AutoRelativeLayout mEnterLiveRootView;
    /**
     * Receives eight addFavor calls per accepted want-see tap.
     */
    @BindView(R.id.tchl_heart_layout)
    TCWSLayout mTCHeartLayout;
    @BindView(R.id.iv_live_user_icon)
    ImageView mUserIconView;
    @BindView(R.id.tv_live_user_name)
    TextView mUserNameView;
    @BindView(R.id.tv_live_user_rank)
    TextView mUserRankView;
    @BindView(R.id.tv_sponsor_live_title)
    TextView mTitleView;
    @BindView(R.id.tv_live_introduction)
    TextView mIntroductionView;
    @BindView(R.id.tv_live_start_date)
    TextView mStartDateView;
    @BindView(R.id.tv_live_start_time)
    TextView mStartTimeView;
    @BindView(R.id.live_exhibitor_name)
    TextView mLiveExhibitorName;
    @BindView(R.id.tv_live_want_count)
    TextView mWantCountView;
    @BindView(R.id.tv_live_want_count_image)
    TextView mWantCountImageView;
    @BindView(R.id.rv_live_want_see_user_list)
    RecyclerView mWantSeeUserListRecyclerView;
    /** 想看人数展示View */
    @BindView(R.id.ll_live_want)
    AutoLinearLayout mWantLayout;
    /**
     * Anchor view for the share popup.
     */
    @BindView(R.id.rl_tclive_video_layout)
    AutoLinearLayout rl_live_video_layout;

    /**
     * 展品列表view
     */
    @BindView(R.id.recycler_live_exhibit_image)
    RecyclerView mExhibitImageRecyclerView;
    /**
     * Visible only when the detail's liveParty is 2.
     */
    @BindView(R.id.rl_live_exhibitor_info)
    AutoRelativeLayout mExhibitorInfoLayout;

    private TCLiveTransitionPresenter mPresenter;
    private int mLiveId;

    /**
     * Last non-null detail from getLiveDetailSuccess; null until the first successful load.
     */
    private LiveDetailResponse mLiveDate;
    /**
     * Poll subscription. It is created at most once, because initTiming returns while this is
     * non-null, even after it has been disposed. It is disposed on destroy, when a loaded state is
     * not 1, or when the anchor may go live.
     */
    private Disposable mDisposable;
    /**
     * Backing list for the want-see adapter; updateUI replaces its contents through setNewData.
     */
    private List<LiveWantSeeListData> mWantSeeListData = new ArrayList<>();
    private WantSeeUserAdapter mWantSeeUserAdapter;
    private LiveExhibitImageAdapter mImageAdapter;
    private boolean mWantLive;
    /**
     * Starts as the server count in updateUI and is incremented locally after a successful
     * want-see update.
     */
    private int mWantSeeCount;
    private List<LiveProductListData> mExhibitImageList = new ArrayList<>();
    /**
     * Starts at -1, which no loaded state equals, so the first updateUI always draws. Later
     * details with the same state return early. For example, two polls that both see state 1
     * redraw only once.
     */
    private int mCurrentLiveState = -1;
    /**
     * Sponsor id copied in updateUI; empty or null until a detail has loaded, which blocks the
     * exhibitor click.
     */
    private String liveSponsorId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tclive_transition);
        // Binding must precede the init methods because they configure the bound RecyclerViews.
        ButterKnife.bind(this);
        initToolbar();
        initPresenter();
        // mLiveId has to be set before getLiveDetail below, otherwise the request would use 0.
        obtainIntentData();
        initWantSeeView();
        initProductImageView();

        // The detail callbacks later replace this with hiddenEmptyView, showNoneDataView or
        // showNetErrorView.
        showLoadingView();
        mPresenter.getLiveDetail(mLiveId);
    }

    /**
     * 初始化 Presenter
     */
    private void initPresenter() {
        mPresenter = new TCLiveTransitionPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the interval so it no longer calls the presenter after the activity is gone.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * One handler serves every listed view; the switch on view.getId() picks the action, and an id
     * without a case falls to default and does nothing.
     */
    @OnClick({2131297783, 2131298075, 2131297213, 2131297218, 2131297559})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击直播区域部分
            case R.id.rl_to_go_live_layout:
                // Taps are ignored while the entry is hidden, i.e. before state 2 or before the
                // anchor's can-live answer.
                if(mEnterLiveRootView.getVisibility() != View.VISIBLE) {
                    return;
                }
                //权限检测
                if (AppConfigManager.checkAudienceContact(this, mLiveDate)){
                    return;
                }

                // When the signed-in account is the anchor, it publishes unless it is an audience
                // user, who gets nothing. Every other account opens the player.
                if (UserHelper.getInstance().getUserInfo().getUserAccountId().equals(mLiveDate.getAnchorId())) {
                    if (UserHelper.getInstance().isAudience()){
                        return;
                    }
                    startPublish();
                } else {
                    toSeeLive();
                }
                break;
            //分享点击事件
            case R.id.tl_live_share_bg:
                //限制频繁点击
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // One share URL, built from the live id, serves both the share channels and the
                // clipboard copy.
                String mShare = TCLiveShareUtils.createShareUrl(this, String.valueOf(mLiveDate.getId()));
                SharePopupWindow sharePopupWindow = new SharePopupWindow(this, 1);
                sharePopupWindow.show(rl_live_video_layout);
                sharePopupWindow.setItemClickListener((view1, position) -> {
                    // Positions 0 and 1 go to ShareUtils.share with share type 3, position 3
                    // copies the link, and any other position does nothing.
                    switch (position) {
                        case 0:
                        case 1:
                            ShareUtils.share(this, mLiveDate.getShareImgUrl(),
                                    position, mLiveDate.getLiveName(), mLiveDate.getLiveDesc(), mShare, 3, mLiveId + "");
                            break;
                        case 3:
                            ClipboardUtils.copy(this, mShare);
                            break;
                        default:
                            break;
                    }
                });
                break;
            //"想看"点击事件
            case R.id.ll_live_want:
                // Posted on every tap, before the fast-click and already-wanted guards.
                EventBus.getDefault().post(new MessageEvent(
                        14, 0, mLiveId + ""));
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // A wantLive of 1 means already marked. It is set locally before the request, so a
                // second tap toasts even while the first request is still running.
                if (mLiveDate.getWantLive() == 1) {
                    showToast(getString(R.string.item_live_Already_Clicked));
                    return;
                }
                mLiveDate.setWantLive(1);
                EventBus.getDefault().post(new MessageEvent(
                        14, 0, mLiveId + ""));
                // Seven loop calls plus the one below make eight hearts per accepted tap.
                for (int i = 0; i < 7; ++i) {
                    mTCHeartLayout.addFavor();
                }
                mTCHeartLayout.addFavor();
                // The outcome comes back through updateUserWantSeeSuccess or
                // updateUserWantSeeFailed.
                mPresenter.updateUserWantSee(mLiveId);
                break;
            case R.id.tv_live_exhibitor_detail:
                //限制频繁点击
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(liveSponsorId)) {
                    return;
                }
                ExhibitorDetailActivity.start(this, liveSponsorId);
                break;
            default:
                break;
        }
    }

    /**
     * 获取intent 中的数据
     */
    private void obtainIntentData() {
        // A missing extra yields 0, which is then sent to the presenter as the live id.
        mLiveId = getIntent().getIntExtra(INTENT_PUT_LIVEID_DATA_KEY, 0);
    }

    /**
     * 初始化标题栏
     */
    private void initToolbar() {
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.Live_Information), true)
                .setNavigationOnClickListener(view -> finish());
    }


    /**
     * 初始化展品照片部分View
     */
    private void initProductImageView() {
        mImageAdapter = new LiveExhibitImageAdapter(mExhibitImageList);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false);
        mExhibitImageRecyclerView.setLayoutManager(layoutManager);
        mExhibitImageRecyclerView.addItemDecoration(new SpacesItemDecoration());
        mExhibitImageRecyclerView.setAdapter(mImageAdapter);
        // The position indexes mLiveDate.getProductList(), the same list updateUI last passed to
        // mImageAdapter, so rows and products line up.
        mImageAdapter.setOnClickListener((view, position) -> {
            //限制频繁点击
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (mLiveDate == null) {
                return;
            }
            List<LiveProductListData> list = mLiveDate.getProductList();
            if (CollectionUtils.isEmpty(list)) {
                return;
            }
            LiveProductListData liveProductListData = list.get(position);
            if (liveProductListData != null) {
                ExhibitDetailActivity.start(this, liveProductListData.getId(), liveProductListData.getId());
            }
        });
    }

    /**
     * 初始化想看View
     */
    private void initWantSeeView() {
        mWantSeeUserAdapter = new WantSeeUserAdapter(mWantSeeListData);
        // Horizontal row whose scrolling is switched off, so only the entries that fit the width
        // can be seen.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false) {
            @Override
            public boolean canScrollHorizontally() {
                //子View部分不可以水平滑动
                return false;
            }
        };
        mWantSeeUserListRecyclerView.setLayoutManager(layoutManager);
        mWantSeeUserListRecyclerView.addItemDecoration(new SpacesItemDecoration());
        mWantSeeUserListRecyclerView.setAdapter(mWantSeeUserAdapter);
    }

    /**
     * Poll tick: only asks for the can-live state; the answer arrives in getCanLiveStateSuccess or
     * getCanLiveStateFailed.
     */
    private void netWorkingObtainData() {
        mPresenter.getCanLiveState(mLiveId);
    }

    /**
     * 直播主播：开启直播
     */
    private void startPublish() {
        Intent intent = new Intent(this, TCCameraAnchorActivity.class);
        // The push URL goes into static AppConfig.LiveRoomInfo rather than the intent, so it must
        // be set before the anchor screen starts.
        AppConfig.LiveRoomInfo.pushUrl = mLiveDate.getPushUrl();
        intent.putExtra("room_title", mLiveDate.getLiveName());
        intent.putExtra("user_id", TCUserMgr.getInstance().getUserId());
        intent.putExtra("user_nick", mLiveDate.getAnchorName());
        intent.putExtra("user_headpic", mLiveDate.getAnchorImgUrl());
        intent.putExtra("cover_pic", mLiveDate.getLiveImgUrl());
        intent.putExtra("user_group_id", mLiveDate.getStreamName());
        intent.putExtra("user_location", "");
        intent.putExtra("ShareImgUrl", mLiveDate.getShareImgUrl());
        intent.putExtra("LiveDesc", mLiveDate.getLiveDesc());
        intent.putExtra("LIVE_ID", String.valueOf(mLiveDate.getId()));
        startActivity(intent);
        // Finishing removes this page from the back stack, so leaving the anchor screen does not
        // return here.
        finish();
    }

    /**
     * 直播观众：观看直播
     */
    private void toSeeLive() {
        // Pull URL and anchor id are also stored statically. Unlike startPublish, this page stays
        // open and is reached again on back.
        AppConfig.LiveRoomInfo.pullUrl = mLiveDate.getPullUrl();
        AppConfig.LiveRoomInfo.anchorId = mLiveDate.getAnchorId();
        Intent intent = new Intent(this, TCAudienceActivity.class);
        intent.putExtra("LIVE_ID", String.valueOf(mLiveDate.getId()));
        intent.putExtra("play_url", mLiveDate.getPullUrl());
        intent.putExtra("pusher_id", mLiveDate.getAnchorId());
        intent.putExtra("pusher_name", mLiveDate.getAnchorName());
        intent.putExtra("pusher_avatar", mLiveDate.getAnchorImgUrl());
        intent.putExtra("heart_count", mLiveDate.getLiveLikeCount() + "");
        intent.putExtra("member_count", mLiveDate.getLiveWatchCount() + "");
        intent.putExtra("group_id", mLiveDate.getStreamName() + "");
        intent.putExtra("play_type", "null");
        intent.putExtra("file_id", "");
        intent.putExtra("cover_pic", mLiveDate.getLiveImgUrl());
        intent.putExtra("timestamp", "null");
        intent.putExtra("room_title", mLiveDate.getLiveName());
        intent.getExtras();
        startActivity(intent);
    }

    /**
     * Failures are ignored; the next poll tick simply asks again.
     */
    @Override
    public void getCanLiveStateFailed(String msg) {
    }

    @Override
    public void getCanLiveStateSuccess(Boolean bean) {
        // Only a true answer acts. The anchor, if not an audience user, gets the entry opened and
        // the poll stopped. Anyone else triggers a fresh detail load, whose state decides whether
        // polling continues.
        if (bean) {
            if (UserHelper.getInstance().getUserInfo().getUserAccountId().equals(mLiveDate.getAnchorId())) {
                if (UserHelper.getInstance().isAudience()){
                    return;
                }
                ivLiveButton.setContent(getString(R.string.live_living_));
                mEnterLiveRootView.setVisibility(View.VISIBLE);
                if (mDisposable != null && !mDisposable.isDisposed()) {
                    mDisposable.dispose();
                }
            } else {
                // If the reloaded state is no longer 1, getLiveDetailSuccess disposes the poll.
                mPresenter.getLiveDetail(mLiveId);
            }
        }
    }

    @Override
    public void getLiveDetailFailed(String msg) {
        showToast(msg);
        // The error view's retry action repeats the same detail request.
        showNetErrorView(msg, view -> mPresenter.getLiveDetail(mLiveId));
    }

    @Override
    public void getLiveDetailSuccess(LiveDetailResponse bean) {
        // On null, mLiveDate keeps its previous value and neither the UI nor the poll changes.
        if (bean == null) {
            showNoneDataView();
            return;
        } else {
            hiddenEmptyView();
        }
        mLiveDate = bean;
        updateUI(mLiveDate);
        // State 1 starts (or keeps) the poll; any other state disposes it.
        if (mLiveDate.getLiveState() == 1){
            initTiming();
        } else {
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        }
    }

    /**
     * 刷新页面数据
     *
     * @param liveDate 直播相关数据
     */
    private void updateUI(LiveDetailResponse liveDate) {
        // Nothing on the page, including the want count and product images, refreshes unless the
        // state differs from the last drawn one.
        if (mCurrentLiveState == liveDate.getLiveState()) {
            return;
        }
        liveSponsorId = liveDate.getLiveSponsorId();
        mWantLive = liveDate.getWantLive() == 1;
        if (liveDate.getLiveParty() == 2) {
            mExhibitorInfoLayout.setVisibility(View.VISIBLE);
        } else {
            mExhibitorInfoLayout.setVisibility(View.GONE);
        }
        mIntroductionView.setText(liveDate.getLiveDesc());
        List<LiveWantSeeListData> wantSeeUserList = liveDate.getWantSeeList();
        mWantSeeCount = liveDate.getLiveWantCount();
        // The list is sized to the count, capped near 20. Count 25 with 22 users keeps the first
        // 19. Count 25 with 10 users adds 15 blank entries in place. Count 5 with 8 users keeps 5.
        // Count 5 with 3 users adds 2 blanks.
        if (mWantSeeCount >= 20) {
            if (wantSeeUserList.size() >= 20) {
                wantSeeUserList = wantSeeUserList.subList(0, 19);
            } else {
                int size = mWantSeeCount - wantSeeUserList.size();
                for (int i = 0; i < size; i++) {
                    wantSeeUserList.add(new LiveWantSeeListData("", ""));
                }
            }
        } else {
            if (wantSeeUserList.size() >= mWantSeeCount) {
                wantSeeUserList = wantSeeUserList.subList(0, mWantSeeCount);
            } else {
                int size = mWantSeeCount - wantSeeUserList.size();
                for (int i = 0; i < size; i++) {
                    wantSeeUserList.add(new LiveWantSeeListData("", ""));
                }
            }
        }
        // Both views show the same number and are updated together again in
        // updateUserWantSeeSuccess.
        mWantCountImageView.setText(String.valueOf(mWantSeeCount));
        mWantCountView.setText(String.valueOf(mWantSeeCount));
        mWantSeeUserAdapter.setNewData(wantSeeUserList);
        mUserNameView.setText(liveDate.getAnchorName());
        mUserRankView.setText(liveDate.getAnchorPost());
        //主播头像
        com.bumptech.glide.DrawableRequestBuilder mUserIconBuilder = Glide.with(this).
                load(liveDate.getAnchorImgUrl());
        mUserIconBuilder.placeholder(R.drawable.icon_user_circle_placeholder);
        mUserIconBuilder.error(R.drawable.icon_user_circle_placeholder);
        mUserIconBuilder.centerCrop();
        mUserIconBuilder.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new GlideCircleTransform(this)});
        mUserIconBuilder.into(mUserIconView);
        mTitleView.setText(liveDate.getLiveName());
        mStartDateView.setText(liveDate.getMonthDay());
        mStartTimeView.setText(liveDate.getDayTime());
        mLiveExhibitorName.setText(liveDate.getLiveSponsorName());
        //封面图，圆角矩形

        RoundedCornersTransformation transformation = new RoundedCornersTransformation(this, 5);
        transformation.setCorners(false, false, true, true);
        com.bumptech.glide.BitmapTypeRequest bCoverBuilder = Glide.with(this).
                load(liveDate.getLiveImgUrl()).
                asBitmap();
        // Memory cache is skipped, so each draw rereads the cover, while the disk cache keeps the
        // source image.
        bCoverBuilder.skipMemoryCache(true);
        bCoverBuilder.placeholder(com.lzy.imagepicker.R.drawable.none_data);
        bCoverBuilder.transform(transformation);
        bCoverBuilder.error(com.lzy.imagepicker.R.drawable.none_data);
        //缓存原始图片数据
        bCoverBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        bCoverBuilder.into(ivLiveImage);

        // Recorded before the branches so the next updateUI call can compare against it.
        mCurrentLiveState = liveDate.getLiveState();
        // State 1 shows the not-started label and hides the entry, state 2 shows the living label
        // and the entry, and state 3 only hides the entry. Other values leave both unchanged.
        if (liveDate.getLiveState() == 1) {
            ivLiveButton.setContent(getString(R.string.live_unplay_));
            mEnterLiveRootView.setVisibility(View.GONE);
        } else if (liveDate.getLiveState() == 2) {
            ivLiveButton.setContent(getString(R.string.live_living_));
            mEnterLiveRootView.setVisibility(View.VISIBLE);
        } else if (liveDate.getLiveState() == 3) {
            mEnterLiveRootView.setVisibility(View.GONE);
        }
        // Replaces the product images with the same list the click listener indexes.
        mImageAdapter.setNewData(liveDate.getProductList());
    }

    @Override
    public void updateUserWantSeeFailed(String msg) {
        showToast(msg);
        // Makes the want layout clickable again and removes both push tags for this live and its
        // activity. mLiveDate's wantLive stays 1, so later taps still toast.
        mWantLayout.setClickable(true);
        JPushHelper.deleteTag(this, "live" + mLiveDate.getId());
        JPushHelper.deleteTag(this, mLiveDate.getActivityId() + "");
    }

    @Override
    public void updateUserWantSeeSuccess(Boolean bean) {
        if (bean) {
            // Push tags are added for "live" plus the live id and for the activity id, so this
            // user receives notifications for them.
            JPushHelper.addTag(this, "live" + mLiveDate.getId());
            JPushHelper.addTag(this, mLiveDate.getActivityId() + "");
            // Bumped locally, because the detail reload below returns early in updateUI when the
            // state is unchanged.
            mWantSeeCount++;
            mWantCountImageView.setText(String.valueOf(mWantSeeCount));
            mWantCountView.setText(String.valueOf(mWantSeeCount));
            // Clickable is false only after a confirmed success.
            mWantLayout.setClickable(false);
            mPresenter.getLiveDetail(mLiveId);
        } else {
            mWantLayout.setClickable(true);
        }
    }

    /**
     * 定时刷新数据  10s 更新一次数据
     */
    private void initTiming() {
        // The null check keeps one subscription per activity.
        if (mDisposable != null) {
            return;
        }
        // The interval starts at 0, so the first check runs at once, then every 10 seconds. It
        // emits on RxJava's computation scheduler, so getCanLiveState is called from that thread,
        // not the main thread.
        mDisposable = io.reactivex.Observable
                .interval(0L, 10L, TimeUnit.SECONDS)
                .doOnNext(aLong -> netWorkingObtainData())
                .subscribe();
    }

}
