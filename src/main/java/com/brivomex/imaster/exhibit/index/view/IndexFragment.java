/*
 * Drives the exhibition home screen: views are bound in onCreateView, and onActivityCreated then
 * builds the adapters and listeners and asks the HomeDataModel and NoticeModelImpl presenters for
 * the home config, exhibition info, pavilions, notices and live state. Results come back through
 * the HomeView and NoticeCallback methods, chiefly onResponseSuccess, which fills the banner, ad
 * slots, function grids, activity cards, interviews, news and meeting record and shows or hides
 * each section. Swipe-to-refresh reruns the same requests, and the spinner stops on a config
 * response or on a MessageEvent whose mFrom is 1 to 3. Audience users also get the embedded
 * product fragment and pavilion requests, while other users get the live-button state. The
 * EventBus registration made in onActivityCreated is undone in onDestroyView.
 */
package com.brivomex.imaster.exhibit.index.view;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.analytics.session.PageTracker;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.CollectionUtils;
import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.StringUtils2;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.utils.ToastUtils;
import com.brivomex.imaster.baselib.utils.UrlUtils;
import com.brivomex.imaster.exhibit.BooleanConstants;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseUserInfoFragment;
import com.brivomex.imaster.exhibit.cache.MeetingCache;
import com.brivomex.imaster.exhibit.common.APIWebDetailActivity;
import com.brivomex.imaster.exhibit.common.EFWebViewActivity;
import com.brivomex.imaster.exhibit.config.model.HomeBannerModel;
import com.brivomex.imaster.exhibit.config.model.MessageEvent;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.data.UserTemHelper;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.entity.MainIndexFunc;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.exhibit.view.fragment.ExhibitForIndexFragment;
import com.brivomex.imaster.exhibit.filter.entity.LabelSelectorNew;
import com.brivomex.imaster.exhibit.home.HomePresenter;
import com.brivomex.imaster.exhibit.home.HomeView;
import com.brivomex.imaster.exhibit.home.NoticeCallback;
import com.brivomex.imaster.exhibit.home.RefreshableHomeView;
import com.brivomex.imaster.exhibit.expandable.listener.ExpandableClickListener;
import com.brivomex.imaster.exhibit.expandable.ExpandableGroupWrapper;
import com.brivomex.imaster.exhibit.home2.HomeDataModel;
import com.brivomex.imaster.exhibit.home2.NoticeModelImpl;
import com.brivomex.imaster.exhibit.index.adapter.ActivityAdapter;
import com.brivomex.imaster.exhibit.index.adapter.IndexNewsAdapter;
import com.brivomex.imaster.exhibit.index.adapter.IndexNewsThreeAdapter;
import com.brivomex.imaster.exhibit.index.adapter.InterviewAdapter;
import com.brivomex.imaster.exhibit.index.adapter.MainIndexFuncAdapter;
import com.brivomex.imaster.exhibit.index.func.FuncAllShownActivity;
import com.brivomex.imaster.exhibit.index.meeting.MeetingSectionAdapter;
import com.brivomex.imaster.exhibit.index.widget.BannerGlideImageLoader;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.main.widget.NoScrollFixViewPager;
import com.brivomex.imaster.exhibit.main.widget.ViewPagerForScrollView;
import com.brivomex.imaster.exhibit.meeting.view.MeetingDetailActivity;
import com.brivomex.imaster.exhibit.message.notification.view.activity.NotifyPageActivity;
import com.brivomex.imaster.exhibit.mine.businesshall.view.BusinessHallActivity;
import com.brivomex.imaster.exhibit.model.response.BigCoffeeInterviewData;
import com.brivomex.imaster.exhibit.model.response.GetExhibitionBean;
import com.brivomex.imaster.exhibit.model.response.HomeBrandExhibitor;
import com.brivomex.imaster.exhibit.model.response.HomeConfigData;
import com.brivomex.imaster.exhibit.model.response.HomeLiveStateResponse;
import com.brivomex.imaster.exhibit.model.response.HomeRecommendExhibit;
import com.brivomex.imaster.exhibit.model.response.IndexNoticeResponse;
import com.brivomex.imaster.exhibit.model.response.InterviewData;
import com.brivomex.imaster.exhibit.model.response.MeetingResponse;
import com.brivomex.imaster.exhibit.model.response.NewsData;
import com.brivomex.imaster.exhibit.model.response.PavilionBean;
import com.brivomex.imaster.exhibit.model.response.RecordsDate;
import com.brivomex.imaster.exhibit.news.view.ExhibitionNewsActivity;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.brivomex.imaster.exhibit.utils.DateUtils;
import com.brivomex.imaster.exhibit.utils.IntentUtils;
import com.brivomex.imaster.exhibit.utils.RoundedCornersTransformation;
import com.brivomex.imaster.exhibit.utils.UserCheckUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.exhibit.widget.AutoCardView;
import com.brivomex.imaster.exhibit.widget.AutoScrollTextView;
import com.brivomex.imaster.exhibit.widget.HomeLiveButton;
import com.brivomex.imaster.exhibit.widget.LooperTextView;
import com.brivomex.imaster.exhibit.widget.ViewPagerSwipeRefreshLayout;
import com.brivomex.imaster.exhibit.widget.banner.EFBanner;
import com.brivomex.imaster.exhibit.widget.nestedscroll.AppBarLayoutObserved;
import com.brivomex.imaster.exhibit.widget.popwindow.CustomerServicePop;
import com.brivomex.imaster.exhibit.widget.popwindow.ToReceivePop;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.imaster.exhibit.utils.DensityUtils;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.liu.languagelib.LanguageUtils;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页面
 */
