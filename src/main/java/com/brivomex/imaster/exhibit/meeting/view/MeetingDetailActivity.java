/*
 * Shows a meeting list grouped by day, either from a response passed in the intent or, when none
 * is given, from the server with pull-to-refresh. Every load goes through showMeetings, which
 * refills mMeetings, resets the adapter and then calls updateActions. The collect and join buttons
 * appear only when exactly one meeting is listed and act on mMeetings.get(0). A successful collect
 * or join changes that meeting in memory instead of reloading.
 */
package com.brivomex.imaster.exhibit.meeting.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.cache.MeetingCache;
import com.brivomex.imaster.exhibit.converter.MeetingDataConverter;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.index.meeting.MeetingTimeAdapter;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.MeetingAddRequest;
import com.brivomex.imaster.exhibit.model.request.MeetingCollectRequest;
import com.brivomex.imaster.exhibit.model.request.MeetingListRequest;
import com.brivomex.imaster.exhibit.model.response.MeetingResponse;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议日程：按天列出会议；只有一场会议时可收藏、报名
 */
public class MeetingDetailActivity extends EFBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /** 来源：全部会议（可下拉从服务器刷新） */
    public static final int SOURCE_ALL = 0;
    /** 来源：调用方给定的会议 */
    public static final int SOURCE_GIVEN = 1;

    private SwipeRefreshLayout mRefreshView;
    private MeetingTimeAdapter mAdapter;
    /**
     * Shared with the adapter; showMeetings refills it in place instead of replacing it.
     */
    private final List<MeetingResponse.DataListBean.ListDayBean.ListBean> mMeetings = new ArrayList<>();
    private View mActionBar;
    private TextView mTvCollect;
    private TextView mTvJoin;
    /**
     * SOURCE_GIVEN disables pull-to-refresh and turns onRefresh into a no-op.
     */
    private int mSource;

    /**
     * @param response 要显示的会议，为空时从服务器加载全部会议
     * @param source   {@link #SOURCE_ALL} / {@link #SOURCE_GIVEN}
     */
    public static void start(Context context, MeetingResponse response, int source) {
        Intent intent = new Intent(context, MeetingDetailActivity.class);
        // The response travels as a Serializable extra and is read back with getSerializableExtra
        // in onCreate.
        intent.putExtra("data", response);
        intent.putExtra("source", source);
        // Starting an activity from a non-Activity context such as the application needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_detail);
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.meetingList), true)
                .setNavigationOnClickListener(v -> finish());
        mRefreshView = findViewById(R.id.srl_meeting_refresh);
        RecyclerView recyclerView = findViewById(R.id.rv_meeting_list);
        mActionBar = findViewById(R.id.ll_meeting_action);
        mTvCollect = findViewById(R.id.tv_meeting_collect);
        mTvJoin = findViewById(R.id.tv_meeting_join);
        mRefreshView.setColorSchemeColors(ThemeUtils.getThemeColor());
        mRefreshView.setOnRefreshListener(this);
        mAdapter = new MeetingTimeAdapter(mMeetings, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mTvCollect.setOnClickListener(v -> toggleCollect());
        mTvJoin.setOnClickListener(v -> join());

        mSource = getIntent().getIntExtra("source", SOURCE_ALL);
        MeetingResponse given = (MeetingResponse) getIntent().getSerializableExtra("data");
        // Without given data the source is forced to SOURCE_ALL, whatever the caller passed, so
        // the first load comes from the server.
        if (given == null) {
            mSource = SOURCE_ALL;
            mRefreshView.setRefreshing(true);
            onRefresh();
        } else {
            // Refresh stays enabled only for SOURCE_ALL, so given data is reloadable only when the
            // caller asked for the full list.
            mRefreshView.setEnabled(mSource == SOURCE_ALL);
            showMeetings(given);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh in SOURCE_GIVEN does nothing but stop the spinner, so it cannot hang.
        if (mSource != SOURCE_ALL) {
            mRefreshView.setRefreshing(false);
            return;
        }
        new BaseNewRequest<>(new MeetingListRequest()).post(new EFDataCallback<MeetingResponse>(MeetingResponse.class) {
            @Override
            public void onDataSuccess(MeetingResponse data) {
                // All view work in these callbacks goes through runOnUiThread.
                runOnUiThread(() -> {
                    mRefreshView.setRefreshing(false);
                    // The fresh response is cached before it is shown.
                    MeetingCache.putMeetingResponse(data);
                    showMeetings(data);
                });
            }

            @Override
            public void onDevFailed(String error) {
                // Dev failures take the same path as ordinary failures.
                onFailed(error);
            }

            @Override
            public void onFailed(String error) {
                runOnUiThread(() -> {
                    mRefreshView.setRefreshing(false);
                    // Retrying from the error view restarts the spinner and calls onRefresh again.
                    showNetErrorView(v -> {
                        mRefreshView.setRefreshing(true);
                        onRefresh();
                    });
                });
            }
        });
    }

    private void showMeetings(MeetingResponse response) {
        mMeetings.clear();
        mMeetings.addAll(MeetingDataConverter.flatten(response));
        // Reset before setNewData so adapter state from the previous list does not carry over.
        mAdapter.clearLastDate();
        mAdapter.setNewData(mMeetings);
        if (mMeetings.isEmpty()) {
            showNoneDataView();
        } else {
            hiddenEmptyView();
        }
        updateActions();
    }

    /**
     * 只有一场会议时显示收藏、报名
     */
    private void updateActions() {
        // With zero or several meetings the bar hides, so toggleCollect and join, which read index
        // 0, are reachable only with one.
        if (mMeetings.size() != 1) {
            mActionBar.setVisibility(View.GONE);
            return;
        }
        MeetingResponse.DataListBean.ListDayBean.ListBean meeting = mMeetings.get(0);
        mActionBar.setVisibility(View.VISIBLE);
        // Collection state 1 means collected; any other value shows the collect label.
        mTvCollect.setText(getString(meeting.getCollectionState() == 1 ? R.string.meeting_collected : R.string.meeting_collect));
        // An unavailable meeting shows the joined label and a disabled button.
        mTvJoin.setEnabled(meeting.isAvailable());
        mTvJoin.setText(getString(meeting.isAvailable() ? R.string.meeting_join : R.string.meeting_joined));
    }

    private void toggleCollect() {
        final MeetingResponse.DataListBean.ListDayBean.ListBean meeting = mMeetings.get(0);
        // Operation 0 is sent when already collected and 1 otherwise; e.g. state 1 sends 0.
        int operation = meeting.getCollectionState() == 1 ? 0 : 1;
        startProgressDialog(getString(R.string.dialog_loding));
        new BaseNewRequest<>(MeetingCollectRequest.createReqeust(meeting.getId(), operation)).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                runOnUiThread(() -> {
                    stopProgressDialog();
                    // The local state flips only after the server confirms, then the toast and
                    // labels follow the new value.
                    meeting.reverseCollectionState();
                    showToast(getString(meeting.getCollectionState() == 1 ? R.string.toast_collection_add_success : R.string.toast_collection_remove_success));
                    updateActions();
                });
            }

            @Override
            public void onDevFailed(String error) {
                onFailed(error);
            }

            @Override
            public void onFailed(String error) {
                runOnUiThread(() -> {
                    // A failure only closes the progress dialog and shows the error; the meeting
                    // state stays unchanged.
                    stopProgressDialog();
                    showToast(error);
                });
            }
        });
    }

    private void join() {
        final MeetingResponse.DataListBean.ListDayBean.ListBean meeting = mMeetings.get(0);
        startProgressDialog(getString(R.string.dialog_loding));
        new BaseNewRequest<>(MeetingAddRequest.createReqeust(meeting.getId(), "1")).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                runOnUiThread(() -> {
                    stopProgressDialog();
                    // On success the meeting is marked joined, its participant count rises by one,
                    // and the whole list redraws so the row shows the new count.
                    meeting.reverseJoinState();
                    meeting.setParticipateNum(meeting.getParticipateNum() + 1);
                    mAdapter.notifyDataSetChanged();
                    updateActions();
                });
            }

            @Override
            public void onDevFailed(String error) {
                onFailed(error);
            }

            @Override
            public void onFailed(String error) {
                runOnUiThread(() -> {
                    // A failure only closes the progress dialog and shows the error; the join
                    // state is left as it was.
                    stopProgressDialog();
                    showToast(error);
                });
            }
        });
    }
}
