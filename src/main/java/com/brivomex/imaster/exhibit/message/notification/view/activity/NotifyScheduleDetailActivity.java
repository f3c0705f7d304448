/*
 * Shows the details of one meeting schedule entry. The schedule ID arrives as an intent extra;
 * onCreate wires the refresh and retry listeners, reads the ID, then creates a
 * MeetingItemPresenterImpl and asks it for the item. The presenter answers through the
 * MeetingItemView callbacks: showMeetingItem hides the empty view and fills the views through
 * bindSchedule, while showMeetingError stops the refresh spinner and shows an error view with its
 * own retry. Swipe-to-refresh, the empty view's retry and the error retry all go back through
 * loadData, and onDestroy unbinds views and cancels the request.
 */
package com.brivomex.imaster.exhibit.message.notification.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.brivomex.imaster.baselib.utils.NetworkUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.StringUtils2;
import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.meeting.adapter.IconAdapter;
import com.brivomex.imaster.exhibit.model.response.MeetingResponse;
import com.brivomex.imaster.exhibit.notice.contract.MeetingItemPresenter;
import com.brivomex.imaster.exhibit.notice.contract.MeetingItemView;
import com.brivomex.imaster.exhibit.notice.presenter.MeetingItemPresenterImpl;
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform;
import com.brivomex.imaster.exhibit.utils.DateUtils;
import com.brivomex.imaster.jingdong.R;
import com.liu.languagelib.LanguageUtils;

/**
 * 描述：会议通知的详情
 */