public class IndexFragment extends EFBaseUserInfoFragment implements OnBannerListener, HomeView,
        AppBarLayoutObserved, NoticeCallback, ExpandableClickListener {
    @BindView(R.id.fl_main_index_root)
    AutoFrameLayout flMainIndexRoot;
    /**
     * Product-type constants exposed for other classes; none of the three is read inside this
     * fragment.
     */
    public static final int PRODUCT_EXHIBITOR = 0;
    public static final int PRODUCT_EXHIBIT = 1;
    public static final int PRODUCT_VISTOR = 2;
    /**
     * Values reported by getAppBarLayoutStatus through mStatus, which starts as STATUS_EXPANDED.
     */
    public static final int STATUS_EXPANDED = 1;
    public static final int STATUS_COLLAPSED = 2;
    @BindView(R.id.ll_product)
    LinearLayout mLlProduct;
    @BindView(R.id.ll_main_full_content)
    AutoLinearLayout mLinearFullContent;
    @BindString(R.string.notice_no_new_data)
    String mDefaultNoticeContent;
    @BindString(R.string.toast_nouse)
    String mNoneNetWorkStr;
    @BindString(R.string.toast_none_netword_has_cache)
    String mNetWorkUnused;
    @BindString(R.string.index_func_all)
    String mLabelFuncAll;
    /**
     * Latest vertical offset of mScrollView, written by the scroll listener in initWidget and used
     * by the meeting click handlers to scroll 100 px past it.
     */
    private int mLastScrollPosition;
    /**
     * Pavilions from the last non-empty onPavilionMapResponse; gotoPavilion indexes into it and
     * ignores positions beyond its size.
     */
    private ArrayList<PavilionBean> mPavilionList = new ArrayList<>();
    @BindView(R.id.ll_viewpager_indicator)
    AutoLinearLayout mViewPagerIndicator;
    @BindView(R.id.space_adv)
    Space mSpaceAdv;
    @BindView(R.id.viewpager_func)
    ViewPagerForScrollView mViewPager;
    @BindView(R.id.ll_adv234)
    LinearLayout mLayoutAdv234;
    @BindView(R.id.layout_cv_adv1)
    AutoCardView mLayoutAdv1;
    @BindView(R.id.layout_cv_adv2)
    AutoCardView mLayoutAdv2;
    @BindView(R.id.layout_cv_adv)
    AutoCardView mLayoutAdv;
    @BindView(R.id.layout_cv_adv3)
    AutoCardView mLayoutAdv3;
    @BindView(R.id.layout_cv_adv4)
    ViewGroup mLayoutAdv4;
    @BindView(R.id.iv_adv4)
    AppCompatImageView mIvAdv4;
    @BindView(R.id.iv_adv)
    AppCompatImageView mIvAdv;
    @BindView(R.id.iv_adv1)
    AppCompatImageView mIvAdv1;
    @BindView(R.id.iv_adv2)
    AppCompatImageView mIvAdv2;
    @BindView(R.id.iv_adv3)
    AppCompatImageView mIvAdv3;
    @BindView(R.id.rv_activities)
    RecyclerView mRecyclerActivity;
    @BindView(R.id.rl_root_search)
    AutoRelativeLayout mSearchRootView;//整个顶部
    @BindView(R.id.rv_main_tool_search)
    AutoRelativeLayout mSearchLayout;//顶部扫描
    @BindView(R.id.sv_main_index_root)
    NestedScrollView mScrollView;
    @BindView(R.id.pavilion_rootview)
    ConstraintLayout mLayoutPavilionContainer;
    @BindView(R.id.srl_main_index_refresh)
    ViewPagerSwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_exhibition_name)
    AppCompatImageView mImageViewTitle;
    @BindView(R.id.tv_exhibition_name)
    AppCompatTextView mExhibitionName;
    /**
     * 功能列表
     */
    @BindView(R.id.rv_main_func)
    RecyclerView mRecyclerFunc;
    /**
     * 输出列表
     */
    @BindView(R.id.rv_output_buttons)
    RecyclerView mRvOutputButtons;
    @BindView(R.id.live_btn)
    HomeLiveButton mLiveButton;
    @BindView(R.id.tv_to_meetingdetail)
    TextView mToMeetingDetail;
    @BindView(R.id.rl_toolbar)
    RelativeLayout mToolbar;
    /**
     * 会议项
     */
    @BindView(R.id.rv_meeting)
    RecyclerView mRvMeeting;
    /**
     * 会议列表
     */
    @BindView(R.id.ll_meeting_root)
    ViewGroup mMeetingContainer;

    /**
     * banner轮播图
     */
    @BindView(R.id.bn_main_header)
    EFBanner mBanner;
    @BindView(R.id.ll_main_demand_content)
    AutoLinearLayout mLinearNewsContent;
    @BindView(R.id.ll_main_index_news_simple)
    AutoLinearLayout mLinearSimpleNewsRoot;
    @BindView(R.id.tv_main_news_list_title)
    TextView mTextNewsListTitle;
    /**
     * 单个新闻的内容
     */
    @BindView(R.id.tv_main_index_news_content)
    TextView mTextNewsContent;
    /**
     * 新闻的list
     */
    @BindView(R.id.rv_main_news)
    RecyclerView mRecyclerNews;
    @BindView(R.id.news_recycler)
    RecyclerView mNewsRecycler;
    private InterviewAdapter mInterviewAdapter;
    @BindView(R.id.interview_recycler)
    RecyclerView mInterviewRecycler;
    private IndexNewsAdapter mNewsAdapter;
    private IndexNewsThreeAdapter mNewsListAdapter;
    /**
     * Function cells actually shown in mRecyclerFunc; after updateFunc this holds at most ten
     * entries, the tenth being the "all" entry when the full list is longer.
     */
    private List<MainIndexFunc> mFunSource = new ArrayList<>();
    /**
     * Every inbound function from the last config response, passed whole to FuncAllShownActivity
     * when the "all" cell is tapped.
     */
    private List<MainIndexFunc> mFunSourceAll = new ArrayList<>();
    /**
     * Outbound buttons shown in mRvOutputButtons, rebuilt from scratch on each config response.
     */
    private List<MainIndexFunc> mOutSource = new ArrayList<>();
    /**
     * Up to four activity cards, one from each of the WDF1 to WDF4 banner groups, in that order.
     */
    private List<HomeBannerModel> mActSource = new ArrayList<>();
    private List<HomeRecommendExhibit> mExhibitSources;
    private List<NewsData> mNewsSource;
    private MainIndexFuncAdapter mFunAdapter;
    private MainIndexFuncAdapter mOutputAdapter;
    private ActivityAdapter mActAdapter;
    private HomeBannerModel mAdsFunc;
    private HomeBannerModel mAdsFunc4;
    /**
     * 商品模块
     */
    private ExhibitForIndexFragment mProductFragment;
    /**
     * Built once in createUrl; the view shown here only reads mInterviewUrl, so this value is kept
     * but not opened in this class.
     */
    private String mOpeningMessageUrl;
    /**
     * 判断是否观众身份
     */
    private boolean mIsAudience = true;
    private UserInfoNew mUserInfo;
    private String mUserId;
    private List<HomeBrandExhibitor> mExhibitorSources;
    @BindView(R.id.autoscroll_textview)
    AutoScrollTextView mAutoScrollTv;
    @BindView(R.id.tv_single_news_title)
    TextView mTextSingleNewsTitle;
    @BindView(R.id.tv_single_news_content)
    LooperTextView mTextSingleNews;
    @BindView(R.id.item_main_memories_live_image)
    ImageView mMemoriesImage;
    @BindView(R.id.item_main_memories_title)
    TextView mMemoriesTitle;
    @BindView(R.id.item_main_memories_live_desc)
    TextView mMemoriesDesc;
    @BindView(R.id.item_main_memories_live_time)
    TextView mMemoriesTime;
    @BindView(R.id.item_main_memories_layout)
    AutoLinearLayout mMemoriesLayout;
    /**
     * Meeting record shown in the memories card; set by updateMeeting and read when the "to live"
     * button is tapped.
     */
    private RecordsDate mRecordsDate;
    /**
     * Live room id from the last live-state response, used by the live button click.
     */
    private int mLiveId;
    @BindView(R.id.ll_index_root)
    AutoLinearLayout mRootView;
    @BindView(R.id.iv_theme_1)
    SimpleDraweeView simpleDraweeView1;
    @BindView(R.id.iv_theme_2)
    SimpleDraweeView simpleDraweeView2;
    @BindView(R.id.iv_theme_5)
    SimpleDraweeView simpleDraweeView5;
    @BindView(R.id.iv_theme_6)
    SimpleDraweeView simpleDraweeView6;
    private MeetingSectionAdapter mMeetingAdapter;
    /**
     * Group wrappers shared with mMeetingAdapter; createMeetingData and onMeetingListResponse
     * clear and refill it in place.
     */
    private List<ExpandableGroupWrapper> mDatas = new ArrayList<>();
    private GradientDrawable mNormalPointDrawalbe;
    private GradientDrawable mSelectPointDrawable;
    /**
     * One dot per function page, created by initViewPagerIndicator and restyled in onPageSelected.
     */
    private ImageView[] mImagePoints;
    /**
     * Starts at -1 and is only exposed through getCurrentSubTag.
     */
    public int mCurrentSubTag = -1;
    private RefreshableHomeView mNoticePresenter;
    private String mTitleNews;
    @BindView(R.id.ll_theme_pavilion)
    LinearLayout mLayoutThemePavilion;
    @BindView(R.id.ll_viewpager)
    LinearLayout mLayoutViewPagerContainer;
    @BindView(R.id.ll_activities)
    LinearLayout mActivities;
    /**
     * Saved into the instance state under "mNewsShown" and restored in onActivityCreated with a
     * default of true.
     */
    private boolean mNewsShown = true;
    @BindView(R.id.ll_pavilion_map)
    ViewGroup mRootPavilionContainer;
    @BindView(R.id.rl_ast)
    AutoRelativeLayout mRLNotice;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    /**
     * Read from UserHelper in getUserLoginState and passed to every loadHomeConfig call, so that
     * method must run before the first load.
     */
    private boolean userFirstLoggedIn; // 用户是否是第一次登录的标志
    private List<HomeBannerModel> mBannerSources = new ArrayList<>();
    private HomePresenter mPresenter;
    private String mInterviewUrl;
    @BindView(R.id.layout_interview_rootview)
    AutoLinearLayout mInterviewRootview;
    @BindView(R.id.layout_news_rootview)
    AutoLinearLayout mNewsRootview;

    private List<BigCoffeeInterviewData> mInterviewSource;
    private PageTracker mStatHelper;
    private Unbinder mUnbinder;
    /**
     * The time of the first tap in the current title-tap sequence and the count of later taps
     * within 1.5 s, used by onToolbarTitleClick.
     */
    long mLastTime;
    int mCount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_index, container, false);
        // The unbinder is kept so onDestroyView can release the bindings; every @BindView field is
        // usable only between here and that call.
        mUnbinder = ButterKnife.bind(this, view);
        hiddenToolBar();
        return view;
    }


    @Override
    public void initData() {
    }

    /**
     * Builds two page URLs from the same four query parameters: the language code, the current
     * exhibition id, a fixed theme name and the theme colour as hex.
     */
    private void createUrl() {
        Map<String, String> interviewMap = new HashMap<>();
        // The two ternaries are equivalent: Chinese gives "cn" and any other language gives "en",
        // for both URLs.
        interviewMap.put("languageType", LanguageUtils.isChinese(mContext) ? "cn" : "en");
        interviewMap.put("exhibitionId", UserHelper.getInstance().getExhibitionId());
        interviewMap.put("theme", "jingdong");
        interviewMap.put("bgcolor", ThemeUtils.getThemeColorHex());
        mInterviewUrl = UrlUtils.appendParams(API.HTML_INTERVIEW_URL, interviewMap);
        Map<String, String> openMsgMap = new HashMap<>();
        openMsgMap.put("languageType", !LanguageUtils.isChinese(mContext) ? "en" : "cn");
        openMsgMap.put("exhibitionId", UserHelper.getInstance().getExhibitionId());
        openMsgMap.put("theme", "jingdong");
        openMsgMap.put("bgcolor", ThemeUtils.getThemeColorHex());
        mOpeningMessageUrl = UrlUtils.appendParams(API.HTML_OPENING_MESSAGE_URL, openMsgMap);
    }

    /**
     * show interview items
     */
    private void initInterviewRecycler() {
        // The grid refuses vertical scrolling so the list lays out at full height and the
        // enclosing NestedScrollView does all the scrolling.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // mInterviewSource has not been created yet at this point; initWidget later hands the
        // adapter a fresh empty list, and onResponseSuccess replaces the data.
        mInterviewAdapter = new InterviewAdapter(mInterviewSource);
        mInterviewRecycler.setLayoutManager(layoutManager);
        // Two columns with 6 dp gaps; false means the outer edges get no spacing.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, ClickUtils.dp2px(mContext, 6.0F), false);
        mInterviewRecycler.addItemDecoration(itemDecoration);
        mInterviewRecycler.setAdapter(mInterviewAdapter);
        // A fast repeated tap is dropped; otherwise the item's content field is opened as the URL
        // of a web page titled with the interview label.
        mInterviewAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick())
                return;
            BigCoffeeInterviewData coffeeInterviewData = mInterviewAdapter.getItem(position);
            if (coffeeInterviewData != null) {
                String url = coffeeInterviewData.getContent();
                EFWebViewActivity.startWebView(mContext, url, "大咖访谈");
            }
        });
    }

    /**
     * 初始化新闻列表
     */
    private void initNewsRecycler() {
        // Same deferred setup as the interview list: the list passed here is filled later through
        // setNewData.
        mNewsListAdapter = new IndexNewsThreeAdapter(mNewsSource);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mNewsRecycler.setLayoutManager(layoutManager);
        mNewsRecycler.setAdapter(mNewsListAdapter);
        mNewsListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tap does nothing without a network; otherwise the tapped item is looked up by
            // position in the adapter's current data.
            if (!ClickUtils.checkNetwork(mContext))
                return;
            NewsData data = (NewsData) mNewsListAdapter.getData().get(position);
            if (data == null) {
                return;
            }
            // The click statistic is recorded before the id check, so an item with a null id is
            // still counted but opens nothing.
            StatisticsHelper.onNewsClick(mContext, "", StringUtils2.nullToEmpty(data.getId()), StringUtils2.nullToEmpty(data.getTitle()), StatisticsHelper.currentTime());

            String newsId = data.getId();
            if (newsId == null)
                return;
            String url = data.getCoverIcon();
            String title = data.getTitle();
            // Opens the detail page with the cover image and title, so it can be shared.
            APIWebDetailActivity.startNewsDetailWithShare(mContext, newsId, url, title);
        });
    }

    @Override
    public void onDestroyView() {
        // Teardown mirrors onActivityCreated: the bindings are released, the presenter drops its
        // view, the banner and notice scroller stop, and EventBus is unregistered to match
        // initRegisterBus.
        super.onDestroyView();
        mUnbinder.unbind();
        mPresenter.detachView();
        if (mBanner != null)
            mBanner.releaseBanner();
        // Both @Subscribe methods stop receiving events from here on.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(IndexFragment.this);
        if (mAutoScrollTv != null) {
            mAutoScrollTv.stopAutoRun();
        }
        LogUtils.i("dev iiiiiiiiiiiii onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.i("dev iiiiiiiiiiiii onDetach");
    }

    /**
     * Listens for the live-icon update broadcast and asks for the live state again;
     * initHomeLiveState itself returns at once for audience users.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // An intent with no action is ignored instead of being compared.
            if (TextUtils.isEmpty(action))
                return;
            if (action.equals("com.liveicon.visibility.update")) {//直播状态更新
                initHomeLiveState();
            }
        }
    };

    /**
     * Registration goes through BroadcastHelper for the single live-icon action, and it runs from
     * onActivityCreated.
     */
    private void initReceiver() {
        BroadcastHelper.getInstance().register(mContext, mReceiver, "com.liveicon.visibility.update");
    }

    /**
     * 初始化会议功能
     */
    private void initMeeting() {
        // The meeting list is a vertical list with a divider drawable between rows; this fragment
        // receives its group and child clicks through ExpandableClickListener.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMeeting.setLayoutManager(manager);
        DividerItemDecoration divider = new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(App.getInstance(), R.drawable.rv_divider));
        mRvMeeting.addItemDecoration(divider);
        // The adapter shares mDatas, so later clears and refills of that list reach it once
        // refresh or setGroupItems is called.
        mMeetingAdapter = new MeetingSectionAdapter(getActivity(), mDatas);
        mMeetingAdapter.setItemClickListener(this);
        mRvMeeting.setAdapter(mMeetingAdapter);
    }

    @Override
    public void onChildItemClick(int section, int sectionIndex, int position, View view) {
        MeetingResponse.DataListBean.ListDayBean child = (MeetingResponse.DataListBean.ListDayBean) ((ExpandableGroupWrapper) mMeetingAdapter.getGroupItems().get(sectionIndex))
                .getChild(position);
        child.reverseExpend();
        if (child.isExpend()) {
            // The scroll is posted with a 10 ms delay so it runs after the click handling;
            // scrolling straight away would use the layout from before the expansion.
            mScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScrollView.scrollTo(0, mLastScrollPosition + 100);
                }
            }, 10);
        }

        // Redraws the meeting list after the toggle, whether the day opened or closed.
        mMeetingAdapter.refresh();
    }

    @Override
    public void onGroupItemClick(int section, int sectionIndex, View view) {
        MeetingResponse.DataListBean mDataListBean = (MeetingResponse.DataListBean) mDatas.get(sectionIndex).getData();
        boolean isExpand = ((ExpandableGroupWrapper) mMeetingAdapter.getGroupItems().get(sectionIndex)).getExpandState().isExpanded();
        if (!isExpand) {
            mScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScrollView.scrollTo(0, mLastScrollPosition + 100);
                }
            }, 10);
        }
    }

    private void initWidget() {
        // The role is read first because the search button's visibility and whether the product
        // fragment is created below both depend on it.
        mIsAudience = UserHelper.getInstance().isAudience();
        UserInfoNew userInfo = UserHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            String exhibitionName = userInfo.getExhibitionName();
            if (!TextUtils.isEmpty(exhibitionName)) {
                mExhibitionName.setText(exhibitionName);
            } else {
                mExhibitionName.setText("");
            }
        } else {
            mExhibitionName.setText("");
        }
        // New empty lists replace the field values; the interview and news-three adapters were
        // built before these existed, so they are handed the empty lists right after.
        mFunSource = new ArrayList<>();
        mOutSource = new ArrayList<>();
        mBannerSources = new ArrayList<>();
        mExhibitSources = new ArrayList<>();
        mExhibitorSources = new ArrayList<>();
        mNewsSource = new ArrayList<>();
        mInterviewSource = new ArrayList<>();
        mInterviewAdapter.addData(mInterviewSource);
        mNewsListAdapter.setNewData(mNewsSource);
        // Page-time tracking under "homepage"; startPage and endPage are called from onResume and
        // onPause, and onHiddenChanged also reports to it.
        mStatHelper = new PageTracker("homepage");
        // Rounded clipping of the banner needs outline support, available only from Lollipop;
        // older devices show square corners.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBanner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int corner = 5;
                    // The radius of 5 is passed to setRoundRect as a pixel value.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), corner);
                }
            });
            mBanner.setClipToOutline(true);
        }
        mBanner.setBannerStyle(1);
        mScrollView.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                        mLastScrollPosition = scrollY);
        // Bottom detection: when the offset equals the content height minus the viewport height,
        // an audience user's product fragment loads its next page.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // this listener replaces the one above, so the scroll position is kept here as well
            mLastScrollPosition = scrollY;
            // For example, a 3000 px child inside an 1800 px viewport gives 1200, so the load
            // fires when scrollY reaches exactly 1200.
            int maxScrollY = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
            if (scrollY == maxScrollY) {
                LogUtils.d("dev onScrollChange 到底了 ");
                if (mIsAudience && mProductFragment != null) {//观众进行上拉加载更多
                    mProductFragment.loadDataFromServer();
                }
            }
        });
        // Two-column grid for the activity cards with the same 6 dp spacing as the interview grid.
        mActAdapter = new ActivityAdapter(mContext, mActSource);
        GridSpacingItemDecoration mGridItemDecoration = new GridSpacingItemDecoration(2, ClickUtils.dp2px(mContext, 6.0F), false);
        mRecyclerActivity.addItemDecoration(mGridItemDecoration);
        mRecyclerActivity.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerActivity.setAdapter(mActAdapter);
        /**
         * 功能适配器
         */
        mFunAdapter = new MainIndexFuncAdapter(mContext, mFunSource);
        // Icon mode starts on and is switched off in updateFunc once server data arrives.
        mFunAdapter.setIconMode(true);
        // Five columns, so the ten cells updateFunc keeps at most make two full rows.
        mRecyclerFunc.setLayoutManager(new GridLayoutManager(mContext, 5));
        mRecyclerFunc.setAdapter(mFunAdapter);

        mOutputAdapter = new MainIndexFuncAdapter(mContext, mOutSource);
        mOutputAdapter.setIconMode(true);
        // Outbound buttons use a four-column grid.
        mRvOutputButtons.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvOutputButtons.setAdapter(mOutputAdapter);

        // The scan entry is hidden only when BooleanConstants.DISABLED is set and the user is not
        // an audience user; in every other case it is shown.
        if ((BooleanConstants.DISABLED && !mIsAudience)) {
            mSearchLayout.setVisibility(View.GONE);
        } else {
            mSearchLayout.setVisibility(View.VISIBLE);
        }
        // The dot drawables must exist before a config response reaches initViewPager, which
        // applies them to the indicator dots.
        initPointDrawable();
        resetNoticeContent();
        // Only audience users get the embedded product fragment; for others mProductFragment stays
        // null, and the bottom-of-scroll check tests for that.
        if (mIsAudience) {
            initProductFragment();
        }
        // Each theme tile plays an animated drawable resource through Fresco, with autoplay
        // switched on in getDraweeController.
        simpleDraweeView1.setController(getDraweeController(R.drawable.img_theme_gif_shangye));
        simpleDraweeView2.setController(getDraweeController(R.drawable.img_theme_gif_jiankang));
        simpleDraweeView5.setController(getDraweeController(R.drawable.img_theme_gif_gongye));
        simpleDraweeView6.setController(getDraweeController(R.drawable.img_theme_gif_pinpai));
    }

    /**
     * Builds a Fresco controller for a local resource id with animations set to start on their own
     * once loaded.
     */
    public DraweeController getDraweeController(int resId) {
        AbstractDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder().setUri(UriUtil.getUriForResourceId(resId));
        controller.setAutoPlayAnimations(true);
        // The cast is needed because setUri returns the abstract builder type; the builder came
        // from Fresco.newDraweeControllerBuilder.
        PipelineDraweeControllerBuilder builder = (PipelineDraweeControllerBuilder) controller;
        return builder.build();
    }

    /**
     * 会议履历
     *
     * @param mRecordsDate
     */
    private void updateMeeting(RecordsDate mRecordsDate) {
        // Fills the memories card from the record and keeps it for the "to live" button, which
        // reads its id.
        this.mRecordsDate = mRecordsDate;
        mMemoriesLayout.setVisibility(View.VISIBLE);
        mMemoriesTitle.setText(mRecordsDate.getLiveName());
        mMemoriesDesc.setText(mRecordsDate.getLiveDesc());
        // Only the date part of the live start date is shown.
        mMemoriesTime.setText(DateUtils.formatDateOnly(mRecordsDate.getLiveStartDate()));
        int radius = 5;
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(mContext, radius);
        roundedCornersTransformation.setCorners(false, false, false, false);
        // The image skips Glide's memory cache but keeps its source on disk, and shows the
        // placeholder both while loading and on error.
        com.bumptech.glide.BitmapTypeRequest requestBuilder = com.bumptech.glide.Glide.with(mContext).load(mRecordsDate.getLiveImgUrl()).asBitmap();
        requestBuilder.skipMemoryCache(true);
        requestBuilder.placeholder(com.lzy.imagepicker.R.drawable.none_data);
        requestBuilder.transform(roundedCornersTransformation);
        requestBuilder.error(com.lzy.imagepicker.R.drawable.none_data);
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        requestBuilder.into(mMemoriesImage);
    }


    /**
     * Puts a single local placeholder image in the banner until the config response supplies real
     * banner URLs.
     */
    private void initConfig() {
        List<HomeBannerModel> urls = new ArrayList<>();
        HomeBannerModel homeBannerModel = new HomeBannerModel();
        homeBannerModel.setResId(R.drawable.place_holder_banner_bg);
        urls.add(homeBannerModel);
        resetBannerContent(urls);
    }

    /**
     * Sizes the banner, copies the models for click lookup, and starts it with resource ids loaded
     * through BannerGlideImageLoader.
     */
    private void resetBannerContent(List<HomeBannerModel> bannerList) {
        LinearLayout.LayoutParams layoutParams = (AutoLinearLayout.LayoutParams) mBanner.getLayoutParams();
        // The height is 34% of the screen width; a 1080 px wide screen gives (int) 367.2 = 367 px.
        layoutParams.height = (int) (ClickUtils.getScreenWidth(mContext) * 0.34F);
        mBanner.setLayoutParams(layoutParams);
        // The list is cleared when it has items and recreated if null, so the addAll below always
        // has a list to fill.
        if (mBannerSources != null && !mBannerSources.isEmpty()) {
            mBannerSources.clear();
        }
        if (mBannerSources == null) {
            mBannerSources = new ArrayList<>();
        }
        mBannerSources.addAll(bannerList);
        List<Integer> images = new ArrayList<>();
        for (HomeBannerModel model : bannerList) {
            // Images are taken from each model's resource id, so this path suits local drawables
            // only; server banners go through updateBanner.
            images.add(model.getResId());
        }
        mBanner.disableIndicatorAnimate();
        // This fragment receives the clicks through OnBannerClick, which maps the position back to
        // mBannerSources.
        mBanner.setImages(images).setImageLoader(new BannerGlideImageLoader()).setOnBannerListener(this).start();
    }


    /**
     * load user info
     */
    private void initLogic() {
        // mUserId stays at its earlier value when no user info is stored.
        mUserInfo = UserHelper.getInstance().getUserInfo();
        if (mUserInfo != null) {
            mUserId = mUserInfo.getId();
        }
        // A stored news title, when present, replaces both the list heading and the single-news
        // heading.
        if (!TextUtils.isEmpty(mTitleNews)) {
            mTextNewsListTitle.setText(mTitleNews);
            mTextSingleNewsTitle.setText(mTitleNews);
        }
        // The refresh spinner cycles between the theme colour and the dark primary colour.
        mRefreshLayout.setColorSchemeColors(ThemeUtils.getThemeColor(), mContext.getResources().getColor(R.color.colorPrimaryDark));
        // Vertical scrolling is disabled so the list grows inside the outer scroll view.
        mRecyclerNews.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The news adapter shares the mNewsSource list set up in initWidget; initListener attaches
        // its child-click handler later, so this must run first.
        mNewsAdapter = new IndexNewsAdapter(mNewsSource);
        mNewsAdapter.openLoadAnimation();
        mRecyclerNews.setAdapter(mNewsAdapter);
    }

    /**
     * Converts each outbound button into a MainIndexFunc, keeping server order, and replaces the
     * adapter's data with the full list.
     */
    private void updateOutFunc(List<HomeConfigData.ExhibitionMenuMapBean.OUTBUTTONSBean> dataList) {
        mOutSource.clear();
        for (HomeConfigData.ExhibitionMenuMapBean.OUTBUTTONSBean dataBean : dataList) {
            MainIndexFunc mainIndexFunc = new MainIndexFunc();
            // For the four detail and tag types the target is the button's inClass value; for
            // every other type it is the button's url.
            if ("PRODUCT_DETAILS".equals(dataBean.getType()) ||
                    "ACTOR_DETAILS".equals(dataBean.getType()) || "ACTIVITY_DETAILS".equals(dataBean.getType())
                    || "TAG_EXHIBITOR".equals(dataBean.getType())) {
                mainIndexFunc.setUrl(dataBean.getInClass());
            } else {
                mainIndexFunc.setUrl(dataBean.getUrl());
            }
            mainIndexFunc.setIconUrl(dataBean.getIconUrl());
            mainIndexFunc.setUrlType(dataBean.getType());
            mainIndexFunc.setTitle(dataBean.getSnName());
            mainIndexFunc.setSequence(dataBean.getSequence());
            mainIndexFunc.setExhID(dataBean.getExhibitionId());
            mainIndexFunc.setId(dataBean.getId());
            mainIndexFunc.setInClass(dataBean.getInClass());
            mOutSource.add(mainIndexFunc);
        }
        // The adapter is switched to non-icon, unselected and expanded mode before it receives the
        // new items.
        mOutputAdapter.setIconMode(false);
        mOutputAdapter.setSelected(false);
        mOutputAdapter.setExpanded(true);
        mOutputAdapter.setNewData(mOutSource);
    }

    /**
     * Rebuilds the inbound function grid using the same field mapping as updateOutFunc, then trims
     * the visible list when it is too long for two rows.
     */
    private void updateFunc(List<HomeConfigData.ExhibitionMenuMapBean.INBUTTONSBean> dataList) {
        mFunSource.clear();
        mFunSourceAll.clear();
        for (HomeConfigData.ExhibitionMenuMapBean.INBUTTONSBean dataBean : dataList) {
            MainIndexFunc mainIndexFunc = new MainIndexFunc();
            if ("PRODUCT_DETAILS".equals(dataBean.getType()) ||
                    "ACTOR_DETAILS".equals(dataBean.getType()) || "ACTIVITY_DETAILS".equals(dataBean.getType())
                    || "TAG_EXHIBITOR".equals(dataBean.getType())) {
                mainIndexFunc.setUrl(dataBean.getInClass());
            } else {
                mainIndexFunc.setUrl(dataBean.getUrl());
            }
            mainIndexFunc.setIconUrl(dataBean.getIconUrl());
            mainIndexFunc.setUrlType(dataBean.getType());
            mainIndexFunc.setTitle(dataBean.getSnName());
            mainIndexFunc.setSequence(dataBean.getSequence());
            mainIndexFunc.setExhID(dataBean.getExhibitionId());
            mainIndexFunc.setId(dataBean.getId());
            mainIndexFunc.setInClass(dataBean.getInClass());
            mFunSource.add(mainIndexFunc);
        }
        // The complete list is copied before any trimming, so the "all" screen always gets every
        // function.
        mFunSourceAll.addAll(mFunSource);
        // With more than ten functions only the first nine are kept and an "all" cell is added as
        // the tenth. For example, 14 functions show 9 plus "all", while exactly 10 show all 10
        // with no "all" cell.
        if (mFunSource.size() > 10) {
            mFunSource = mFunSource.subList(0, 9);
            mFunSource.add(createAllFunEntity());
        }
        mFunAdapter.setIconMode(false);
        mFunAdapter.setNewData(mFunSource);
    }

    /**
     * The "all" entry carries "FunShowActivity" as its inClass, the marker the click handler in
     * initListener checks to open FuncAllShownActivity.
     */
    private MainIndexFunc createAllFunEntity() {
        return new MainIndexFunc("-1", UserHelper.getInstance().getExhibitionId(), "",
                "FunShowActivity", mLabelFuncAll, 100, "", "", 0);
    }

    /**
     * Uses only the first entry of an ad group. An entry with an empty cover hides the image view;
     * otherwise its model is stored as the view's tag for onClickAds and the image is loaded
     * centre-cropped.
     */
    private void updateAds(List<HomeConfigData.BannerMapBean.HOMEBean> dataList, ImageView ivAds) {
        LogUtils.d("dev uuuuuuuuuu " + JsonUtils.toJson(dataList));
        String url = dataList.get(0).getCoverIcon();
        if (TextUtils.isEmpty(url)) {
            ivAds.setVisibility(View.GONE);
        } else {
            HomeBannerModel homeBannerModel = new HomeBannerModel();
            homeBannerModel.setIcon(dataList.get(0).getCoverIcon());
            homeBannerModel.setTitle(dataList.get(0).getTitle());
            homeBannerModel.setId(dataList.get(0).getId());
            homeBannerModel.setSequence(dataList.get(0).getSequence());
            homeBannerModel.setUrl(dataList.get(0).getUrl());
            homeBannerModel.setUrlType(dataList.get(0).getUrlType());
            // onClickAds reads this tag; a slot that never got a model ignores taps.
            ivAds.setTag(R.id.object, homeBannerModel);
            ivAds.setVisibility(View.VISIBLE);
            com.bumptech.glide.BitmapTypeRequest requestBuilder = com.bumptech.glide.Glide.with(getActivity()).load(url).asBitmap();
            requestBuilder.placeholder(R.drawable.icon_placeholder_rectangle_bg);
            requestBuilder.centerCrop();
            requestBuilder.error(R.drawable.icon_placeholder_rectangle_bg);
            requestBuilder.into(ivAds);
        }
    }

    /**
     * 弹框广告
     *
     * @param popUpListBean
     */
    public void showAdsDialog(HomeConfigData.PopUpListBean popUpListBean) {
        // Shows one pop-up ad at most once per user, exhibition and day, as allowPop decides. Type
        // 0 is played as a video and any other type is shown as an image.
        if (getActivity() == null)
            return;
        // allowPop writes the shown key to preferences as a side effect, so this call also marks
        // the pop-up as shown.
        if (!allowPop()) {
            LogUtils.d("dev allowPop false");
            return;
        } else {
            LogUtils.d("dev allowPop true");
        }
        // Inflated with the application context and no parent, because the dialog supplies the
        // parent when its content is set.
        View rootView = LayoutInflater.from(App.getInstance()).inflate(R.layout.layout_dialog, null);
        ImageView ivData = rootView.findViewById(R.id.iv_image);
        VideoView videoView = rootView.findViewById(R.id.video_view);
        ImageView ivClose = rootView.findViewById(R.id.iv_close);
        // Only one of the video and image views is visible, and the dismiss and close handlers use
        // that visibility to decide whether playback must stop.
        if (popUpListBean.getType() == 0) {
            videoView.setVisibility(View.VISIBLE);
            ivData.setVisibility(View.GONE);
        } else {
            videoView.setVisibility(View.GONE);
            ivData.setVisibility(View.VISIBLE);
        }
        // Touching outside cancels the dialog, which goes through the same dismiss listener as the
        // close button.
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_style);
        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(true);
        // Loading waits until the dialog is on screen, so the video starts playing, or the image
        // loads, only once it can be seen.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (popUpListBean.getType() == 0) {
                    videoView.setVideoPath(popUpListBean.getUrl());
                    videoView.start();
                } else {
                    com.bumptech.glide.DrawableRequestBuilder requestBuilder = com.bumptech.glide.Glide.with(mContext).load(popUpListBean.getUrl());
                    requestBuilder.placeholder(R.drawable.icon_placeholder_bg);
                    requestBuilder.error(R.drawable.icon_placeholder_bg);
                    requestBuilder.into(ivData);
                }
            }
        });
        // Every way the dialog can close stops a visible video, so playback does not continue
        // after the dialog is gone.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (videoView.getVisibility() == View.VISIBLE) {
                    videoView.stopPlayback();
                }
            }
        });
        // When the video reaches its end, the dialog closes by itself.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                dialog.dismiss();
            }
        });
        ivClose.setOnClickListener(v -> {
            if (videoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
            }
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * 弹窗相关的逻辑
     */
    private boolean allowPop() {
        // The stored value is a comma-ended list of "accountId#exhibitionId#date," keys. Entries
        // from earlier days are wiped first, so the check is per day: a key already present
        // returns false, otherwise it is prepended and true is returned.
        UserInfoNew userInfo = UserHelper.getInstance().getUserInfo();
        String oldInfo = SharePreferHelper.getPopUpInfo();//获取所有已经弹过窗的信息
        LogUtils.d("dev old popInfo: " + oldInfo);
        // If today's date appears nowhere in the stored text, everything is from an earlier day
        // and the store is emptied.
        if (!oldInfo.contains(DateUtils.getTodayDate())) {
            SharePreferHelper.putPopUpInfo("");
            oldInfo = "";
        }
        LogUtils.d("dev new popInfo: " + oldInfo);
        // The first pop-up of the day stores a single key and is allowed. With no user info
        // nothing is stored, and control falls through to the final return of true.
        if (TextUtils.isEmpty(oldInfo)) {
            if (userInfo != null) {
                SharePreferHelper.putPopUpInfo(userInfo.getUserAccountId() + "#" + userInfo.getExhibitionId() + "#" + DateUtils.getTodayDate() + ",");
                LogUtils.d("dev 1111 popInfo: " + oldInfo);
                return true;
            }
        } else if (userInfo != null) {
            // Example: user 12 at exhibition 7 on day D makes the key "12#7#D,"; if that text
            // already appears, the pop-up was shown today and is refused.
            String popKey = userInfo.getUserAccountId() + "#" + userInfo.getExhibitionId() + "#" + DateUtils.getTodayDate() + ",";
            if (oldInfo.contains(popKey)) {//判断是否已经弹框过
                LogUtils.d("dev 2222 popInfo: " + oldInfo);
                return false;
            }
            // The new key goes in front of the existing ones, so several users or exhibitions on
            // one device each get their own daily pop-up.
            SharePreferHelper.putPopUpInfo(popKey + oldInfo);
            LogUtils.d("dev 3333 popInfo: " + oldInfo);
            return true;
        }
        LogUtils.d("dev 4444 popInfo: " + oldInfo);
        // Reached only when there is no user info; the pop-up is then allowed on every call,
        // because no key can be recorded.
        return true;
    }

    /**
     * Returns true, after showing a toast, when the language saved at login differs from the app's
     * current language; returns false otherwise.
     */
    private boolean verifyLanguage() {
        if (SharePreferHelper.getUserLoginLangugae() != LanguageUtils.getLanguage(getActivity())) {
            showToast(getString(R.string.toast_setting_language_dont_match));
            return true;
        }
        return false;
    }


    /**
     * 初始化pointDrawable
     */
    private void initPointDrawable() {
        // Indicator dots: the selected one is filled and outlined in the theme colour, the normal
        // one is transparent with a grey 2 px outline.
        mSelectPointDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ThemeUtils.getThemeColor(), ThemeUtils.getThemeColor()});
        // A radius of 100 is larger than half of a 5 dp dot, so the shape is drawn fully round.
        mSelectPointDrawable.setCornerRadius(100);
        mSelectPointDrawable.setStroke(2, ThemeUtils.getThemeColor());
        mNormalPointDrawalbe = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0x00000000, 0x00000000});
        mNormalPointDrawalbe.setCornerRadius(100);
        mNormalPointDrawalbe.setStroke(2, ContextCompat.getColor(getContext(), com.hyphenate.easeui.R.color.gray_pressed));
    }

    @Override
    public void OnBannerClick(int position) {
        if (CollectionUtils.isEmpty(mBannerSources)) {
            return;
        }
        if (mBannerSources.size() > position) {
            HomeBannerModel model = mBannerSources.get(position);
            if (model != null) {
                StatisticsHelper.onBannerClick(mContext, "", getUserId(), model.getId(), StringUtils2.nullToEmpty(model.getTitle()), StatisticsHelper.currentTime());
            }
            if (model != null && !TextUtils.isEmpty(model.getUrl())) {
                IntentUtils.intentToBannerFunc(mContext, model);
            }
        }
    }


    /**
     * event bus listener
     *
     * @param messageEvent
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callbackRefresh(MessageEvent messageEvent) {
        // Events from sources 1, 2 and 3 stop the pull-to-refresh spinner; all other events are
        // only logged here.
        LogUtils.d("messageEvent : " + messageEvent);
        if (messageEvent.getmFrom() == 1
                || messageEvent.getmFrom() == 2
                || messageEvent.getmFrom() == 3) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * customerPop
     */

    @OnClick(R.id.ll_product)
    public void onPublishRequire(View view) {
        // Tapping the product area opens the customer-service hint pop-up anchored to the tapped
        // view.
        new CustomerServicePop(getActivity()).showHintPop(view);
    }


    /**
     * view change listener
     */
    @Override
    public void setUserVisibleHint(boolean isStart) {
        // Banner auto-play restarts when the fragment becomes visible; onInvisible stops it, so
        // the banner does not keep scrolling while off screen.
        super.setUserVisibleHint(isStart);
        if (isStart) {
            if (mBanner != null)
                mBanner.startAutoPlay();
        }
    }

    @Override
    protected void onInvisible() {
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
    }

    @OnClick(R.id.tv_my_card_mine)
    public void onClickNotice(View view) {
        NotifyPageActivity.start(getContext());
    }

    @OnClick({R.id.iv_adv, R.id.iv_adv1, R.id.iv_adv2, R.id.iv_adv3, R.id.iv_adv4})
    public void onClickAds(View view) {
        // Works for all five ad slots by reading the model that updateAds stored as the view's
        // tag.
        if (view.getTag(R.id.object) != null && view.getTag(R.id.object) instanceof HomeBannerModel) {
            IntentUtils.intentToBannerFunc(mContext, (HomeBannerModel) view.getTag(R.id.object));
        }
    }


    @OnClick(R.id.tv_to_meetingdetail)
    public void onClickGo2MeetingDetail(View view) {

        // A fast repeated tap is dropped; otherwise the detail screen opens with the last meeting
        // response, starting at index 0.
        if (ClickUtils.isFastClick())
            return;
        MeetingDetailActivity.start(getActivity(), mMeetingResponse, 0);
    }

    /**
     * 会议详情
     */
    private MeetingResponse mMeetingResponse;

    /**
     * Builds the group wrappers from the cached meeting response, passing true as the third
     * argument only for the first group.
     */
    public void createMeetingData() {
        mDatas.clear();
        mMeetingResponse = MeetingCache.getMeetingResponse();
        for (int i = 0; i < mMeetingResponse.getDataList().size(); i++) {
            mDatas.add(new ExpandableGroupWrapper(mMeetingResponse.getDataList().get(i),
                    mMeetingResponse.getDataList().get(i).getListDay(), i == 0));
        }
    }

    /**
     * Clears the groups and keeps the response for the detail screen. A null, missing or empty
     * list hides the meeting section; otherwise the section is shown and one wrapper is built per
     * group.
     */
    public void onMeetingListResponse(MeetingResponse response) {
        mDatas.clear();
        mMeetingResponse = response;
        if (response == null || response.getDataList() == null || response.getDataList().size() <= 0) {
            if (mMeetingContainer != null) {
                mMeetingContainer.setVisibility(View.GONE);
            }
            return;
        }
        if (mMeetingContainer != null) {
            mMeetingContainer.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < response.getDataList().size(); i++) {
            MeetingResponse.DataListBean dataListBean = response.getDataList().get(i);
            // In the first group the first day's expanded flag is toggled once, so that day starts
            // in the opposite of its default state.
            if (i == 0) {
                List<MeetingResponse.DataListBean.ListDayBean> dayBeanList = dataListBean.getListDay();
                if (dayBeanList != null && !dayBeanList.isEmpty() && dayBeanList.get(0) != null) {
                    MeetingResponse.DataListBean.ListDayBean dayBean = dayBeanList.get(0);
                    dayBean.reverseExpend();
                }
            }
            mDatas.add(new ExpandableGroupWrapper(dataListBean, dataListBean.getListDay(), i == 0));
        }
        // The adapter gets the rebuilt list; createMeetingData, by contrast, does not push its
        // result to the adapter itself.
        mMeetingAdapter.setGroupItems(mDatas);
    }

    public void onMeetingListFailed(String error) {
        // After the views are unbound there is nothing to hide, so the failure is ignored.
        if (mRvMeeting == null) {
            return;
        }
        if (mMeetingContainer != null) {
            mMeetingContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the business hall for the pavilion at this index, passing its id as "navigatePlanId"
     * and its name as the title. An index past the loaded list, or a null entry, does nothing.
     */
    public void gotoPavilion(int position) {
        LogUtils.d("dev  position : " + position);
        if (mPavilionList.size() > position) {
            if (mPavilionList.get(position) != null) {
                String planId = mPavilionList.get(position).getId();
                Intent intent = new Intent(getActivity(), BusinessHallActivity.class);
                intent.putExtra("navigatePlanId", planId);
                intent.putExtra("title", mPavilionList.get(position).getName());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onPavilionMapResponse(ArrayList<PavilionBean> list) {
        // A null or empty response keeps the pavilions already loaded instead of clearing them.
        if (list != null && list.size() > 0) {
            LogUtils.d("dev mPavilionList size " + list.size() + " json: " + JsonUtils.toJson(list));
            mPavilionList.clear();
            mPavilionList.addAll(list);
        }
    }

    @Override
    public void onPavilionMapResponseFailed(String errorMsg) {
        // On failure the error is shown as a toast and the whole pavilion-map section is hidden.
        showToast(errorMsg);
        if (mRootPavilionContainer != null) {
            mRootPavilionContainer.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.interview_look_more, R.id.news_look_more, R.id.iv_theme_1, R.id.iv_theme_2, R.id.iv_theme_3, R.id.iv_theme_5, R.id.iv_theme_6, R.id.iv_theme_7, R.id.iv_theme_4})
    public void onViewClicked(View view) {
        // Theme tiles map to pavilion indexes: theme_1→0, theme_2→1, theme_5→2, theme_7→3,
        // theme_6→4, theme_4→5. theme_3 opens the memories list instead. With only three pavilions
        // loaded, theme_7, theme_6 and theme_4 do nothing.
        switch (view.getId()) {
            case R.id.interview_look_more:// 大咖访谈
                EFWebViewActivity.startWebView(mContext, mInterviewUrl, "大咖访谈");
                break;
            case R.id.news_look_more:// 全部资讯
                StatisticsHelper.onAllNewsClick(mContext, "", getUserId());
                Intent intent = new Intent(mContext, ExhibitionNewsActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_theme_1:
                gotoPavilion(0);
                break;
            case R.id.iv_theme_5:
                gotoPavilion(2);
                break;
            case R.id.iv_theme_2:
                gotoPavilion(1);
                break;
            case R.id.iv_theme_3:
                MemoriesListActivity.start(getActivity(), AppConfig.MemoriesSource.HOME);
                break;
            case R.id.iv_theme_6:
                gotoPavilion(4);
                break;
            case R.id.iv_theme_4:
                gotoPavilion(5);
                break;
            case R.id.iv_theme_7:
                gotoPavilion(3);
                break;
        }
    }

    public void onNoticeResponseFailed() {
        // Shows the default "no new data" text in the plain notice view.
        mTvNotice.setText(App.getInstance().getText(R.string.notice_no_new_data));
    }

    @Override
    public void onNoticeInfoSuccess(ArrayList<IndexNoticeResponse> objects) {
        mRLNotice.setVisibility(View.VISIBLE);
        mAutoScrollTv.clearData();
        mAutoScrollTv.stopAutoRun();
        // An empty list falls back to the default notice text.
        if (objects.size() == 0) {
            resetNoticeContent();
            return;
        }
        if (LanguageUtils.isChinese(App.getInstance())) {
            if (objects.size() > 0) {
                for (IndexNoticeResponse object : objects) {
                    mAutoScrollTv.addSubTitle(StringUtils2.nullToEmpty(object.getContent()));
                }
                if (objects.size() > 1) {
                    mAutoScrollTv.startAutoRun();//开始自动运行
                } else {
                    mAutoScrollTv.setText(StringUtils2.nullToEmpty(objects.get(0).getContent()));
                }
            } else {
                mAutoScrollTv.setText(mDefaultNoticeContent);
            }

        } else {
            if (objects.size() > 0) {
                for (IndexNoticeResponse object : objects) {
                    mAutoScrollTv.addSubTitle(StringUtils2.nullToEmpty(object.getEnContent()));
                }
                if (objects.size() > 1) {
                    mAutoScrollTv.startAutoRun();//开始自动运行
                } else {
                    mAutoScrollTv.setText(StringUtils2.nullToEmpty(objects.get(0).getEnContent()));
                }
            } else {
                mAutoScrollTv.setText(mDefaultNoticeContent);
            }
        }
    }

    /**
     * show default notice info
     */
    private void resetNoticeContent() {
        // Gives the scroller the default "no new data" text.
        mAutoScrollTv.setDefaultData(mDefaultNoticeContent);
    }

    @Override
    public void onNoticeInfoFailed(String b) {
        resetNoticeContent();
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        // On becoming visible again the home-page show statistic is recorded.
        super.onHiddenChanged(isHidden);
        mStatHelper.setPageVisible(isHidden);
        if (!isHidden) {
            StatisticsHelper.onHomePageShow(mContext);

        }
    }

    /**
     * statistics
     */
    @Override
    public void onPause() {
        // Ends the page-time tracking that onResume started.
        super.onPause();
        mStatHelper.endPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        mStatHelper.startPage();
        // A pending reset is handled here once: the flag is cleared, the cached token and
        // temporary user info are dropped, the stored config is erased, and a fresh config is
        // requested.
        if (AppConfig.needsReset) {
            AppConfig.cachedToken = "";
            AppConfig.needsReset = false;
            UserTemHelper.getInstance().clearTemUserInfo();
            AppConfigManager.clearAppConfigResponse();//把配置信息清空
            AppConfigManager.fetchAppConfig();//重新请求
        }
        // Recorded on every resume, in addition to onHiddenChanged.
        StatisticsHelper.onHomePageShow(mContext);
    }

    @OnClick(R.id.tv_publish_draft)
    public void onShowAllNews(View view) {
        // Records an all-news click statistic and opens the exhibition news list.
        StatisticsHelper.onAllNewsClick(mContext, "", getUserId());
        Intent intent = new Intent(mContext, ExhibitionNewsActivity.class);
        startActivity(intent);
    }

    /**
     * 顶部区域
     */
    @OnClick(R.id.rv_main_tool_search)
    public void onScanClick(View view) {
        // Runs through four checks before scanning: fast taps, a missing context, users still
        // needing audience registration (the helper returns true and handles them), and whether
        // the host is MainActivity.
        if (ClickUtils.isFastClick())
            return;
        if (mContext == null) {
            return;
        }
        if (UserCheckUtils.handleAudienceRegistration(mContext))
            return;
        if (mContext instanceof MainActivity) {
            ((MainActivity) mContext).openScan();
        }
    }

    @OnClick(R.id.rv_main_tool_search2)
    public void onSearchClick(View view) {
        // Searching needs a MainActivity host; any other host ignores the tap.
        if (mContext == null) {
            return;
        }
        if (mContext instanceof MainActivity) {
            ((MainActivity) mContext).openSearch();
        }
    }

    @OnClick({R.id.tv_exhibition_name, R.id.iv_exhibition_name})
    public void onToolbarTitleClick(View view) {
        // Hidden debug toggle. mLastTime is set only by a tap that starts a sequence, so every
        // following tap must land within 1.5 s of that first tap. Ten taps in that window (the
        // first plus nine counted) flip debug mode and reset the count.
        long currentTimeMillis = System.currentTimeMillis();
        // A tap after the window restarts the sequence from this tap.
        if (currentTimeMillis - mLastTime < 1500L) {
            LogUtils.d("dev onToolbarTitleClick mCount: " + mCount);
            mCount++;
            if (mCount >= 9) {
                mLastTime = 0L;
                mCount = 0;
                // Turning debug on also calls the app's debug-enabled hook; turning it off only
                // flips the flag.
                ClickUtils.toggleDebug();
                if (ClickUtils.isDebug()) {
                    App.getInstance().onDebugEnabled();
                }
                LogUtils.d("dev isDebug: " + ClickUtils.isDebug());
            }
        } else {
            mLastTime = currentTimeMillis;
            mCount = 0;
        }
    }


    @OnClick({R.id.item_main_memories_see_more, R.id.item_main_memories_to_live})
    public void onMemoriesViewClicked(View view) {
        // Both buttons ignore fast repeated taps. "To live" opens the live room for the record set
        // by updateMeeting, and "see more" opens the memories list.
        switch (view.getId()) {
            case R.id.item_main_memories_to_live:// 查看详情
                if (ClickUtils.isFastClick()) {
                    return;
                }
                AppConfigManager.openLiveRoom(mContext, mRecordsDate.getId(), false);
                break;
            case R.id.item_main_memories_see_more:// 查看更多
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(mContext, MemoriesListActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getAppBarLayoutStatus() {
        // Reports the app-bar state through AppBarLayoutObserved; the value starts as
        // STATUS_EXPANDED.
        return mStatus;
    }

    public NoScrollFixViewPager obtainViewPager() {
        // Always returns null, so callers get no pager from this fragment.
        return null;
    }

    @Override
    public void onResponseSuccess(boolean b, int code, HomeConfigData homeConfigData) {
        if (homeConfigData == null)
            return;
        LogUtils.d("onResponseSuccess  data: " + JsonUtils.toJson(homeConfigData) + " isCache:" + b);
        // 设置推荐列表刷新时间
        if (homeConfigData.getRefreshTime() > 0) {

            // A refresh time is stored only when positive, so zero or a negative value keeps the
            // earlier setting.
            SharePreferHelper.putRecommendRefreshTime(
                    homeConfigData.getRefreshTime());
        }
        if (homeConfigData.getPopUpList() != null && homeConfigData.getPopUpList().size() > 0) {//弹出广告窗
            // Only the first pop-up is offered, 500 ms later on the main thread; allowPop still
            // limits it to once per user, exhibition and day.
            io.reactivex.Observable.timer(500L, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            showAdsDialog(homeConfigData.getPopUpList().get(0));
                        }
                    }
                    );
        }
        //首页轮播图
        if (homeConfigData.getBannerMap() != null && homeConfigData.getBannerMap().getHOME() != null && homeConfigData.getBannerMap().getHOME().size() > 0) {
            // Banners are replaced only when the HOME group has entries; otherwise the current
            // banners, including the placeholder, stay.
            updateBanner(homeConfigData.getBannerMap().getHOME());
        }
        //ADV
        if (homeConfigData.getBannerMap() != null && homeConfigData.getBannerMap().getADV() != null && homeConfigData.getBannerMap().getADV().size() > 0) {
            // The ADV slot and the space above it are shown or hidden together.
            mLayoutAdv.setVisibility(View.VISIBLE);
            mSpaceAdv.setVisibility(View.VISIBLE);
            updateAds(homeConfigData.getBannerMap().getADV(), mIvAdv);
        } else {
            mSpaceAdv.setVisibility(View.GONE);
            mLayoutAdv.setVisibility(View.GONE);
        }
        //ADV1
        if (homeConfigData.getBannerMap() != null && homeConfigData.getBannerMap().getADV1() != null && homeConfigData.getBannerMap().getADV1().size() > 0) {
            mLayoutAdv1.setVisibility(View.VISIBLE);
            updateAds(homeConfigData.getBannerMap().getADV1(), mIvAdv1);
        } else {
            mLayoutAdv1.setVisibility(View.GONE);
        }
        //ADV2
        if (homeConfigData.getBannerMap() != null && homeConfigData.getBannerMap().getADV2() != null && homeConfigData.getBannerMap().getADV2().size() > 0) {
            mLayoutAdv2.setVisibility(View.VISIBLE);
            updateAds(homeConfigData.getBannerMap().getADV2(), mIvAdv2);
        } else {
            mLayoutAdv2.setVisibility(View.GONE);
        }
        //ADV3
        if (homeConfigData.getBannerMap() != null && homeConfigData.getBannerMap().getADV3() != null && homeConfigData.getBannerMap().getADV3().size() > 0) {
            mLayoutAdv3.setVisibility(View.VISIBLE);
            updateAds(homeConfigData.getBannerMap().getADV3(), mIvAdv3);
        } else {
            mLayoutAdv3.setVisibility(View.GONE);
        }
        // The row holding ADV1 to ADV3 is hidden when all three slots are hidden, so an empty row
        // takes no space.
        if (mLayoutAdv1.getVisibility() == View.GONE && mLayoutAdv2.getVisibility() == View.GONE && mLayoutAdv3.getVisibility() == View.GONE) {//判断页面中是否有组件
            mLayoutAdv234.setVisibility(View.GONE);
        } else {
            mLayoutAdv234.setVisibility(View.VISIBLE);
        }
        //ADV4
        if (homeConfigData.getBannerMap() != null && homeConfigData.getBannerMap().getADV4() != null && homeConfigData.getBannerMap().getADV4().size() > 0) {
            // ADV4 sits outside that row and is handled on its own.
            mLayoutAdv4.setVisibility(View.VISIBLE);
            updateAds(homeConfigData.getBannerMap().getADV4(), mIvAdv4);
        } else {
            mLayoutAdv4.setVisibility(View.GONE);
        }
        // Each inner list of new functions becomes one swipeable page of the function pager.
        if (homeConfigData.getNewFunctions() != null && homeConfigData.getNewFunctions().size() > 0) {
            mLayoutViewPagerContainer.setVisibility(View.VISIBLE);
            initViewPager(homeConfigData.getNewFunctions());
        } else {
            mLayoutViewPagerContainer.setVisibility(View.GONE);
        }

        // Up to four activity cards, each taken from the first entry of its WDF group; the section
        // is hidden when none is present.
        mActSource.clear();
        if (homeConfigData.getBannerMap() != null && homeConfigData.getBannerMap().getWDF1() != null && homeConfigData.getBannerMap().getWDF1().size() > 0) {
            mActSource.add(createHomeBannerModel(homeConfigData.getBannerMap().getWDF1().get(0)));
        }
        if (homeConfigData.getBannerMap() != null && homeConfigData.getBannerMap().getWDF2() != null && homeConfigData.getBannerMap().getWDF2().size() > 0) {
            mActSource.add(createHomeBannerModel(homeConfigData.getBannerMap().getWDF2().get(0)));
        }
        if (homeConfigData.getBannerMap() != null && homeConfigData.getBannerMap().getWDF3() != null && homeConfigData.getBannerMap().getWDF3().size() > 0) {
            mActSource.add(createHomeBannerModel(homeConfigData.getBannerMap().getWDF3().get(0)));
        }
        if (homeConfigData.getBannerMap() != null && homeConfigData.getBannerMap().getWDF4() != null && homeConfigData.getBannerMap().getWDF4().size() > 0) {
            mActSource.add(createHomeBannerModel(homeConfigData.getBannerMap().getWDF4().get(0)));
        }
        if (mActSource.size() == 0) {
            mActivities.setVisibility(View.GONE);
        } else {
            mActivities.setVisibility(View.VISIBLE);
            mActAdapter.setNewData(mActSource);
        }
        // Unlike the outbound buttons, the inbound list is applied even when empty, which clears
        // the grid.
        if (homeConfigData.getExhibitionMenuMap() != null && homeConfigData.getExhibitionMenuMap().getINBUTTONS() != null) {//功能项
            updateFunc(homeConfigData.getExhibitionMenuMap().getINBUTTONS());
        }
        if (homeConfigData.getExhibitionMenuMap() != null && homeConfigData.getExhibitionMenuMap().getOUTBUTTONS() != null && homeConfigData.getExhibitionMenuMap().getOUTBUTTONS().size() > 0) {//输出项
            mRvOutputButtons.setVisibility(View.VISIBLE);
            updateOutFunc(homeConfigData.getExhibitionMenuMap().getOUTBUTTONS());
        } else {
            mRvOutputButtons.setVisibility(View.GONE);//输出项
        }

        // The spinner is stopped only after the banner, ads, pages and function grids are in
        // place.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        // When the interview map is absent, the interview section keeps whatever visibility it
        // had; only an empty or filled list changes it.
        InterviewData firstCoffeeMap = homeConfigData.getBigGuyMap();
        if (firstCoffeeMap != null) {
            List<BigCoffeeInterviewData> guyList = firstCoffeeMap.getBigGuyList();
            if (!CollectionUtils.isEmpty(guyList)) {
                mInterviewRootview.setVisibility(View.VISIBLE);
                mInterviewAdapter.setNewData(guyList);
            } else {
                mInterviewRootview.setVisibility(View.GONE);
            }
        }
        // News replaces the three-item list's data; no news hides the whole news section.
        List<NewsData> newsData = homeConfigData.getNews();
        if (!CollectionUtils.isEmpty(newsData)) {
            mNewsRootview.setVisibility(View.VISIBLE);
            mNewsListAdapter.setNewData(newsData);
        } else {
            mNewsRootview.setVisibility(View.GONE);
        }
        // With no meeting record the memories card is hidden, and any earlier record stays in
        // mRecordsDate.
        if (homeConfigData.getMeeting() == null) {
            mMemoriesLayout.setVisibility(View.GONE);
        } else {
            RecordsDate data = homeConfigData.getMeeting();
            updateMeeting(data);
        }
    }

    /**
     * Copies a banner entry's display and navigation fields into the model used by the activity
     * cards and the banner click helpers.
     */
    private HomeBannerModel createHomeBannerModel(HomeConfigData.BannerMapBean.HOMEBean bean) {
        HomeBannerModel modelWdf1 = new HomeBannerModel();
        modelWdf1.setIcon(bean.getCoverIcon());
        modelWdf1.setTitle(bean.getTitle());
        modelWdf1.setId(bean.getId());
        modelWdf1.setSequence(bean.getSequence());
        modelWdf1.setUrl(bean.getUrl());
        modelWdf1.setUrlType(bean.getUrlType());
        return modelWdf1;
    }

    /**
     * 更新广告位置
     *
     * @param mBannerList
     */
    public void updateBanner(List<HomeConfigData.BannerMapBean.HOMEBean> mBannerList) {
        // Rebuilds the banner from server entries. Click models and image URLs are built in the
        // same order, so a banner position indexes both.
        List<HomeBannerModel> resList = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        for (HomeConfigData.BannerMapBean.HOMEBean bean : mBannerList) {
            HomeBannerModel resModel = new HomeBannerModel();
            resModel.setIcon(bean.getCoverIcon());
            resModel.setTitle(bean.getTitle());
            resModel.setId(bean.getId());
            resModel.setSequence(bean.getSequence());
            resModel.setUrl(bean.getUrl());
            resModel.setUrlType(bean.getUrlType());
            resList.add(resModel);
            urls.add(bean.getCoverIcon());
        }
        // mBannerSources must match the banner's pages, because OnBannerClick looks models up by
        // position.
        mBannerSources.clear();
        mBannerSources.addAll(resList);
        mBanner.update(urls);
        LogUtils.d("dev", " updateBanner urlSize : " + urls.size());
    }

    /**
     * Builds one function page: each button is converted with the same type rule as updateFunc,
     * and the page is a five-column grid whose taps open the tapped function.
     */
    private View createViewPagerChildView(List<HomeConfigData.ExhibitionMenuMapBean.INBUTTONSBean> childList) {
        List<MainIndexFunc> childResList = new ArrayList<>();
        for (HomeConfigData.ExhibitionMenuMapBean.INBUTTONSBean childBean : childList) {
            MainIndexFunc res = new MainIndexFunc();
            if ("PRODUCT_DETAILS".equals(childBean.getType()) ||
                    "ACTOR_DETAILS".equals(childBean.getType()) || "ACTIVITY_DETAILS".equals(childBean.getType())
                    || "TAG_EXHIBITOR".equals(childBean.getType())) {
                res.setUrl(childBean.getInClass());
            } else {
                res.setUrl(childBean.getUrl());
            }
            res.setIconUrl(childBean.getIconUrl());
            res.setUrlType(childBean.getType());
            res.setTitle(childBean.getSnName());
            res.setSequence(childBean.getSequence());
            res.setExhID(childBean.getExhibitionId());
            res.setId(childBean.getId());
            res.setInClass(childBean.getInClass());
            childResList.add(res);
        }
        // Inflated with no parent, because the pager adds the view itself in instantiateItem.
        View childView = LayoutInflater.from(getContext()).inflate(R.layout.layout_func_item, null);
        RecyclerView rvFunc = childView.findViewById(R.id.rv_func);
        rvFunc.setLayoutManager(new GridLayoutManager(mContext, 5));
        MainIndexFuncAdapter adapter = new MainIndexFuncAdapter(mContext, childResList);
        adapter.setIconMode(false);
        adapter.setOnItemClickListener(new MainIndexFuncAdapter.OnFuncClickListener() {
            @Override
            public void onItemClick(int position, MainIndexFuncAdapter.FuncViewHolder holder) {
                MainIndexFunc res = (MainIndexFunc) adapter.getData().get(position);
                IntentUtils.intentToMainFunc(getActivity(), res);
            }
        });
        rvFunc.setAdapter(adapter);
        rvFunc.setNestedScrollingEnabled(false);//关闭子recyclerview滚动
        return childView;
    }

    /**
     * Page views kept for the whole pager; the adapter adds and removes these same instances
     * instead of inflating new ones.
     */
    private List<View> mViews = new ArrayList<>();
    private PagerAdapter mViewPagerAdapter;

    /**
     * Rebuilds the function pager from scratch: old pages and dots are removed, one page is
     * created per inner list, a new adapter is set, and the pager returns to page 0 with one dot
     * per page.
     */
    private void initViewPager(List<List<HomeConfigData.ExhibitionMenuMapBean.INBUTTONSBean>> data) {
        mViews.clear();
        mViewPagerIndicator.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            List<HomeConfigData.ExhibitionMenuMapBean.INBUTTONSBean> list = data.get(i);
            View view = createViewPagerChildView(list);
            mViews.add(view);
            // Each page view is also registered with the custom pager under its index, alongside
            // the resetHeight calls below.
            mViewPager.setObjectForPosition(view, i);
        }
        mViewPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Pages are the views themselves, so identity comparison matches a page to its
                // key.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = mViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the stored view for this position without discarding it, so the same
                // view can be added again later.
                container.removeView(mViews.get(position));
            }
        };
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The pager's height is recomputed for the current page while swiping, since pages
                // can differ in row count.
                mViewPager.resetHeight(position);
            }

            @Override
            public void onPageSelected(int position) {
                // Marks the selected dot and resets every other dot to the normal drawable.
                for (int i = 0; i < mImagePoints.length; i++) {
                    mImagePoints[position].setBackground(mSelectPointDrawable);
                    if (position != i) {
                        mImagePoints[i].setBackground(mNormalPointDrawalbe);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The height is reset for page 0 explicitly, because no scroll callback fires for the
        // initial page.
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.resetHeight(0);
        initViewPagerIndicator(mViews.size());
    }

    private void initViewPagerIndicator(int size) {
        // Dots are 5 dp squares with 2 dp side margins, and the first starts selected; a single
        // page hides its only dot.
        mImagePoints = new ImageView[size];
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 5.0F), DensityUtils.dp2px(mContext, 5.0F));
            layoutParams.setMargins(DensityUtils.dp2px(mContext, 2.0F), 0, DensityUtils.dp2px(mContext, 2.0F), 0);
            imageView.setLayoutParams(layoutParams);
            mImagePoints[i] = imageView;
            if (i == 0) {
                mImagePoints[i].setBackground(mSelectPointDrawable);
            } else {
                mImagePoints[i].setBackground(mNormalPointDrawalbe);
            }
            mViewPagerIndicator.addView(imageView);
        }
        if (size == 1) {
            mImagePoints[0].setVisibility(View.GONE);
        }
    }

    private void initListener() {
        if (mFunAdapter != null) {
            mFunAdapter.setOnItemClickListener(new MainIndexFuncAdapter.OnFuncClickListener() {
                @Override
                public void onItemClick(int position, MainIndexFuncAdapter.FuncViewHolder holder) {
                    // Positions outside the adapter's data are ignored before the item is read.
                    if (position < 0 || position > mFunAdapter.getData().size() - 1) {
                        return;
                    }
                    MainIndexFunc res = (MainIndexFunc) mFunAdapter.getData().get(position);
                    if (res == null) {
                        return;
                    }
                    // The statistic is recorded before the target checks, so a function with no
                    // inClass and no type is counted but opens nothing.
                    StatisticsHelper.onFuncClick(mContext, "", IndexFragment.this.getUserId(), res.getId(),
                            StringUtils2.nullToEmpty(res.getTitle()), StatisticsHelper.currentTime());
                    String inClass = res.getInClass();
                    if (inClass == null && res.getUrlType() == null) {
                        return;
                    }
                    // Ticket purchase: the target is the item's URL, or the default ticket page
                    // when that is empty, with the exhibition id, visitor id and stored token
                    // appended as query parameters; the result is written back into the item.
                    if (TextUtils.equals(res.getInClass(), "ticketBuy")) {
                        UserInfoNew userInfoNew = UserOptHelper.getInstance().getUserInfo();
                        String baseUrl = res.getUrl();
                        if (TextUtils.isEmpty(baseUrl)) {
                            baseUrl = API.PAGE_TAG_BUY_TICKET;
                        }
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("exhibitionId", userInfoNew.getExhibitionId());
                        extraHeaders.put("visitorId", userInfoNew.getVisitorId());
                        extraHeaders.put("token", SharePreferHelper.getToken());
                        String url = UrlUtils.appendParams(baseUrl, extraHeaders);
                        LogUtils.d("url: " + baseUrl);
                        res.setUrl(url);
                    }
                    // The "FunShowActivity" marker set by createAllFunEntity opens the full
                    // function list; any other item goes to its own target.
                    if (inClass != null && inClass.equals("FunShowActivity")) {
                        FuncAllShownActivity.start(mContext, mFunSourceAll);
                    } else {
                        IntentUtils.intentToMainFunc(mContext, res);
                    }
                }
            });
            // Outbound buttons open their function directly, with no bounds check or statistic.
            mOutputAdapter.setOnItemClickListener(new MainIndexFuncAdapter.OnFuncClickListener() {
                @Override
                public void onItemClick(int position, MainIndexFuncAdapter.FuncViewHolder holder) {
                    MainIndexFunc res = (MainIndexFunc) mOutputAdapter.getData().get(position);
                    IntentUtils.intentToMainFunc(getActivity(), res);
                }
            });
        }
        // Activity cards open their banner target through the same helper as the ad slots.
        mActAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeBannerModel res = (HomeBannerModel) adapter.getData().get(position);
            IntentUtils.intentToBannerFunc(mContext, res);
        });
        // Refresh repeats the first load: the selected labels are cleared and the config is
        // reloaded. Audience users also reload pavilions and the product list. Notices and live
        // state load for everyone, and without a network the spinner stops and a toast appears
        // instead.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (com.shuyu.gsyvideoplayer.utils.NetworkUtils.isAvailable(getActivity())) {
                    LabelSelectorNew.getInstance().clearAll();
                    mPresenter.loadHomeConfig(userFirstLoggedIn);//刷新首页数据
                    if (mIsAudience) {//可以获取首页推荐数据
                        mPresenter.loadPavilionMap();
                        // mProductFragment exists only for audience users, which is why this call
                        // sits inside the audience check.
                        mProductFragment.refreshData();
                    }
                    mNoticePresenter.loadNotice();
                    initHomeLiveState();
                } else {
                    mRefreshLayout.setRefreshing(false);
                    ToastUtils.show(getActivity(), getString(R.string.toast_nouse));
                }

            }
        });
        if (mNewsAdapter != null) {
            // News items in this adapter open their detail page through a child view click, using
            // the same network and id checks as the three-item list.
            mNewsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!ClickUtils.checkNetwork(mContext))
                        return;
                    NewsData data = (NewsData) mNewsAdapter.getData().get(position);
                    if (data == null) {
                        return;
                    }
                    StatisticsHelper.onNewsClick(mContext, "", StringUtils2.nullToEmpty(data.getId()), StringUtils2.nullToEmpty(data.getTitle()), StatisticsHelper.currentTime());

                    String newsId = data.getId();
                    if (newsId == null)
                        return;
                    APIWebDetailActivity.startNewsDetail(mContext, newsId);
                }
            });
        }
        // The looping text reports a string that is matched against news titles to find the item
        // to open.
        if (mTextSingleNews != null) {//自动滚动的特殊处理
            mTextSingleNews.setOnLooperItemClickListener(new LooperTextView.OnLooperItemClickListener() {
                @Override
                public void onItemClick(String url) {
                    if (!ClickUtils.checkNetwork(mContext))
                        return;
                    if (TextUtils.isEmpty(url))
                        return;
                    // The first news item whose title equals the reported string wins; with no
                    // match, or an empty id, nothing opens.
                    NewsData newsData = null;
                    if (!CollectionUtils.isEmpty(mNewsSource)) {
                        for (NewsData temp : mNewsSource) {
                            if (TextUtils.equals(temp.getTitle(), url)) {
                                newsData = temp;
                                break;
                            }
                        }
                    }
                    if (newsData != null) {
                        StatisticsHelper.onNewsClick(mContext, "", StringUtils2.nullToEmpty(newsData.getId()), StringUtils2.nullToEmpty(newsData.getTitle()), StatisticsHelper.currentTime());
                        String id = newsData.getId();
                        if (TextUtils.isEmpty(id))
                            return;
                        APIWebDetailActivity.startNewsDetail(mContext, id);
                    }

                }
            });
        }
    }

    @Override
    public void onSuccessExhibition(GetExhibitionBean data) {
        // A logo replaces the text title. The name is made INVISIBLE rather than GONE so it still
        // holds its space; with no logo, the name shows and the image view becomes invisible.
        if (data != null) {
            if (!TextUtils.isEmpty(data.getExhibitionLogo())) {
                if (mImageViewTitle != null) {
                    mImageViewTitle.setVisibility(View.VISIBLE);
                }
                if (mExhibitionName != null) {
                    mExhibitionName.setVisibility(View.INVISIBLE);
                }
                com.bumptech.glide.DrawableRequestBuilder requestBuilder = com.bumptech.glide.Glide.with(getActivity())
                        .load(data.getExhibitionLogo());
                // The logo is decoded at a fixed 274 by 64 px size before being shown.
                requestBuilder.override(274, 64);
                requestBuilder.into(mImageViewTitle);
            } else {
                if (mImageViewTitle != null) {
                    mImageViewTitle.setVisibility(View.INVISIBLE);
                }
                if (mExhibitionName != null) {
                    mExhibitionName.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onFailedExhibition(String errorMsg) {

    }

    public void showCardWrite(List<String> params) {
        // Shows the card pop-up anchored to the fragment's root layout with the given parameters.
        ToReceivePop toReceivePop = new ToReceivePop(mContext, params);
        toReceivePop.showHintPop(mRootView);
    }

    @OnClick(R.id.live_btn)
    public void onViewClicked() {
        // Uses the live id from the last live-state response, which is 0 until one arrives.
        AppConfigManager.checkLiveStateAndStart(mContext, mLiveId, true);
    }

    private int mLiveState;

    @Override
    public void getHomeLiveStateSuccess(HomeLiveStateResponse response) {
        // The state and id are kept. State 0 hides the live button; any other value shows it with
        // the matching background.
        mLiveState = response.getLiveState();
        mLiveId = response.getLiveId();
        if (mLiveState == 0) {//不可见
            mLiveButton.setVisibility(View.GONE);
        } else {
            mLiveButton.setVisibility(View.VISIBLE);
            mLiveButton.resetBackground(mLiveState);
        }
    }

    @Override
    public void getHomeLiveStateFailed(String errorMsg) {
        // The error is shown first; after the views are unbound the method stops there, otherwise
        // the live button is hidden.
        showToast(errorMsg);
        if (mLiveButton == null)
            return;
        mLiveButton.setVisibility(View.GONE);
    }


    /**
     * Returned by getAppBarLayoutStatus; it starts expanded.
     */
    private int mStatus = STATUS_EXPANDED;

    @Override
    public void onResponseFailed(boolean b, String errorMsg) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        if (!b) {
            showToast(TextUtils.isEmpty(errorMsg) ? mNetWorkUnused : errorMsg);
        }
    }

    public int getCurrentSubTag() {
        return mCurrentSubTag;
    }

    /**
     * Lays pavilion cards out in rows of at most 6 width units inside a ConstraintLayout. Each
     * card's width is its share of 6, each row takes its height from the row's first card, and
     * each new row hangs below the first card of the row above.
     */
    public void buildPavilionView(ConstraintLayout container, List<PavilionBean> bodyList) {
        ConstraintLayout constraintLayout = container;
        int rootId = constraintLayout.getId();//container must have id
        // Running state: width units used in the current row, whether the next card starts a row,
        // the id of the previous row's first card, whether we are still in the first row, and that
        // row's height.
        int currentUnitsWidth = 0;
        boolean newRow = true;
        int lastId = 0;
        boolean isFirst = true;
        int rowHeightUnits = 0;
        int rowFirstViewId = 0;
        for (int i = 0; i < bodyList.size(); i++) {
            currentUnitsWidth = currentUnitsWidth + bodyList.get(i).getWidth();
            // A row's height comes from its first card, and the cards after it share that height.
            if (newRow) {
                rowHeightUnits = bodyList.get(i).getHeight();
            }
            // a row holds at most 6 width units
            if (currentUnitsWidth > 6) {
                // Example with widths 2, 2, 3: the third card brings the total to 7, so it starts
                // a new row with 3 units used, placed below card id 1, the first card of the row
                // above.
                currentUnitsWidth = bodyList.get(i).getWidth();
                rowHeightUnits = bodyList.get(i).getHeight();
                lastId = rowFirstViewId;
                isFirst = false;
                newRow = true;
            }
            // The view ids are index + 1, which is what lets createChilcView point at the previous
            // card by index.
            View view = createChilcView(isFirst, newRow, i, lastId, rootId, bodyList.get(i).getWidth(), rowHeightUnits, bodyList.get(i));
            if (newRow) {
                // The first card of each row is remembered so the following row can be placed
                // below it.
                rowFirstViewId = view.getId();
                newRow = false;
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.d("dev  floorId : " + v.getTag());
                    // The pavilion id stored as the card's tag is opened as the floor id.
                    String floorId = (String) v.getTag();
                    ExhibitorActivity.start(getActivity(), floorId);
                }
            });
            constraintLayout.addView(view);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callbackProduct(MessageEvent messageEvent) {
        LogUtils.d("messageEvent : " + messageEvent);
        if (messageEvent.getmFrom() == 13) {
            mLlProduct.setVisibility(View.GONE);
        } else if (messageEvent.getmFrom() == 12) {
            if (mIsAudience) {
                mLlProduct.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Inflates one pavilion card, fills it in the current language, and sets its constraints: the
     * top goes to the container (first row) or below lastId, the left to the container (row start)
     * or to the right of the view with id index.
     */
    public View createChilcView(boolean isFirst, boolean newRow, int index, int lastId, int rootId, int widthUnits, int heightUnits, PavilionBean pavilionBean) {
        View itemView = LayoutInflater.from(App.getInstance()).inflate(R.layout.layout_pavilion_item, null);
        TextView tv_title = itemView.findViewById(R.id.tv_title);
        TextView tv_subtitle = itemView.findViewById(R.id.tv_subtitle);
        ImageView iv_icon = itemView.findViewById(R.id.iv_pavilion_icon);
        CardView cardView = itemView.findViewById(R.id.cv_pavilion);
        // A full-width number sign in the colour is turned into "#" first; Color.parseColor still
        // throws IllegalArgumentException for anything it cannot read.
        cardView.setCardBackgroundColor(Color.parseColor(pavilionBean.getColor().replace("＃", "#")));
        if (LanguageUtils.isChinese(App.getInstance())) {
            tv_title.setText(pavilionBean.getName());
            tv_subtitle.setText(pavilionBean.getSubName());
        } else {
            tv_title.setText(pavilionBean.getEnName());
            tv_subtitle.setText(pavilionBean.getSubEnName());
        }
        com.bumptech.glide.DrawableRequestBuilder requestBuilder = com.bumptech.glide.Glide.with(App.getInstance()).load(pavilionBean.getIcon());
        requestBuilder.placeholder(R.drawable.icon_user_circle_placeholder);
        requestBuilder.error(R.drawable.icon_user_circle_placeholder);
        requestBuilder.into(iv_icon);

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        int baseHeight = 80;
        // Each height unit is 80 dp, so a card with 2 units is 160 dp tall.
        params.height = ClickUtils.dp2px(App.getInstance(), heightUnits * baseHeight);
        if (isFirst) {
            params.topToTop = rootId;
        } else {
            params.topToBottom = lastId;
        }
        if (newRow) {
            params.leftToLeft = rootId;
        } else {
            // View ids are index + 1, so the view with id index is the previous card; for example,
            // card 3 sits to the right of id 3, which is card 2.
            params.leftToRight = index;
        }
        // The width is a share of the container: 2 units gives 2 / 6 ≈ 33%, and a full row of 6
        // units fills it.
        params.matchConstraintPercentWidth = widthUnits / 6.0F;
        itemView.setLayoutParams(params);
        // Ids start at 1, so the first card never takes id 0.
        itemView.setId(index + 1);
        // The pavilion id stored here is read back by the click handler in buildPavilionView.
        itemView.setTag(pavilionBean.getId());
        return itemView;
    }

    private void showGuideHintView() {
        SharePreferHelper.getIndexUserInfoGuide(mUserId);
        TextUtils.isEmpty("0");
        // The guide status comes back through showGuideStatus.
        mPresenter.loadGuideStatus(mContext);
    }

    @Override
    public void showGuideStatus(boolean b) {

    }

    /**
     * Chinese shows the source text with null turned into empty text; other languages show the
     * English text as given.
     */
    public void setText(TextView textView, String source, String english) {
        boolean chinese = LanguageUtils.isChinese(App.getInstance());
        String result = chinese ? StringUtils2.nullToEmpty(source) : english;
        textView.setText(result);
    }

    public void onNoticeResponseSuccess(int value) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The flag is written before the superclass saves its own state, and it is read back in
        // onActivityCreated.
        outState.putBoolean("mNewsShown", mNewsShown);
        super.onSaveInstanceState(outState);
    }

    private void showNewsAdapter() {
        // An empty news list hides the list heading and leaves the adapter unchanged.
        if (!CollectionUtils.isEmpty(mNewsSource)) {
            mTextNewsListTitle.setVisibility(View.VISIBLE);
            mNewsAdapter.setNewData(mNewsSource);
            mNewsAdapter.notifyDataSetChanged();
        } else {
            mTextNewsListTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the first title as the single-news text and feeds every title to the looping text
     * view, whose clicks are matched back by title in initListener.
     */
    private void showSingleNewsContent(int value, List<NewsData> result) {
        if (CollectionUtils.isEmpty(result)) {
            mLinearSimpleNewsRoot.setVisibility(View.GONE);
        } else {
            mLinearSimpleNewsRoot.setVisibility(View.VISIBLE);
            resetNewsContent(value, result);
            mTextNewsContent.setText(result.get(0).getTitle());
            List<String> newsList = new ArrayList<>();
            for (NewsData data : result) {
                newsList.add(data.getTitle());
            }
            mTextSingleNews.setTipList(newsList);
        }
    }

    private void resetNewsContent(int value, List<NewsData> result) {
        // The old list is emptied in place and the field is then pointed at the caller's list, so
        // afterwards mNewsSource is that same list object, not a copy.
        if (mNewsSource != null)
            mNewsSource.clear();
        else
            mNewsSource = new ArrayList<>();
        mNewsSource = result;
    }

    private void resetExhibitorContent(int value, List<HomeBrandExhibitor> result) {
        // Unlike resetNewsContent, these two copy into the existing list, and a null result
        // becomes an empty one, so the field never ends up null.
        if (mExhibitorSources != null) {
            mExhibitorSources.clear();
        } else {
            mExhibitorSources = new ArrayList<>();
        }
        if (result == null) {
            result = new ArrayList<>();
        }
        mExhibitorSources.addAll(result);
    }

    private void resetExhibitContent(int value, List<HomeRecommendExhibit> result) {
        if (mExhibitSources != null) {
            mExhibitSources.clear();
        } else {
            mExhibitSources = new ArrayList<>();
        }
        if (result == null) {
            result = new ArrayList<>();
        }
        mExhibitSources.addAll(result);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Setup order matters: presenters first (used by refresh and live-state calls), then the
        // view setup, with both recyclers before initWidget (which feeds their adapters) and
        // initWidget and initLogic before initListener (which attaches to their adapters). The
        // first loads start only after all of this.
        super.onActivityCreated(savedInstanceState);
        // The same model object serves as the home presenter; onDestroyView detaches it.
        mPresenter = new HomeDataModel(this);
        initReceiver();
        mNoticePresenter = new NoticeModelImpl(this);
        // After a re-creation the saved news flag is restored; without saved state it keeps its
        // default of true.
        if (savedInstanceState != null) {
            mNewsShown = savedInstanceState.getBoolean("mNewsShown", true);
        }
        // Registering here pairs with the unregister in onDestroyView.
        initRegisterBus();
        initTitleBarBg();
        initInterviewRecycler();
        initNewsRecycler();
        initWidget();
        initConfig();
        initMeeting();
        initLogic();
        getUserLoginState();
        initListener();
        createUrl();
        if (mRefreshLayout != null) {
            // The spinner is switched on in a posted runnable so it starts after the layout pass;
            // responses and MessageEvent sources 1 to 3 switch it off.
            mRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshLayout != null)
                        mRefreshLayout.setRefreshing(true);
                }
            });
        }
        // The first config load uses the first-login flag read just above by getUserLoginState.
        mPresenter.loadHomeConfig(userFirstLoggedIn);//刷新首页数据
        mPresenter.loadExhibitionInfo();
        // Audience users also load the pavilion map and see the theme-pavilion and product
        // sections; all other users have the product section hidden.
        if (mIsAudience) {//可以获取首页推荐数据
            mPresenter.loadPavilionMap();
            mLayoutThemePavilion.setVisibility(View.VISIBLE);
            mLlProduct.setVisibility(View.VISIBLE);
            LogUtils.d("sssssssssssssssss VISIBLE ");
        } else {
            mLlProduct.setVisibility(View.GONE);
            LogUtils.d("sssssssssssssssss GONE ");
        }
        // Live state is requested for non-audience users only; notices load for everyone.
        initHomeLiveState();
        mNoticePresenter.loadNotice();
    }

    /**
     * 初始化产品模块
     */
    private void initProductFragment() {
        // The product list is placed into R.id.layout_product through the activity's fragment
        // manager under the tag "product", replacing anything already there.
        FragmentTransaction trans = getActivity().getSupportFragmentManager().beginTransaction();
        mProductFragment = new ExhibitForIndexFragment();
        trans.replace(R.id.layout_product, mProductFragment, "product");
        trans.commit();
    }

    /**
     * 顶部初始化背景颜色
     */
    private void initTitleBarBg() {
        // The banner indicator uses the same filled and outlined dots as the function pager. The
        // meeting link takes the theme colour, and the separate toolbar is hidden.
        GradientDrawable pointDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{ThemeUtils.getThemeColor(), ThemeUtils.getThemeColor()});
        pointDrawable.setCornerRadius(100);
        pointDrawable.setStroke(2, ThemeUtils.getThemeColor());
        mBanner.setIndicatorSelectedDrawable(pointDrawable);
        GradientDrawable pointDrawable2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0x00000000, 0x00000000});
        pointDrawable2.setCornerRadius(100);
        pointDrawable2.setStroke(2, ContextCompat.getColor(getContext(), com.hyphenate.easeui.R.color.gray_pressed));
        mBanner.setIndicatorNormalDrawable(pointDrawable2);
        mToMeetingDetail.setTextColor(ThemeUtils.getThemeColor());
        mToolbar.setVisibility(View.GONE);
    }

    private void initRegisterBus() {
        // Makes both @Subscribe methods live; onDestroyView removes the registration.
        org.greenrobot.eventbus.EventBus.getDefault().register(IndexFragment.this);
    }

    private void getUserLoginState() {
        // Must run before the first loadHomeConfig, which reads this flag.
        userFirstLoggedIn = UserHelper.getInstance().isUserFirstLoggedIn();
        LogUtils.d("是否是第一次:  " + userFirstLoggedIn);
    }

    private void initHomeLiveState() {
        // Audience users never request live state, so for them the live button keeps its layout
        // default.
        if (mIsAudience)
            return;
        UserInfoNew userInfo = UserHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            //只有招展和招商才使用展会状态
            String vistorId = userInfo.getUserAccountId();
            // The request uses the user's account id, and the answer arrives in
            // getHomeLiveStateSuccess or getHomeLiveStateFailed.
            mPresenter.getHomeLiveState(vistorId);
        }
    }

    /**
     * 设置presenter
     */
    public void setPresenter(HomePresenter presenter) {

    }
}
