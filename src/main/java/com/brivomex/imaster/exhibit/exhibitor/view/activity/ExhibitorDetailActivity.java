/*
 * Shows one exhibitor's detail screen: header, media strip, a two-page pager for products and
 * basic info, and bottom actions for collecting, inviting, chat, business circle, live room and VR
 * booth. The exhibitor id arrives as an intent extra and is used to build the share link and to
 * ask ExhibitorDetailPresenter for the detail. The presenter answers through the
 * ExhibitorDetailView callbacks, and the success path stores the response in exhibitorDetail. The
 * click handlers and collection callbacks read that stored response, so most actions do nothing
 * until a load has succeeded.
 */
package com.brivomex.imaster.exhibit.exhibitor.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.brivomex.imaster.baselib.toolbar.RightIconAction;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.widget.SharePopupWindow;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.common.EFWebViewActivity;
import com.brivomex.imaster.exhibit.config.model.CollectEvent;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.MobUserHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.entity.InvitationIntentExtra;
import com.brivomex.imaster.exhibit.exhibitor.adapter.ImageOrVideoAdapter;
import com.brivomex.imaster.exhibit.n.c.GuidePagerAdapter;
import com.brivomex.imaster.exhibit.invite.view.InvitationEditActivity;
import com.brivomex.imaster.exhibit.kotlin.employee.view.EmployeeListActivity;
import com.brivomex.imaster.exhibit.kotlin.fragment.ExhibitorDetailBasicInfoFragment;
import com.brivomex.imaster.exhibit.kotlin.fragment.ExhibitorDetailProductFragment;
import com.brivomex.imaster.exhibit.main.widget.NoScrollFixViewPager;
import com.brivomex.imaster.exhibit.message.exhibitors.model.PhotoInfo;
import com.brivomex.imaster.exhibit.message.exhibitors.view.activity.PicScanActivity;
import com.brivomex.imaster.exhibit.mine.managebusinesscircle.view.BusinessCircleActivity;
import com.brivomex.imaster.exhibit.model.response.ExhibitorDetailInfo;
import com.brivomex.imaster.exhibit.model.response.ExhibitorDetailResponse;
import com.brivomex.imaster.exhibit.model.response.ImageOrVideoModel;
import com.brivomex.imaster.exhibit.follow.ExhibitorDetailView;
import com.brivomex.imaster.exhibit.exhibitor.presenter.ExhibitorDetailPresenter;
import com.brivomex.imaster.exhibit.point.Statistics;
import com.brivomex.imaster.exhibit.point.StatisticsAction;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.brivomex.imaster.exhibit.utils.ClipboardUtils;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform;
import com.brivomex.imaster.exhibit.utils.ShareUtils;
import com.brivomex.imaster.exhibit.utils.UserCheckUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.exhibit.widget.StateScrollView;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.video.video.VideoPlayerActivity;
import com.liu.languagelib.LanguageUtils;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExhibitorDetailActivity extends EFBaseActivity implements ExhibitorDetailView {
    /**
     * Set from the launching intent in obtainIntent; it feeds the share URL, the detail request
     * and most outgoing intents.
     */
    public String actorId;
    /**
     * Name and logo URL are filled by bindDetail, using the Chinese or English name per the
     * current language. secondaryName is only read, as the share content.
     */
    public String exhibitorName, secondaryName, logoUrl;
    String boothNumber;
    /**
     * Intent extra key written by start and read by obtainIntent; both must use this same
     * constant.
     */
    private static final String EXHIBITOR_ID = "actor_id";
    private Unbinder unbinder;
    private ExhibitorDetailPresenter presenter;
    /**
     * Last successful detail response; stays null until getExhibitorDetailSuccess receives a
     * non-null one, which is why every action handler checks it first.
     */
    private ExhibitorDetailResponse exhibitorDetail;
    /**
     * Replaced wholesale by bindDetail with the response's lists, which may be null; the getters
     * below substitute empty lists.
     */
    private List<String> allLabels = new ArrayList<>();
    private List<ExhibitorDetailInfo> details = new ArrayList<>();
    @BindView(R.id.rb_exhibitor_detail_basic_info)
    RadioButton mBasicInfoButton;
    @BindView(R.id.rb_exhibitor_detail_exhibit)
    RadioButton mExhibitButton;
    @BindView(R.id.rg_index_product_root)
    RadioGroup mButtonRoot;
    @BindView(R.id.vp_exhibitor_detail)
    NoScrollFixViewPager mViewPager;
    /**
     * Pager pages in order: index 0 is the product fragment, index 1 the basic-info fragment. This
     * order is the reverse of the tab buttons.
     */
    private List<Fragment> fragments;
    private ExhibitorDetailBasicInfoFragment basicInfoFragment;
    private ExhibitorDetailProductFragment productFragment;
    private GuidePagerAdapter pagerAdapter;
    @BindView(R.id.exhibitor_detail_root)
    AutoLinearLayout exhibitorDetailRoot;
    @BindView(R.id.line_0)
    View mLineLeft;
    @BindView(R.id.line_1)
    View mLineRight;
    @BindColor(R.color.color424242)
    int mButtonNormalColor;
    @BindView(R.id.tv_bottom_collection)
    TextView mCollectionButton;

    @BindView(R.id.tv_bottom_invite)
    TextView mTextInvite;
    @BindView(R.id.iv_exhibitor_logo)
    ImageView ivExhibitorLogo;
    @BindView(R.id.iv_exhibitor_vip_logo)
    ImageView ivExhibitorVipLogo;
    @BindView(R.id.tv_exhibitor_bth)
    TextView tvExhibitorBth;
    @BindView(R.id.tv_exhibitor_name)
    TextView tvExhibitorName;
    private ImageOrVideoAdapter mediaAdapter;
    private GlideCircleTransform circleTransform;
    private List<ImageOrVideoModel> mediaList = new ArrayList<>();

    @BindView(R.id.exhibitor_detail_picture_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_live)
    AutoLinearLayout mLiveRootView;
    private String shareUrl;
    private List<String> mediaUrls = new ArrayList<>();
    /**
     * -1 means no live id was received; bindDetail overwrites it only when the response carries a
     * non-empty id.
     */
    private int liveId = -1;
    @BindString(R.string.exhibitor_item_position)
    String mStrLabelBoothNum;

    @BindView(R.id.tv_popularity_count)
    TextView mPopularityCount;
    @BindView(R.id.tv_exhibition_hall)
    TextView mExhibitionHall;
    @BindString(R.string.exhibitor_detail_tab_title_basic_info)
    String mTitleBasicInfo;
    @BindString(R.string.exhibitor_detail_exhibition_hall)
    String mExhibitionHallText;
    @BindString(R.string.exhibitor_detail_tab_title_product)
    String mTitleProduct;
    @BindString(R.string.work_invite_unable)
    String mInviteUnable;
    @BindString(R.string.exhibitor_detail_tab_title_label)
    String mTitleLabel;
    @BindString(R.string.title_exhibitor_detail)
    String mTitleName;
    @BindString(R.string.exhibitor_consulting_unused)
    String mHintMob;
    @BindView(R.id.iv_exhibitor_item_collection)
    TextView mTextIconCollection;
    @BindView(R.id.iv_exhibitor_item_im)
    TextView mTextIconIm;
    @BindView(R.id.iv_exhibitor_item_circle)
    TextView mTextIconCircle;
    @BindView(R.id.tv_bottom_im)
    TextView mTextIM;
    @BindView(R.id.tv_bottom_exhibitor_circle)
    TextView mTextExhibitorCircle;
    @BindString(R.string.toast_collection_remove_success)
    String mRemoveSuccess;
    @BindString(R.string.toast_collection_add_success)
    String mCollectionSuccess;
    @BindColor(R.color.colorc7c7c7)
    int bottomLineColor;
    @BindView(R.id.exhibitor_detail_scroll)
    StateScrollView mScrollView;
    /**
     * Filled in setupToolbar and used as the selected tab text color, so setupToolbar must run
     * before initTab.
     */
    private int themeColor;
    @BindString(R.string.receptionist_no_data)
    String mNoData;
    @BindView(R.id.ll_line)
    LinearLayout mLlLine;
    @BindView(R.id.ll_exhibitor_item_user)
    AutoLinearLayout mLayoutExhibitor;

    @BindView(R.id.ll_exhibitor_item_to_VR)
    AutoLinearLayout mLayoutToVr;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibitor_detail);
        unbinder = ButterKnife.bind(this);
        obtainIntent();
        setupToolbar();
        initTab();
        initImageList();
        setListeners();
        loadDetail(actorId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases ButterKnife bindings, then detaches this view from the presenter.
        unbinder.unbind();
        if (presenter != null) {
            presenter.detachView();
        }
    }


    /**
     * Builds the two pager pages and selects the product tab initially. The offscreen limit of
     * size - 1 (here 1) keeps both fragments alive when switching pages.
     */
    private void initTab(){
        fragments = new ArrayList<>();
        basicInfoFragment = new ExhibitorDetailBasicInfoFragment();
        productFragment = new ExhibitorDetailProductFragment();
        fragments.add(productFragment);
        fragments.add(basicInfoFragment);

        pagerAdapter = new GuidePagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mViewPager.setAdapter(pagerAdapter);

        // Any non-zero argument highlights the product button; 2 is just such a value and is not a
        // pager index.
        switchTab(2);
    }



    /**
     * Besides the toolbar, this prepares shared state used later: the theme color, the circular
     * logo transform, the presenter and the share URL. It also hides the exhibitor user row and
     * tints both tab underlines.
     */
    private void setupToolbar() {
        themeColor = ThemeUtils.getThemeColor();
        circleTransform = new GlideCircleTransform(App.getInstance().getApplicationContext());
        if (AppConfigManager.isImEnabled()) {

        }

        StatisticsHelper.exhibitorDetailEnter(this);

        presenter = new ExhibitorDetailPresenter(this);
        // Back navigation records a statistics event before finishing.
        initToolbar(com.hyphenate.easeui.R.drawable.back, mTitleName, true).setNavigationOnClickListener(v -> {
            StatisticsHelper.clickActorDetailBack(ExhibitorDetailActivity.this, StatisticsHelper.getAccountId());
            finish();
        });
        // The share URL is built once here from the intent's actorId and the current exhibition
        // id, and reused by both sharing and copying.
        shareUrl = buildShareUrl(API.HTML_SHARE_URL);
        LogUtils.debug("分享url: "+shareUrl);
        RightIconAction rightIconAction = new RightIconAction();
        rightIconAction.setIcon(R.drawable.icon_share);
        rightIconAction.setOnClickListener(
                view -> {
                    StatisticsHelper.shareProductClick(ExhibitorDetailActivity.this);
                    SharePopupWindow popupWindow = new SharePopupWindow(this, 1);
                    popupWindow.show(exhibitorDetailRoot);
                    // Popup positions 0 and 1 go to ShareUtils together with the position; 3
                    // copies the link; any other position does nothing.
                    popupWindow.setOnItemClickListener((view1, position) -> {
                        switch (position) {
                            //分享
                            case 0:
                            case 1:
                                // The title joins name and booth number with a newline, e.g.
                                // "Acme\nA12". Both fields are assigned in bindDetail, so a share
                                // before the detail loads concatenates null values.
                                String title = exhibitorName+ "\n" + boothNumber;
                                // Falls back to the "no data" string when there is no secondary
                                // name.
                                String content = TextUtils.isEmpty(secondaryName)?mNoData:secondaryName;
                                ShareUtils.share(ExhibitorDetailActivity.this,
                                        logoUrl,
                                        position,
                                        title,
                                        content,
                                        shareUrl,
                                        1, actorId + "");
                                break;
                            case 3:
                                //拷贝
                                ClipboardUtils.copyText(ExhibitorDetailActivity.this, shareUrl);
                                break;
                            default:

                                break;
                        }
                    });
                });
        addRightIcon(rightIconAction);
        mLayoutExhibitor.setVisibility(View.GONE);
        mLineLeft.setBackgroundColor(ThemeUtils.getThemeColor());
        mLineRight.setBackgroundColor(ThemeUtils.getThemeColor());
    }

    /**
     * 0 highlights the basic-info button and shows the right underline; every other value
     * highlights the product button and shows the left underline. It only changes colors and
     * visibility, and the caller moves the pager separately.
     */
    private void switchTab(int position) {
        if (position == 0) {
            setTextColorNormal(mExhibitButton);
            setSelectedTextColor(mBasicInfoButton);
            mLineLeft.setVisibility(View.INVISIBLE);
            mLineRight.setVisibility(View.VISIBLE);
        } else {
            setTextColorNormal(mBasicInfoButton);
            setSelectedTextColor(mExhibitButton);
            mLineLeft.setVisibility(View.VISIBLE);
            mLineRight.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Null guard: both color helpers silently skip a missing view.
     */
    private void setTextColorNormal(TextView button) {
        if (button == null) {
            return;
        }
        button.setTextColor(mButtonNormalColor);
    }

    private void setSelectedTextColor(TextView button) {
        if (button == null) {
            return;
        }
        button.setTextColor(themeColor);
    }

    /**
     * Wires tab checks to pager pages, pager scrolls to height resets, and scroll-to-bottom to
     * product paging.
     */
    private void setListeners() {
        mButtonRoot.setOnCheckedChangeListener((group, checkedId) -> {
            // Tab indices and pager indices differ: the basic-info button uses style 0 and page 1,
            // the product button uses style 2 and page 0, matching the fragment order set in
            // initTab.
            if (checkedId == R.id.rb_exhibitor_detail_basic_info) {
                switchTab(0);
                mViewPager.setCurrentItem(1);
            } else if (checkedId == R.id.rb_exhibitor_detail_exhibit) {
                switchTab(2);
                mViewPager.setCurrentItem(0);
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called on every scroll frame with the current left page, so the pager's height
                // follows the page being shown.
                mViewPager.resetHeight(position);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        mScrollView.setStateScrollChangedListener(new StateScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToTop() {

            }

            @Override
            public void onScrolledToBottom() {
                // Reaching the bottom of the outer scroll view always asks the product fragment
                // for its next page, whichever tab is selected.
                productFragment.loadMoreData();
            }
        });
    }

    /*
     * 初始化实体图列表
     * */
    private void initImageList() {
        // Does nothing once the activity is finishing. mediaAdapter then stays null, and showMedia
        // skips its work.
        if (isFinishing()) {
            return;
        }
        // The adapter starts with the empty mediaList field; showMedia later swaps in the
        // response's list with setNewData.
        mediaAdapter = new ImageOrVideoAdapter(this, mediaList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mediaAdapter);
        // A tap on a video opens the player with its video URL. A tap on an image opens the
        // picture viewer with a one-element list, starting at index 0, so only that image can be
        // browsed.
        mediaAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<ImageOrVideoModel> data = mediaAdapter.getData();
            if (CollectionUtils.isEmpty(data)) {
                return;
            }
            ImageOrVideoModel model = data.get(position);
            if (model == null) {
                return;
            }
            if (model.isVideo()) {
                //展示视频
                VideoPlayerActivity.start(ExhibitorDetailActivity.this, model.getAtrVideoUrl());
            } else {
                List<String> temp = new ArrayList<>();
                temp.add(model.getAtrImageUrl());
                PicScanActivity.start(ExhibitorDetailActivity.this, PhotoInfo.create(temp, null, 0));
            }
        });
    }

    /*
    * 显示媒体资源：图片和视频
    * */
    private void showMedia(List<ImageOrVideoModel> mediaList) {
        // A null or empty list hides the strip. Otherwise the adapter data is replaced, and each
        // non-null image item's URL is appended to mediaUrls, while videos are skipped.
        if (mediaAdapter != null) {
            if (CollectionUtils.isEmpty(mediaList)) {
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mediaAdapter.setNewData(mediaList);
                for (int i = 0; i < mediaList.size(); i++) {
                    ImageOrVideoModel model = mediaList.get(i);
                    if (model == null) {
                        continue;
                    }
                    if (!model.isVideo()) {
                        mediaUrls.add(model.getAtrImageUrl());
                    }
                }
            }
        }
    }

    private void obtainIntent() {
        // Null when the activity was started without the extra, for example not through start.
        actorId = getIntent().getStringExtra(EXHIBITOR_ID);
        UserHelper.getInstance().getUserInfo().getUserAccountId();
    }

    /**
     * 跳转
     */
    @Statistics(function = StatisticsAction.STATISTIC_DETAIL_EXHIBITOR)
    public static void start(@NonNull Context context, @NonNull String actorId) {

        Intent intent = new Intent(context, ExhibitorDetailActivity.class);
        intent.putExtra(EXHIBITOR_ID, actorId);
        context.startActivity(intent);
    }

    /**
     * Shows the loading state and then requests the detail; the outcome arrives in
     * getExhibitorDetailSuccess or getExhibitorDetailFailed. The failure view's retry calls this
     * again with the same id.
     */
    private void loadDetail(String actorId) {
        showLoadingView();
        presenter.loadExhibitorDetail(actorId);
    }

    /**
     * Produces target?key=value&... from fixed query parameters plus language, exhibition id,
     * exhibitor id and theme color. Because a HashMap is used, parameter order is unspecified.
     * Values are appended as they are, without encoding.
     */
    private String buildShareUrl(String target) {
        Map<String, String> map = new HashMap<>();
        //传约定格式参数
        String languageType = LanguageUtils.isChinese(this) ? "cn" : "en";
        map.put("languageType", languageType);
        map.put("type", "exhibitor");
        String exhibitionId = UserHelper.getInstance().getExhibitionId();
        map.put("exhibitionId", exhibitionId);
        map.put("id", actorId);
        map.put("showType", "ACTOR_DETAILS");
        map.put("theme", "jingdong");
        String themeColor = ThemeUtils.getThemeColorString();
        map.put("bgcolor", themeColor);
        StringBuilder builder = new StringBuilder();
        builder.append(target).append("?");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.append(entry.getKey()).append('=')
                    .append(entry.getValue()).append('&');
        }
        // Drops the trailing '&' left by the loop. With target "T" and entries a=1 and b=2 the
        // builder holds "T?a=1&b=2&", and this returns "T?a=1&b=2". The map always has entries, so
        // the last character is always '&'.
        return builder.substring(0, builder.length() - 1);
    }

    /**
     * Never returns null: a null list, such as one assigned from the response, is replaced by an
     * empty one and kept in the field.
     */
    public List<ExhibitorDetailInfo> getDetails() {
        if (details == null) {
            details = new ArrayList<>();
        }
        return details;
    }

    public String getActorId() {
        return actorId;
    }

    /**
     * Same lazy empty-list substitution as getDetails, for the label list.
     */
    public List<String> getAllLabels() {
        if (allLabels == null) {
            allLabels = new ArrayList<>();
        }
        return allLabels;
    }

    public NoScrollFixViewPager getViewPager() {
        return mViewPager;
    }


    /**
     * Copies one detail response onto the header, the media strip, the bottom action states and
     * the basic-info fragment. Names, logo URL, booth number, liveId and the lists are stored in
     * fields that the share, IM, invite and live handlers read later.
     */
    private void bindDetail(ExhibitorDetailResponse exhibitorDetail) {
        // The collected flag selects both the icon glyph and its color, the same pair the
        // collection callbacks switch between.
        if (exhibitorDetail.isCollected()) {
            mTextIconCollection.setTextColor(ThemeUtils.getThemeColor());
            mTextIconCollection.setText(getString(R.string.icon_mine_collection));
        } else {
            mTextIconCollection.setText(getString(R.string.icon_mine_collection_normal));
            mTextIconCollection.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color0F1826));
        }

        // An already-sent invitation greys the invite button; onInvite then ignores taps.
        if (exhibitorDetail.isInvite()) {
            mTextInvite.setBackground(ThemeUtils.getColorBackground(App.getInstance(), ContextCompat.getColor(App.getInstance(), R.color.colorInvaild)));
        } else {
            mTextInvite.setBackground(ThemeUtils.getThemeBackground(App.getInstance()));
        }
        mLayoutToVr.setVisibility(TextUtils.isEmpty(exhibitorDetail.getVrUrl()) ? View.GONE : View.VISIBLE);

        // Disabled chat and circle are only greyed here; onIM and onExhibitorCircle check the same
        // flags and return early.
        if (exhibitorDetail.disableIm()) {
            mTextIM.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorInvaild));
            mTextIconIm.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorInvaild));
        } else {
            mTextIM.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color_home_tool_bar_text));
            mTextIconIm.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color0F1826));
        }

        if (exhibitorDetail.disableCircleGroup()) {
            mTextExhibitorCircle.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorInvaild));
            mTextIconCircle.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorInvaild));
        } else {
            mTextExhibitorCircle.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color_home_tool_bar_text));
            mTextIconCircle.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color0F1826));
        }
        // The live entry appears only when live is not hidden app-wide and the exhibitor reports a
        // live state.
        if (AppConfig.liveHidden || !exhibitorDetail.getLiveState()) {
            mLiveRootView.setVisibility(View.GONE);
        } else {
            mLiveRootView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(exhibitorDetail.getLiveId())) {
            // Integer.parseInt throws NumberFormatException for a non-numeric id; with an empty id
            // liveId keeps its previous value, initially -1.
            liveId = Integer.parseInt(exhibitorDetail.getLiveId());
        }
        logoUrl = exhibitorDetail.getLogoImage();
        if (LanguageUtils.isChinese(this)) {
            exhibitorName = exhibitorDetail.getName();
        } else {
            exhibitorName = exhibitorDetail.getEnName();
        }
        boothNumber = exhibitorDetail.getExhibitionBoothNumber();
        String exhibitionBoothNumber = exhibitorDetail.getExhibitionBoothNumber();
        // Booth number and hall floor are each hidden when empty rather than shown blank.
        if (TextUtils.isEmpty(exhibitionBoothNumber)) {
            tvExhibitorBth.setVisibility(View.GONE);
        } else {
            tvExhibitorBth.setVisibility(View.VISIBLE);
            tvExhibitorBth.setText(exhibitionBoothNumber);
        }
        String exhibitionFloor = exhibitorDetail.getExhibitionFloor();
        if (TextUtils.isEmpty(exhibitionFloor)) {
            mExhibitionHall.setVisibility(View.GONE);
        } else {
            mExhibitionHall.setVisibility(View.VISIBLE);
            mExhibitionHall.setText(exhibitionFloor);
        }
        tvExhibitorName.setText(exhibitorName);
        mPopularityCount.setText(String.valueOf(exhibitorDetail.getUniqueVisitor()));
        // The logo loads through the application context with a placeholder, and the same drawable
        // is used on error; it is center-cropped and then made circular by the shared transform.
        com.bumptech.glide.DrawableRequestBuilder logoRequest = Glide.with(App.getInstance()).load(logoUrl);
        logoRequest.placeholder(R.drawable.icon_user_circle_placeholder);
        logoRequest.error(R.drawable.icon_user_circle_placeholder);
        logoRequest.centerCrop();
        logoRequest.bitmapTransform(circleTransform);
        logoRequest.into(ivExhibitorLogo);

        com.bumptech.glide.DrawableRequestBuilder vipLogoRequest = Glide.with(App.getInstance()).load(exhibitorDetail.getEmberUrl());
        vipLogoRequest.centerCrop();
        vipLogoRequest.into(ivExhibitorVipLogo);
        allLabels = exhibitorDetail.getAllLables();
        showMedia(exhibitorDetail.getTotalUrl());
        details = exhibitorDetail.getDetails();
        exhibitorDetail.getProducts();
        // The two arguments are ignored; updateLists reads the fields through their null-safe
        // getters.
        updateLists(details, allLabels);
    }

    private void updateLists(List<ExhibitorDetailInfo> details, List<String> allLabels) {
        // Data is pushed only when the basic-info fragment is already attached; otherwise nothing
        // is sent from here.
        if (basicInfoFragment.isAdded()) {
            basicInfoFragment.setData(getDetails(), getAllLabels());
        }
    }

    @Override
    public void getExhibitorDetailSuccess(ExhibitorDetailResponse exhibitorDetail) {
        // The root becomes visible even for a null response, which is then covered by the no-data
        // view.
        exhibitorDetailRoot.setVisibility(View.VISIBLE);
        if (exhibitorDetail != null) {
            hiddenEmptyView();
            this.exhibitorDetail = exhibitorDetail;
            bindDetail(exhibitorDetail);
        } else {
            showNoneDataView();
        }
    }

    @Override
    public void getExhibitorDetailFailed(String msg) {
        // Shows the error view with a retry that reloads the same id, and also toasts the message.
        showNetErrorView(msg, v -> loadDetail(actorId));
        showToast(msg);
    }

    @Override
    public void onCallbackAddCollection(boolean success, String collectionId, String msg) {
        // The broadcast is sent whether or not the add succeeded.
        BroadcastHelper.getInstance().sendBroadcast(ExhibitorDetailActivity.this, "com.collection.exhibitor.success");
        if (success) {
            // Updating the stored response keeps the next toggle in sync: onCollection passes the
            // new collected flag and collection id back to the presenter.
            exhibitorDetail.setCollected(true);
            exhibitorDetail.setCollectionId(collectionId);
            mTextIconCollection.setTextColor(ThemeUtils.getThemeColor());
            mTextIconCollection.setText(getString(R.string.icon_mine_collection));
            EventBus.getDefault().post(new CollectEvent("TYPE_EXHIBITOR",true, collectionId));
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onCallbackCancleCollection(boolean success, String collectionId, String msg) {
        // As with adding, the broadcast is sent before checking success.
        BroadcastHelper.getInstance().sendBroadcast(ExhibitorDetailActivity.this, "com.collection.exhibitor.success");
        if (success) {
            // Marks the stored response as not collected and stores the id from the callback, so
            // the next tap adds instead of removing.
            exhibitorDetail.setCollected(false);
            exhibitorDetail.setCollectionId(collectionId);
            mTextIconCollection.setText(getString(R.string.icon_mine_collection_normal));
            mTextIconCollection.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color0F1826));
            EventBus.getDefault().post(new CollectEvent("TYPE_EXHIBITOR",false, collectionId));
        } else {
            showToast(msg);
        }
    }

    @OnClick(R.id.tv_bottom_collection)
    public void onCollection(View view) {

        if (ClickUtils.isFastClick()) {
            return;
        }
        if (exhibitorDetail == null) {
            return;
        }
        String collectionId = exhibitorDetail.getCollectionId();
        String exhibitorId = exhibitorDetail.getId();
        presenter.toggleCollection(collectionId, exhibitorId, exhibitorDetail.isCollected());
        StatisticsHelper.statisticsCollect(exhibitorId);
    }


    @OnClick(R.id.ll_exhibitor_item_circle)
    public void onExhibitorCircle(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (exhibitorDetail == null) {
            return;
        }
        if (exhibitorDetail.disableCircleGroup()) {
            return;
        }
        if (TextUtils.isEmpty(actorId)) {
            return;
        }
        if (UserCheckUtils.handleAudienceRegistration(this)) {
            return;
        }
        StatisticsHelper.exhibitorDetailTradeCycleClick(this);
        Intent organizeIntent = new Intent(this, BusinessCircleActivity.class);
        String exhibitionId = UserHelper.getInstance().getExhibitionId();
        // The current exhibition id is put under the "exhibitorId" extra, and the exhibitor's own
        // id under "actorId".
        organizeIntent.putExtra("exhibitorId", exhibitionId);
        organizeIntent.putExtra("actorId", actorId);
        organizeIntent.putExtra("page_tag", "detail");
        startActivity(organizeIntent);
    }

    @OnClick(R.id.ll_exhibitor_item_im)
    public void onIM(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (exhibitorDetail == null) {
            return;
        }
        if (exhibitorDetail.disableIm()) {
            return;
        }
        if (UserCheckUtils.handleAudienceRegistration(this)) {
            return;
        }
        if (TextUtils.isEmpty(MobUserHelper.getUserMobAccount())) {
            showToast(mHintMob);
        } else {
            EmployeeListActivity.Companion.start(this, actorId,logoUrl,"");
        }
    }

    @OnClick(R.id.tv_bottom_invite)
    public void onInvite(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (exhibitorDetail == null) {
            return;
        }
        if (UserCheckUtils.handleAudienceRegistration(this)) {
            return;
        }
        if (TextUtils.isEmpty(actorId)) {
            showToast(mInviteUnable);
            return;
        }
        if (!exhibitorDetail.isInvite()) {
            InvitationIntentExtra op = new InvitationIntentExtra(actorId, exhibitorName, "", "", "");
            InvitationEditActivity.start(this, op);
        }
    }

    @OnClick(R.id.ll_live)
    public void onViewClicked() {
        AppConfigManager.openLiveRoom(this, liveId, false);
    }

    //打开虚拟展台
    @OnClick(R.id.ll_exhibitor_item_to_VR)
    public void on_to_VR(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (exhibitorDetail == null) {
            return;
        }
        EFWebViewActivity.startWebView(this, exhibitorDetail.getVrUrl(), getString(R.string.exhibitor_item_booth));
    }

}