public class NotifyScheduleDetailActivity extends EFBaseActivity implements MeetingItemView {
    /**
     * 日程id参数键
     */
    private static final String PARAM_SCHEDULE_ID = "PARAM_SCHEDULE_ID";
    /**
     * 圆形头像处理
     */
    private GlideCircleTransform circleTransform;
    private Unbinder unbinder;
    @BindView(R.id.ev_message_notify_empty)
    EFEmptyView mEmptyView;
    @BindView(R.id.tv_title_time)
    TextView mTitleTime;
    @BindView(R.id.tv_speaker)
    TextView mTvActiveSpeaker;
    @BindView(R.id.rv_icon)
    RecyclerView mRvIcon;
    @BindView(R.id.iv_speaker)
    ImageView mIvActiveSpeaker;
    @BindView(R.id.tv_state)
    TextView mTvActiveState;
    @BindView(R.id.tv_time)
    TextView mTvActiveTime;
    @BindView(R.id.tv_active_name_cn)
    TextView mTvActiveNameCn;
    @BindView(R.id.tv_active_name_en)
    TextView mTvActiveNameEn;
    @BindView(R.id.tv_speaker_desc_cn)
    TextView mTvSpeakerDescCn;
    @BindView(R.id.tv_speaker_desc_en)
    TextView mTvSpeakerDescEn;
    @BindView(R.id.tv_active_language_cn)
    TextView mTvActiveLangCn;
    @BindView(R.id.tv_active_language_en)
    TextView mTvActiveLangEn;
    @BindView(R.id.tv_active_addr_cn)
    TextView mTvActiveAddrCn;
    @BindView(R.id.tv_active_addr_en)
    TextView mTvActiveAddrEn;
    @BindView(R.id.tv_active_join)
    TextView mTvActiveJoin;
    @BindView(R.id.rl_message_notify_refresh)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.rl_bottom_button)
    RelativeLayout mBottomBtn;
    /**
     * Toast text shown when retry is tapped without a network connection; it is filled from a
     * string resource during binding, not from a view.
     */
    @BindString(R.string.toast_nouse)
    String mNoneNetWorkStr;

    /**
     * Created in initViews, so it is null until then; loadData and the listeners rely on onCreate
     * having run initViews.
     */
    private MeetingItemPresenter presenter;
    /**
     * 日程id
     */
    private String scheduleId = "";

    /**
     * 控件处理
     */
    private void initViews() {
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.notify_detail_title), true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The spinner cycles between the theme color and colorPrimaryDark.
        mRefreshView.setColorSchemeColors(ThemeUtils.getThemeColor(), getResources().getColor(R.color.colorPrimaryDark));
        circleTransform = new GlideCircleTransform(App.getInstance().getApplicationContext());
        // 启动请求
        presenter = new MeetingItemPresenterImpl(this);
        // The first request starts here, so initViews must follow obtainIntent; otherwise the
        // presenter would get the empty default ID.
        loadData();
    }

    /**
     * 事件监听
     */
    private void setupListeners() {
        // 隐藏底部按钮
        mBottomBtn.setVisibility(View.GONE);
        // 刷新
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh re-requests the same schedule ID; the spinner is turned off later
                // by showMeetingItem or showMeetingError.
                loadData();
            }
        });

        mEmptyView.setOnRetryClickListener(new EFEmptyView.OnRetryClickListener() {
            @Override
            public void onRetryClick(View view) {
                // Retry checks connectivity first: with a network it reloads, otherwise only a
                // toast appears and the empty view stays as it is.
                if (NetworkUtils.network(NotifyScheduleDetailActivity.this.getApplicationContext())) {
                    loadData();
                } else {
                    showToast(mNoneNetWorkStr);
                }
            }
        });
    }

    /**
     * 外部跳转
     */
    public static void start(Context context, String scheduleId) {
        // The ID is passed as a string extra under PARAM_SCHEDULE_ID, the same key obtainIntent
        // reads.
        Intent intent = new Intent(context, NotifyScheduleDetailActivity.class);
        intent.putExtra(PARAM_SCHEDULE_ID, scheduleId);
        context.startActivity(intent);
    }

    /**
     * 读取日程Id
     */
    private void obtainIntent() {
        // getStringExtra returns null when the extra is absent, replacing the empty default with
        // null, which is what loadData then sends.
        scheduleId = getIntent().getStringExtra(PARAM_SCHEDULE_ID);
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // Shows the loading state before asking the presenter; results arrive through
        // showMeetingItem or showMeetingError.
        mEmptyView.showLoading();
        presenter.loadMeetingItem(scheduleId);
    }

    /**
     * 绑定view
     */
    public void bindSchedule(MeetingResponse.DataListBean.ListDayBean.ListBean schedule) {

        /** 标题处理 ***/
        if (schedule.getActivityStartDate() != null) {
            // The title is the start day followed by the start and end clock times; a start at
            // 09:30 and an end at 11:00 give "yyyy.MM.dd 09:30-11:00" with the start day in the
            // first part. Only the start date is checked for null, and any exception is caught,
            // leaving the title's previous text.
            try {
                String firstDate = DateUtils.formatDate(DateUtils.parseDateTime(schedule.getActivityStartDate()), "yyyy.MM.dd");
                String strTime = StringUtils2.nullToEmpty(DateUtils.formatDate(DateUtils.parseDateTime(schedule.getActivityStartDate()), "HH:mm"));
                String endTime = StringUtils2.nullToEmpty(DateUtils.formatDate(DateUtils.parseDateTime(schedule.getActivityEndDate()), "HH:mm"));
                mTitleTime.setText(firstDate + " " + String.format("%s-%s", strTime, endTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // The speaker line follows the app language: the Chinese speaker name when LanguageUtils
        // reports Chinese, the English name otherwise; null names become empty text.
        mTvActiveSpeaker.setText(LanguageUtils.isChinese(App.getInstance()) ?
                StringUtils2.nullToEmpty(schedule.getCnSpeaker())
                : StringUtils2.nullToEmpty(schedule.getEnSpeaker()));


        /** 主要内容处理 ***/
        mTvActiveNameCn.setText(StringUtils2.nullToEmpty(schedule.getCnActivityTheme()));
        mTvActiveNameEn.setText(StringUtils2.nullToEmpty(schedule.getEnActivityTheme()));
        mTvSpeakerDescCn.setText(StringUtils2.nullToEmpty(schedule.getCnSpeaker()));
        mTvSpeakerDescEn.setText(StringUtils2.nullToEmpty(schedule.getEnSpeaker()));
        mTvActiveLangCn.setText(StringUtils2.nullToEmpty(schedule.getCnLanguageType()));
        mTvActiveLangEn.setText(StringUtils2.nullToEmpty(schedule.getEnLanguageType()));
        mTvActiveAddrCn.setText(StringUtils2.nullToEmpty(schedule.getCnAddress()));
        mTvActiveAddrEn.setText(StringUtils2.nullToEmpty(schedule.getEnAddress()));
        // meeting_join_text is used as a format pattern with the participant count as its only
        // argument.
        mTvActiveJoin.setText(String.format(getString(R.string.meeting_join_text), schedule.getParticipateNum()));
        // 日程活动状态：0 未开始，1 未结束，2 已结束
        if (schedule.getActivityDateState() == 2) {
            // State 2 and state 0 share the grey colorInvaild color and the meeting_state_finish
            // background and differ only in text; state 1 uses color_FF4A76 with its own
            // background. Any other value leaves the state view unchanged.
            mTvActiveState.setText(getString(R.string.meeting_finish));
            mTvActiveState.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorInvaild));
            mTvActiveState.setBackground(ContextCompat.getDrawable(App.getInstance(), R.drawable.meeting_state_finish));
        } else if (schedule.getActivityDateState() == 1) {
            mTvActiveState.setText(getString(R.string.meeting_unfinish));
            mTvActiveState.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color_FF4A76));
            mTvActiveState.setBackground(ContextCompat.getDrawable(App.getInstance(), R.drawable.meeting_state_unfinish));
        } else if (schedule.getActivityDateState() == 0) {
            mTvActiveState.setText(getString(R.string.meeting_not_started));
            mTvActiveState.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorInvaild));
            mTvActiveState.setBackground(ContextCompat.getDrawable(App.getInstance(), R.drawable.meeting_state_finish));
        }
        // 时间
        if (schedule.getActivityStartDate() != null && schedule.getActivityEndDate() != null) {
            // The time row repeats the start-end times from the title without the day; here both
            // dates must be non-null, and failures are caught the same way.
            try {
                String startTime = StringUtils2.nullToEmpty(DateUtils.formatDate(DateUtils.parseDateTime(schedule.getActivityStartDate()), "HH:mm"));
                String endTime = StringUtils2.nullToEmpty(DateUtils.formatDate(DateUtils.parseDateTime(schedule.getActivityEndDate()), "HH:mm"));
                mTvActiveTime.setText(String.format("%s-%s", startTime, endTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 演讲人图标
        Glide.with(App.getInstance())
                .load(schedule.getSpeakerImg())
                .centerCrop()
                .placeholder(R.drawable.icon_user_circle_placeholder)
                .error(R.drawable.icon_user_circle_placeholder)
                .bitmapTransform(circleTransform)
                .into(mIvActiveSpeaker);

        // 参与人员
        mRvIcon.setLayoutManager(new LinearLayoutManager(App.getInstance(), LinearLayoutManager.HORIZONTAL, false));
        // Participants scroll horizontally in a one-row list; the layout manager and a new
        // IconAdapter are set on each bind, so a refresh replaces the previous list.
        IconAdapter adapter = new IconAdapter(schedule.getParticipateList());
        mRvIcon.setAdapter(adapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_notify_schedule_detail_container);
        // Views are bound before setupListeners, which touches the bound views, and before
        // initViews, whose loadData shows the loading view.
        unbinder = ButterKnife.bind(this);
        setupListeners();
        obtainIntent();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are nulled by unbind, and the pending request is cancelled afterwards through the
        // presenter, which exists only if initViews ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.cancelRequest();
        }
    }

    @Override
    public void showMeetingError(String msg) {
        // Stops the pull-refresh spinner in case the request came from a swipe.
        mRefreshView.setRefreshing(false);
        mEmptyView.showDefaultError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network checkNetwork returns false and the tap does nothing more;
                // otherwise the loading state is shown and loadData, which shows it again,
                // re-requests.
                if (!ClickUtils.checkNetwork(getApplicationContext())) {
                    return;
                }
                mEmptyView.showLoading();
                loadData();
            }
        });
    }

    @Override
    public void showMeetingItem(MeetingResponse.DataListBean.ListDayBean.ListBean item) {
        // Hides the loading and error states before filling the views from the returned item.
        mRefreshView.setRefreshing(false);
        mEmptyView.hideAll();
        bindSchedule(item);
    }
}
