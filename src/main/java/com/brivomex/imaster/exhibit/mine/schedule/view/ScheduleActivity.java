/*
 * Shows the user's schedule: a presenter loads entries and per-month date lists, and the activity
 * fills a vertical schedule list whose header is a calendar with every listed date marked, plus a
 * horizontal month strip in the title view. Picking a calendar date swaps the list to that date's
 * entries from schedulesByDate; picking a month in the strip scrolls the calendar, and a calendar
 * month change scrolls and highlights the strip in turn. Scrolling the list tilts the calendar
 * header about its bottom edge by up to 90 degrees. The schedule adapter and calendar header are
 * created on the first successful load.
 */
package com.brivomex.imaster.exhibit.mine.schedule.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.kotlin.widget.SessionChangeListener;
import com.brivomex.imaster.exhibit.kotlin.widget.popup.ChooseItemPopupWindow;
import com.brivomex.imaster.exhibit.mine.schedule.adapter.MonthAdapter;
import com.brivomex.imaster.exhibit.mine.schedule.adapter.ScheduleAdapter;
import com.brivomex.imaster.exhibit.model.response.ScheduleListData;
import com.brivomex.imaster.exhibit.model.response.ScheduleListSubData;
import com.brivomex.imaster.exhibit.schedule.SchedulePresenter;
import com.brivomex.imaster.exhibit.schedule.ScheduleView;
import com.brivomex.imaster.exhibit.schedule.impl.SchedulePresenterImpl;
import com.brivomex.imaster.exhibit.utils.DensityUtils;
import com.brivomex.imaster.exhibit.utils.SpaceItemDecoration2;
import com.brivomex.imaster.jingdong.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.CalendarMonth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 我的展程
 */
