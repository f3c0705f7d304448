/*
 * Shows the meetings the user has signed up for in a pull-to-refresh list. onCreate wires the
 * refresh layout and a MeetingTimeAdapter built over the shared mMeetings list, then shows the
 * spinner and calls onRefresh itself for the first load. onRefresh posts MeetingMineRequest. On
 * success it refills mMeetings and resets the adapter on the UI thread. On failure it shows a
 * network error view whose retry runs onRefresh again. Tapping a row opens MeetingDetailActivity
 * with just that meeting.
 */
package com.brivomex.imaster.exhibit.meeting.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.converter.MeetingDataConverter;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.index.meeting.MeetingTimeAdapter;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.MeetingMineRequest;
import com.brivomex.imaster.exhibit.model.response.MeetingMineResponse;
import com.brivomex.imaster.exhibit.model.response.MeetingResponse;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的会议：已报名的会议，按天显示
 */
public class MeetingMineActivity extends EFBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mRefreshView;
    private MeetingTimeAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so each refresh changes it with clear and
     * addAll and never replaces it; replacing it would break the adapter's link to the data.
     */
    private final List<MeetingResponse.DataListBean.ListDayBean.ListBean> mMeetings = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, MeetingMineActivity.class);
        // Starting an activity from a non-Activity context such as the application requires
        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_mine);
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.title_meeting_mine), true)
                .setNavigationOnClickListener(v -> finish());
        mRefreshView = findViewById(R.id.srl_meeting_mine_refresh);
        RecyclerView recyclerView = findViewById(R.id.rv_meeting_mine);
        mRefreshView.setColorSchemeColors(ThemeUtils.getThemeColor());
        mRefreshView.setOnRefreshListener(this);
        mAdapter = new MeetingTimeAdapter(mMeetings, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rapid repeat taps are dropped so one tap sequence cannot open several detail
            // screens.
            if (ClickUtils.isFastClick()) {
                return;
            }
            // The converter methods take a list, so the tapped meeting is wrapped in a one-element
            // list before conversion.
            List<MeetingResponse.DataListBean.ListDayBean.ListBean> one = new ArrayList<>();
            one.add(mMeetings.get(position));
            MeetingDetailActivity.start(this, MeetingDataConverter.toDetail(MeetingDataConverter.convertList(one)), MeetingDetailActivity.SOURCE_GIVEN);
        });
        // Calling onRefresh directly does not show the spinner; only the swipe gesture does, so it
        // is switched on here by hand.
        mRefreshView.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        new BaseNewRequest<>(MeetingMineRequest.createReqeust()).post(new EFDataCallback<MeetingMineResponse>(MeetingMineResponse.class) {
            @Override
            public void onDataSuccess(MeetingMineResponse data) {
                // All view changes happen inside runOnUiThread, so they run on the UI thread
                // whichever thread delivers the callback.
                runOnUiThread(() -> {
                    mRefreshView.setRefreshing(false);
                    mMeetings.clear();
                    // A null response or null list leaves mMeetings empty, which leads to the
                    // empty view below.
                    if (data != null && data.getDataList() != null) {
                        mMeetings.addAll(data.getDataList());
                    }
                    // clearLastDate runs before setNewData on every refresh, so state from the
                    // previous load is reset before the new list is bound.
                    mAdapter.clearLastDate();
                    mAdapter.setNewData(mMeetings);
                    if (mMeetings.isEmpty()) {
                        showNoneDataView();
                    } else {
                        hiddenEmptyView();
                    }
                });
            }

            @Override
            public void onDevFailed(String error) {
                // Both kinds of failure go to the same handler, so the user always sees the same
                // error view.
                onFailed(error);
            }

            @Override
            public void onFailed(String error) {
                runOnUiThread(() -> {
                    mRefreshView.setRefreshing(false);
                    // The retry click turns the spinner back on before reloading, matching the
                    // first load in onCreate.
                    showNetErrorView(v -> {
                        mRefreshView.setRefreshing(true);
                        onRefresh();
                    });
                });
            }
        });
    }
}
