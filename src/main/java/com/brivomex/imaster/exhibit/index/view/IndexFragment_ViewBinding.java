package com.brivomex.imaster.exhibit.index.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brivomex.imaster.exhibit.main.widget.ViewPagerForScrollView;
import com.brivomex.imaster.exhibit.widget.AutoCardView;
import com.brivomex.imaster.exhibit.widget.AutoScrollTextView;
import com.brivomex.imaster.exhibit.widget.HomeLiveButton;
import com.brivomex.imaster.exhibit.widget.LooperTextView;
import com.brivomex.imaster.exhibit.widget.ViewPagerSwipeRefreshLayout;
import com.brivomex.imaster.exhibit.widget.banner.EFBanner;
import com.brivomex.imaster.jingdong.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class IndexFragment_ViewBinding implements Unbinder {
    private IndexFragment target;

    private View viewLlProduct;
    private View viewTvMyCardMine;
    private View viewIvAdv;
    private View viewIvAdv1;
    private View viewIvAdv2;
    private View viewIvAdv3;
    private View viewIvAdv4;
    private View viewTvToMeetingdetail;
    private View viewInterviewLookMore;
    private View viewNewsLookMore;
    private View viewIvTheme1;
    private View viewIvTheme2;
    private View viewIvTheme3;
    private View viewIvTheme5;
    private View viewIvTheme6;
    private View viewIvTheme7;
    private View viewIvTheme4;
    private View viewTvPublishDraft;
    private View viewRvMainToolSearch;
    private View viewRvMainToolSearch2;
    private View viewTvExhibitionName;
    private View viewIvExhibitionName;
    private View viewItemMainMemoriesSeeMore;
    private View viewItemMainMemoriesToLive;
    private View viewLiveBtn;

    @UiThread
    public IndexFragment_ViewBinding(final IndexFragment target, View source) {
        this.target = target;

        View view;
        target.flMainIndexRoot = Utils.findRequiredViewAsType(source, R.id.fl_main_index_root, "field 'flMainIndexRoot'", AutoFrameLayout.class);
        target.mLlProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'mLlProduct'", LinearLayout.class);
        target.mLinearFullContent = Utils.findRequiredViewAsType(source, R.id.ll_main_full_content, "field 'mLinearFullContent'", AutoLinearLayout.class);
        target.mViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.ll_viewpager_indicator, "field 'mViewPagerIndicator'", AutoLinearLayout.class);
        target.mSpaceAdv = Utils.findRequiredViewAsType(source, R.id.space_adv, "field 'mSpaceAdv'", Space.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_func, "field 'mViewPager'", ViewPagerForScrollView.class);
        target.mLayoutAdv234 = Utils.findRequiredViewAsType(source, R.id.ll_adv234, "field 'mLayoutAdv234'", LinearLayout.class);
        target.mLayoutAdv1 = Utils.findRequiredViewAsType(source, R.id.layout_cv_adv1, "field 'mLayoutAdv1'", AutoCardView.class);
        target.mLayoutAdv2 = Utils.findRequiredViewAsType(source, R.id.layout_cv_adv2, "field 'mLayoutAdv2'", AutoCardView.class);
        target.mLayoutAdv = Utils.findRequiredViewAsType(source, R.id.layout_cv_adv, "field 'mLayoutAdv'", AutoCardView.class);
        target.mLayoutAdv3 = Utils.findRequiredViewAsType(source, R.id.layout_cv_adv3, "field 'mLayoutAdv3'", AutoCardView.class);
        target.mLayoutAdv4 = Utils.findRequiredViewAsType(source, R.id.layout_cv_adv4, "field 'mLayoutAdv4'", ViewGroup.class);
        target.mIvAdv4 = Utils.findRequiredViewAsType(source, R.id.iv_adv4, "field 'mIvAdv4'", AppCompatImageView.class);
        target.mIvAdv = Utils.findRequiredViewAsType(source, R.id.iv_adv, "field 'mIvAdv'", AppCompatImageView.class);
        target.mIvAdv1 = Utils.findRequiredViewAsType(source, R.id.iv_adv1, "field 'mIvAdv1'", AppCompatImageView.class);
        target.mIvAdv2 = Utils.findRequiredViewAsType(source, R.id.iv_adv2, "field 'mIvAdv2'", AppCompatImageView.class);
        target.mIvAdv3 = Utils.findRequiredViewAsType(source, R.id.iv_adv3, "field 'mIvAdv3'", AppCompatImageView.class);
        target.mRecyclerActivity = Utils.findRequiredViewAsType(source, R.id.rv_activities, "field 'mRecyclerActivity'", RecyclerView.class);
        target.mSearchRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_search, "field 'mSearchRootView'", AutoRelativeLayout.class);
        target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.rv_main_tool_search, "field 'mSearchLayout'", AutoRelativeLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_main_index_root, "field 'mScrollView'", NestedScrollView.class);
        target.mLayoutPavilionContainer = Utils.findRequiredViewAsType(source, R.id.pavilion_rootview, "field 'mLayoutPavilionContainer'", ConstraintLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_main_index_refresh, "field 'mRefreshLayout'", ViewPagerSwipeRefreshLayout.class);
        target.mImageViewTitle = Utils.findRequiredViewAsType(source, R.id.iv_exhibition_name, "field 'mImageViewTitle'", AppCompatImageView.class);
        target.mExhibitionName = Utils.findRequiredViewAsType(source, R.id.tv_exhibition_name, "field 'mExhibitionName'", AppCompatTextView.class);
        target.mRecyclerFunc = Utils.findRequiredViewAsType(source, R.id.rv_main_func, "field 'mRecyclerFunc'", RecyclerView.class);
        target.mRvOutputButtons = Utils.findRequiredViewAsType(source, R.id.rv_output_buttons, "field 'mRvOutputButtons'", RecyclerView.class);
        target.mLiveButton = Utils.findRequiredViewAsType(source, R.id.live_btn, "field 'mLiveButton'", HomeLiveButton.class);
        target.mToMeetingDetail = Utils.findRequiredViewAsType(source, R.id.tv_to_meetingdetail, "field 'mToMeetingDetail'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mToolbar'", RelativeLayout.class);
        target.mRvMeeting = Utils.findRequiredViewAsType(source, R.id.rv_meeting, "field 'mRvMeeting'", RecyclerView.class);
        target.mMeetingContainer = Utils.findRequiredViewAsType(source, R.id.ll_meeting_root, "field 'mMeetingContainer'", ViewGroup.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.bn_main_header, "field 'mBanner'", EFBanner.class);
        target.mLinearNewsContent = Utils.findRequiredViewAsType(source, R.id.ll_main_demand_content, "field 'mLinearNewsContent'", AutoLinearLayout.class);
        target.mLinearSimpleNewsRoot = Utils.findRequiredViewAsType(source, R.id.ll_main_index_news_simple, "field 'mLinearSimpleNewsRoot'", AutoLinearLayout.class);
        target.mTextNewsListTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_news_list_title, "field 'mTextNewsListTitle'", TextView.class);
        target.mTextNewsContent = Utils.findRequiredViewAsType(source, R.id.tv_main_index_news_content, "field 'mTextNewsContent'", TextView.class);
        target.mRecyclerNews = Utils.findRequiredViewAsType(source, R.id.rv_main_news, "field 'mRecyclerNews'", RecyclerView.class);
        target.mNewsRecycler = Utils.findRequiredViewAsType(source, R.id.news_recycler, "field 'mNewsRecycler'", RecyclerView.class);
        target.mInterviewRecycler = Utils.findRequiredViewAsType(source, R.id.interview_recycler, "field 'mInterviewRecycler'", RecyclerView.class);
        target.mAutoScrollTv = Utils.findRequiredViewAsType(source, R.id.autoscroll_textview, "field 'mAutoScrollTv'", AutoScrollTextView.class);
        target.mTextSingleNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_single_news_title, "field 'mTextSingleNewsTitle'", TextView.class);
        target.mTextSingleNews = Utils.findRequiredViewAsType(source, R.id.tv_single_news_content, "field 'mTextSingleNews'", LooperTextView.class);
        target.mMemoriesImage = Utils.findRequiredViewAsType(source, R.id.item_main_memories_live_image, "field 'mMemoriesImage'", ImageView.class);
        target.mMemoriesTitle = Utils.findRequiredViewAsType(source, R.id.item_main_memories_title, "field 'mMemoriesTitle'", TextView.class);
        target.mMemoriesDesc = Utils.findRequiredViewAsType(source, R.id.item_main_memories_live_desc, "field 'mMemoriesDesc'", TextView.class);
        target.mMemoriesTime = Utils.findRequiredViewAsType(source, R.id.item_main_memories_live_time, "field 'mMemoriesTime'", TextView.class);
        target.mMemoriesLayout = Utils.findRequiredViewAsType(source, R.id.item_main_memories_layout, "field 'mMemoriesLayout'", AutoLinearLayout.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.ll_index_root, "field 'mRootView'", AutoLinearLayout.class);
        target.simpleDraweeView1 = Utils.findRequiredViewAsType(source, R.id.iv_theme_1, "field 'simpleDraweeView1'", SimpleDraweeView.class);
        target.simpleDraweeView2 = Utils.findRequiredViewAsType(source, R.id.iv_theme_2, "field 'simpleDraweeView2'", SimpleDraweeView.class);
        target.simpleDraweeView5 = Utils.findRequiredViewAsType(source, R.id.iv_theme_5, "field 'simpleDraweeView5'", SimpleDraweeView.class);
        target.simpleDraweeView6 = Utils.findRequiredViewAsType(source, R.id.iv_theme_6, "field 'simpleDraweeView6'", SimpleDraweeView.class);
        target.mLayoutThemePavilion = Utils.findRequiredViewAsType(source, R.id.ll_theme_pavilion, "field 'mLayoutThemePavilion'", LinearLayout.class);
        target.mLayoutViewPagerContainer = Utils.findRequiredViewAsType(source, R.id.ll_viewpager, "field 'mLayoutViewPagerContainer'", LinearLayout.class);
        target.mActivities = Utils.findRequiredViewAsType(source, R.id.ll_activities, "field 'mActivities'", LinearLayout.class);
        target.mRootPavilionContainer = Utils.findRequiredViewAsType(source, R.id.ll_pavilion_map, "field 'mRootPavilionContainer'", ViewGroup.class);
        target.mRLNotice = Utils.findRequiredViewAsType(source, R.id.rl_ast, "field 'mRLNotice'", AutoRelativeLayout.class);
        target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
        target.mInterviewRootview = Utils.findRequiredViewAsType(source, R.id.layout_interview_rootview, "field 'mInterviewRootview'", AutoLinearLayout.class);
        target.mNewsRootview = Utils.findRequiredViewAsType(source, R.id.layout_news_rootview, "field 'mNewsRootview'", AutoLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_product, "method 'onPublishRequire'");
        viewLlProduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPublishRequire(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_card_mine, "method 'onClickNotice'");
        viewTvMyCardMine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNotice(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_adv, "method 'onClickAds'");
        viewIvAdv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAds(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_adv1, "method 'onClickAds'");
        viewIvAdv1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAds(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_adv2, "method 'onClickAds'");
        viewIvAdv2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAds(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_adv3, "method 'onClickAds'");
        viewIvAdv3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAds(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_adv4, "method 'onClickAds'");
        viewIvAdv4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAds(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_meetingdetail, "method 'onClickGo2MeetingDetail'");
        viewTvToMeetingdetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGo2MeetingDetail(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.interview_look_more, "method 'onViewClicked'");
        viewInterviewLookMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.news_look_more, "method 'onViewClicked'");
        viewNewsLookMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_theme_1, "method 'onViewClicked'");
        viewIvTheme1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_theme_2, "method 'onViewClicked'");
        viewIvTheme2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_theme_3, "method 'onViewClicked'");
        viewIvTheme3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_theme_5, "method 'onViewClicked'");
        viewIvTheme5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_theme_6, "method 'onViewClicked'");
        viewIvTheme6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_theme_7, "method 'onViewClicked'");
        viewIvTheme7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_theme_4, "method 'onViewClicked'");
        viewIvTheme4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish_draft, "method 'onShowAllNews'");
        viewTvPublishDraft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShowAllNews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_main_tool_search, "method 'onScanClick'");
        viewRvMainToolSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScanClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_main_tool_search2, "method 'onSearchClick'");
        viewRvMainToolSearch2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exhibition_name, "method 'onToolbarTitleClick'");
        viewTvExhibitionName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToolbarTitleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_exhibition_name, "method 'onToolbarTitleClick'");
        viewIvExhibitionName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToolbarTitleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_main_memories_see_more, "method 'onMemoriesViewClicked'");
        viewItemMainMemoriesSeeMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMemoriesViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_main_memories_to_live, "method 'onMemoriesViewClicked'");
        viewItemMainMemoriesToLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMemoriesViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_btn, "method 'onViewClicked'");
        viewLiveBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        target.mDefaultNoticeContent = res.getString(R.string.notice_no_new_data);
        target.mNoneNetWorkStr = res.getString(R.string.toast_nouse);
        target.mNetWorkUnused = res.getString(R.string.toast_none_netword_has_cache);
        target.mLabelFuncAll = res.getString(R.string.index_func_all);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flMainIndexRoot = null;
        target.mLlProduct = null;
        target.mLinearFullContent = null;
        target.mViewPagerIndicator = null;
        target.mSpaceAdv = null;
        target.mViewPager = null;
        target.mLayoutAdv234 = null;
        target.mLayoutAdv1 = null;
        target.mLayoutAdv2 = null;
        target.mLayoutAdv = null;
        target.mLayoutAdv3 = null;
        target.mLayoutAdv4 = null;
        target.mIvAdv4 = null;
        target.mIvAdv = null;
        target.mIvAdv1 = null;
        target.mIvAdv2 = null;
        target.mIvAdv3 = null;
        target.mRecyclerActivity = null;
        target.mSearchRootView = null;
        target.mSearchLayout = null;
        target.mScrollView = null;
        target.mLayoutPavilionContainer = null;
        target.mRefreshLayout = null;
        target.mImageViewTitle = null;
        target.mExhibitionName = null;
        target.mRecyclerFunc = null;
        target.mRvOutputButtons = null;
        target.mLiveButton = null;
        target.mToMeetingDetail = null;
        target.mToolbar = null;
        target.mRvMeeting = null;
        target.mMeetingContainer = null;
        target.mBanner = null;
        target.mLinearNewsContent = null;
        target.mLinearSimpleNewsRoot = null;
        target.mTextNewsListTitle = null;
        target.mTextNewsContent = null;
        target.mRecyclerNews = null;
        target.mNewsRecycler = null;
        target.mInterviewRecycler = null;
        target.mAutoScrollTv = null;
        target.mTextSingleNewsTitle = null;
        target.mTextSingleNews = null;
        target.mMemoriesImage = null;
        target.mMemoriesTitle = null;
        target.mMemoriesDesc = null;
        target.mMemoriesTime = null;
        target.mMemoriesLayout = null;
        target.mRootView = null;
        target.simpleDraweeView1 = null;
        target.simpleDraweeView2 = null;
        target.simpleDraweeView5 = null;
        target.simpleDraweeView6 = null;
        target.mLayoutThemePavilion = null;
        target.mLayoutViewPagerContainer = null;
        target.mActivities = null;
        target.mRootPavilionContainer = null;
        target.mRLNotice = null;
        target.mTvNotice = null;
        target.mInterviewRootview = null;
        target.mNewsRootview = null;
        viewLlProduct.setOnClickListener(null);
        viewLlProduct = null;
        viewTvMyCardMine.setOnClickListener(null);
        viewTvMyCardMine = null;
        viewIvAdv.setOnClickListener(null);
        viewIvAdv = null;
        viewIvAdv1.setOnClickListener(null);
        viewIvAdv1 = null;
        viewIvAdv2.setOnClickListener(null);
        viewIvAdv2 = null;
        viewIvAdv3.setOnClickListener(null);
        viewIvAdv3 = null;
        viewIvAdv4.setOnClickListener(null);
        viewIvAdv4 = null;
        viewTvToMeetingdetail.setOnClickListener(null);
        viewTvToMeetingdetail = null;
        viewInterviewLookMore.setOnClickListener(null);
        viewInterviewLookMore = null;
        viewNewsLookMore.setOnClickListener(null);
        viewNewsLookMore = null;
        viewIvTheme1.setOnClickListener(null);
        viewIvTheme1 = null;
        viewIvTheme2.setOnClickListener(null);
        viewIvTheme2 = null;
        viewIvTheme3.setOnClickListener(null);
        viewIvTheme3 = null;
        viewIvTheme5.setOnClickListener(null);
        viewIvTheme5 = null;
        viewIvTheme6.setOnClickListener(null);
        viewIvTheme6 = null;
        viewIvTheme7.setOnClickListener(null);
        viewIvTheme7 = null;
        viewIvTheme4.setOnClickListener(null);
        viewIvTheme4 = null;
        viewTvPublishDraft.setOnClickListener(null);
        viewTvPublishDraft = null;
        viewRvMainToolSearch.setOnClickListener(null);
        viewRvMainToolSearch = null;
        viewRvMainToolSearch2.setOnClickListener(null);
        viewRvMainToolSearch2 = null;
        viewTvExhibitionName.setOnClickListener(null);
        viewTvExhibitionName = null;
        viewIvExhibitionName.setOnClickListener(null);
        viewIvExhibitionName = null;
        viewItemMainMemoriesSeeMore.setOnClickListener(null);
        viewItemMainMemoriesSeeMore = null;
        viewItemMainMemoriesToLive.setOnClickListener(null);
        viewItemMainMemoriesToLive = null;
        viewLiveBtn.setOnClickListener(null);
        viewLiveBtn = null;
    }
}