public class ScheduleActivity extends EFBaseActivity
        implements ScheduleView, SwipeRefreshLayout.OnRefreshListener, CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener, CalendarView.OnRotationListener, ChooseItemPopupWindow.ChooseItemInterface, SessionChangeListener {
    //布局view
    private View titleView;
    private View calendarHeader;
    private CalendarView calendarView;
    /**
     * Measured header height that the scroll tilt divides by; set after layout by
     * adjustCalendarPivot and again by onCalendarSizeChanged.
     */
    private float calendarHeight;
    private float calendarWidth;
    private TextView yearView;
    private RecyclerView monthRecyclerView;
    //展程数据
    private List<ScheduleListSubData> scheduleList = new ArrayList<>();
    private List<ScheduleListData> actList = new ArrayList<>();
    private String dateFilter = "";
    private String typeFilter = "";
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Set when the month strip must scroll past its last visible item; the strip's idle-state
     * listener then repeats scrollToDay at pendingPosition once the first scroll stops.
     */
    private boolean pendingScroll;
    private int pendingPosition;
    /**
     * Same list instance as the one given to MonthAdapter, refilled in onSchedulesLoaded.
     */
    private List<CalendarMonth> days = new ArrayList<>();
    private MonthAdapter monthAdapter;
    //数据加载和回传
    private SchedulePresenter presenter;
    /**
     * Entries grouped by a "year-month-day" string key, as received from the presenter;
     * onCalendarSelect looks dates up here.
     */
    private Map<String, List<ScheduleListSubData>> schedulesByDate = new HashMap<>();
    //绑定资源视图
    @BindString(R.string.my_schedule_type_all)
    String mTypeAll;
    @BindString(R.string.network_err)
    String mUpdateError;
    @BindString(R.string.text_current)
    String mCurrent;
    @BindString(R.string.text_past)
    String mPast;
    @BindView(R.id.refresh_schedule)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_schedule)
    RecyclerView mRecyclerView;
    //展程顶部筛选功能
    private TextView titleText;
    private ChooseItemPopupWindow titlePopup;
    private int toolbarPadding;
    /**
     * Sum of vertical scroll deltas since the last calendar selection; it drives the header's
     * rotation and is reset to 0 in onCalendarSelect.
     */
    private int scrollOffset = 0;
    private ScheduleAdapter scheduleAdapter;

    private void refreshAdapter() {
        // The adapter needs calendarHeader as its header, so it is created only from
        // updateCalendar after the header exists; later calls just refresh the shared list.
        if (scheduleAdapter == null){
            scheduleAdapter = new ScheduleAdapter(this, scheduleList);
            setupAdapter();
        }else {
            scheduleAdapter.notifyDataSetChanged();
        }
    }

    private void setupAdapter(){
        // Runs once, when the adapter is first created, so the header and the scroll listener
        // below are attached a single time.
        scheduleAdapter.addHeaderView(calendarHeader);
        mRecyclerView.setAdapter(scheduleAdapter);
        scheduleAdapter.setOnItemChildClickListener((adapter, view, position) ->{
            if (view.getId() == R.id.tv_complete){
                if (scheduleList == null){
                    return;
                }
                // The clicked position is passed back by the presenter to onInviteUpdated, which
                // marks the entry at that same index.
                presenter.updateInviteState(scheduleList.get(position).getId(), position);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
                // Maps scroll distance to a tilt angle: with calendarHeight 600 and scrollOffset
                // 300 this gives 45, clamped to 0..90, and exactly 0 when the offset returns to 0.
                float drawOff = scrollOffset * 1.0f * 90 / calendarHeight;
                float degrees = drawOff < 0 ? 0 : (drawOff > 90 ? 90 : drawOff);
                degrees = scrollOffset == 0 ? 0 : degrees;
                calendarHeader.setRotationX(degrees);
            }
        });
    }
    private void loadData(){
        mRefreshLayout.setRefreshing(true);
        presenter.loadSchedules(dateFilter, typeFilter, pageNo, pageSize);
    }

    private void setupMonthAdapter() {
        monthAdapter = new MonthAdapter(this, days);
        monthRecyclerView.setAdapter(monthAdapter);
        monthAdapter.setOnDayClickListener((view, position, month, day, year) -> {
            // The strip highlights the tapped month before the calendar moves; scrolling the
            // calendar then triggers onMonthChange, which scrolls the strip to the matching entry.
            monthAdapter.setSelectedIndex(position);
            monthAdapter.notifyDataSetChanged();
            calendarView.scrollToCalendar(year, month, day, true);
            calendarView.scrollToSelectCalendar();
        });
    }

    private void setupMonthList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        monthRecyclerView.setLayoutManager(layoutManager);
        monthRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only the deferred case from scrollToDay is handled; the flag is cleared first so
                // the repeat call cannot keep rescheduling itself once the target is visible.
                if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pendingScroll = false;
                    scrollToDay(monthRecyclerView, pendingPosition);
                }
            }
        });


    }
    private void adjustCalendarPivot() {
        // Posted so the calendar has been laid out and its height and width are real rather than
        // zero.
        calendarView.post(() -> {
            calendarHeight = calendarView.getHeight();
            calendarWidth = calendarView.getWidth();

            // Pivot at the bottom edge, horizontally centred, so the rotation folds the header
            // back about its base.
            calendarHeader.setPivotY(calendarHeight);
            calendarHeader.setPivotX(calendarWidth / 2);
        });
    }

    private void setupScheduleList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //设置布局
        mRecyclerView.setLayoutManager(layoutManager);
        //固定的高度
        mRecyclerView.setHasFixedSize(true);
        //设置item间距
        int spacingInPixels = DensityUtils.dp2px(this, 2f);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration2(spacingInPixels));
    }

    private void setupRefresh() {
        mRefreshLayout.measure(0, 0);
        mRefreshLayout.setColorSchemeColors(ThemeUtils.getThemeColor(),this.getResources().getColor( R.color.colorPrimaryDark));
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void updateCalendar(List<CalendarMonth> days) {
        // The header and calendar are inflated on the first call only; later loads reuse them.
        if (calendarHeader == null) {
            calendarHeader = LayoutInflater.from(this).inflate(R.layout.header_calendar, null);
            calendarView = calendarHeader.findViewById(R.id.calendarView);
        }
        adjustCalendarPivot();
        refreshAdapter();
        // refreshAdapter runs before this check, so even a null month list still creates the
        // adapter and header.
        if (days == null) {
            return;
        }
        //初始化展程
        if (days.size() > 0) {
            int year = 0;
            int month = 0;
            int day = 0;

            for (int j = 0; j < days.size(); j++) {
                //初始化展程日期
                year = Integer.parseInt(days.get(0).getYear());
                month = Integer.parseInt(days.get(0).getMonth());

                List<String> mDays = days.get(0).getDays();
                if (mDays != null && mDays.size() > 0) {
                    for (int i = 0; i < mDays.size(); i++) {
                        day = Integer.parseInt(mDays.get(0));
                    }
                }
            }
            if (calendarView != null) {
                calendarView.scrollToCalendar(year, month, day);
            }
        }

        // Builds the marked dates: each listed day becomes a Calendar keyed by its toString, so a
        // day listed twice is stored once.
        Map<String, Calendar> map = new HashMap<>();
        for (CalendarMonth dayItem : days) {
            int year = Integer.parseInt(dayItem.getYear());
            int month = Integer.parseInt(dayItem.getMonth());
            List<String> mDays = dayItem.getDays();
            // The day list is used without a null check here, unlike the loop above.
            for (int k = 0; k < mDays.size(); k++) {
                final int day = Integer.parseInt(mDays.get(k));
                final String key = createCalendar(year, month, day).toString();
                map.put(key, createCalendar(year, month, day));
            }
        }
        // Marks the dates, then reapplies the display settings and listeners on every load.
        calendarView.setSchemeDate(map);
        calendarView.setOnlyCurrentMode();
        calendarView.update();
        calendarView.setMonthViewScrollable(false);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnRotationListener(this);
    }

    private void initPresenter() {
        presenter = new SchedulePresenterImpl(this);
    }

    /**
     * 初始化toobar自定义布局
     */
    private void initToolbar() {
        toolbarPadding = ClickUtils.dp2px(this, 7f);
        View toolbarHeader = View.inflate(this, R.layout.title_session, null);
        titleText = toolbarHeader.findViewById(R.id.session_title);
        //返回前一页
        toolbarHeader.findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        titleText.post(() -> {
            // Built after the title has been laid out so the popup can position itself against it;
            // clicks before then do nothing because titlePopup is still null.
            titlePopup = new ChooseItemPopupWindow(this,
                    titleText, toolbarPadding, mCurrent, mPast);
            titlePopup.setChooseItemInterface(this);
        });
        titleText.setOnClickListener(v -> {
            if (null != titlePopup) {
                titlePopup.show();
            }
        });
        initToolbar(0, toolbarHeader, false, false);
    }

    /**
     * 初始化展程与日历布局
     */
    private void initView() {
        titleView = View.inflate(this, R.layout.view_title_schedule_calendar, null);
        initSubTitleName(titleView);
        monthRecyclerView = titleView.findViewById(R.id.month_recyclerview);
        yearView = titleView.findViewById(R.id.tv_year);
    }
    @Override
    public void onLoadFailed(String strError) {
        if (null != mRefreshLayout) {
            mRefreshLayout.setRefreshing(false);
        }
        // The title view with the month strip is hidden on failure; the error view's click shows
        // loading and repeats the same request with the current filters and page.
        titleView.setVisibility(View.GONE);
        showNetErrorView(v -> {
            showLoadingView();
            loadData();
        });
    }

    @Override
    public void onInviteFailed() {
        showToast(mUpdateError);
    }

    @Override
    public void onItemChosen(@NotNull final String item) {
        titleText.setText(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        ButterKnife.bind(this);

        initPresenter();
        initToolbar();
        initView();
        setupScheduleList();
        // Requests the first page before the month list and refresh listener are set up.
        loadData();
        setupMonthList();
        setupMonthAdapter();
        setupRefresh();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onInviteUpdated(int position) {
        // Marks the invite state on the entry at the position reported back by the presenter, then
        // redraws the whole list.
        if (scheduleList != null && scheduleAdapter != null){
            scheduleList.get(position).setInviteState(true);
            scheduleAdapter.notifyDataSetChanged();
        }
    }

    //月份切换
    @Override
    public void onMonthChange(int year, int month) {
        Calendar curDay = calendarView.getSelectedCalendar();
        yearView.setText(String.valueOf(year));
        int position = 0;
        // Matches on month number only, ignoring the year, and keeps the first match; if no entry
        // matches, the strip scrolls to position 0.
        for (int i=0;i<days.size();i++) {
            if (Integer.parseInt(days.get(i).getMonth()) == month) {
                position = i;
                break;
            }
        }
        scrollToDay(monthRecyclerView, position);
    }

    @Override
    public void onSchedulesLoaded(List<ScheduleListData> items, List<CalendarMonth> mdays,
                                  List<ScheduleListSubData> schedules, Map<String, List<ScheduleListSubData>> map) {
        if (null != mRefreshLayout) {
            mRefreshLayout.setRefreshing(false);
        }
        // A response with an empty schedule list takes the empty branch even when month or map
        // data came back.
        if (schedules != null && schedules.size() > 0) {
            hiddenEmptyView();
            titleView.setVisibility(View.VISIBLE);
            //展程数据赋值
            scheduleList.clear();
            scheduleList.addAll(schedules);
            days.clear();
            // Refilling the shared month list in place is what lets the notify below redraw the
            // strip.
            days.addAll(mdays);
            monthAdapter.notifyDataSetChanged();
            schedulesByDate.clear();
            schedulesByDate.putAll(map);
            //更新展程日历
            updateCalendar(mdays);
        } else {
            // The content view is made visible so the empty-data view has somewhere to show while
            // the title and month strip stay hidden.
            getContentView().setVisibility(View.VISIBLE);
            //无展程数据，隐藏展程布局
            titleView.setVisibility(View.GONE);
            showNoneDataView();
        }
    }

    private Calendar createCalendar(int year, int month, int day) {
        Calendar calendarItem = new Calendar();
        calendarItem.setYear(year);
        calendarItem.setMonth(month);
        calendarItem.setDay(day);
        return calendarItem;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) { }

    //选中日历日期
    @Override
    public void onCalendarSelect(Calendar calendar, boolean b) {
        if (schedulesByDate != null && scheduleAdapter != null){
            int day = calendar.getDay();
            int month = calendar.getMonth();
            // The key has no zero padding: month 3 and day 7 give a key ending in "-3-7", and it
            // must match the presenter's keys exactly or the list is left empty.
            String key = calendar.getYear() + "-" + month + "-" + day;
            List<ScheduleListSubData> scheduleListSubData = schedulesByDate.get(key);
            //当前点日期的展程信息
            scheduleList.clear();
            if (scheduleListSubData != null) {
                scheduleList.addAll(scheduleListSubData);
            }
            // A 1 ms animation resets the header's tilt to 0, and scrollOffset is cleared with it
            // so the next scroll starts tilting from flat again.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(1);
            animatorSet.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
            ArrayList<Animator> animators = new ArrayList<>();
            animators.add(ObjectAnimator.ofFloat(calendarHeader, View.ROTATION_X, 0));
            animatorSet.playTogether(animators);
            animatorSet.start();
            scrollOffset = 0;

            scheduleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAction(@NotNull String action) { }

    //日历尺寸变化
    @Override
    public void onCalendarSizeChanged(int height, int width) {
        // Keeps the tilt math and the bottom-centre pivot in step with the calendar's new size.
        calendarHeight = height;
        calendarWidth = width;
        calendarHeader.setPivotY(height);
        calendarHeader.setPivotX(width / 2);
    }


    /**
     * Brings a month strip item into view by position and then highlights it.
     */
    private void scrollToDay(RecyclerView recyclerView, int position) {
        // Layout positions of the first and last attached children, e.g. first 2 and last 5 when
        // items 2 to 5 are on screen.
        int firstPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstPosition) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastPosition) {
            // The target is already on screen, so its index among the attached children is its
            // offset from the first: position 4 with first 2 is child 2.
            int dx = position - firstPosition;
            if (dx >= 0 && dx < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(dx).getTop();
                recyclerView.smoothScrollBy(0, top);
            }

        } else {
            // The target lies beyond the last attached child, e.g. position 8 with last 5; the
            // scroll is recorded as pending so it is repeated once the list goes idle.
            recyclerView.smoothScrollToPosition(position);
            pendingPosition = position;
            pendingScroll = true;
        }
        // The highlight moves to the target at once, even while a scroll is still pending.
        monthAdapter.setSelectedIndex(position);
        monthAdapter.notifyDataSetChanged();
    }
}
