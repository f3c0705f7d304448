/*
 * Plays a stream from the Intent's play_url, shows the room, host name and like count, and lists
 * the session's products; tapping a product opens its exhibit detail. The presenter loads the
 * first product page, sends likes and writes watch records, and reports back through the audience
 * view callbacks. An "enter" watch record goes out the first time playback reaches the playing
 * state. A matching "leave" record goes out in onDestroy only if that enter was sent. isLive and
 * watchType are protected hooks, so a subclass can reuse the screen for a recording.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.audience;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.exhibit.adapter.ExhibitLinearAdapter;
import com.brivomex.imaster.exhibit.exhibit.view.activity.ExhibitDetailActivity;
import com.brivomex.imaster.exhibit.model.response.HomeRecommendExhibit;
import com.brivomex.imaster.exhibit.tlive.liteav.device.LivePlayer;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.login.TCUserMgr;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.TCPlayOrAnchorContract;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.presenter.TCPlayOrAnchorPresenter;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 观众观看直播：播放拉流地址、列出直播展品、点赞、发送观看记录
 */
public class TCAudienceActivity extends EFBaseActivity implements TCPlayOrAnchorContract.TCAudienceView {

    /** 观看记录状态：进入 / 离开 */
    public static final String WATCH_STATE_ENTER = "1";
    /**
     * Sent as the state argument of watchLog.
     */
    public static final String WATCH_STATE_LEAVE = "2";

    protected TCPlayOrAnchorPresenter mPresenter;
    protected LivePlayer mLivePlayer;
    protected String mLiveId;
    protected String mPlayUrl;
    protected TextView mStateView;
    protected TextView mLikeCountView;
    private ExhibitLinearAdapter mProductAdapter;
    /**
     * Ensures one enter record per screen instance, even if EVT_PLAYING arrives more than once; it
     * also decides whether onDestroy sends leave.
     */
    private boolean mWatchLogged;
    /**
     * Starts from the Intent's heart_count and afterwards changes only locally, on successful
     * likes.
     */
    private int mLikeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcaudience);
        mLiveId = getIntent().getStringExtra("LIVE_ID");
        mPlayUrl = getIntent().getStringExtra("play_url");
        // A missing or non-numeric heart_count starts the counter at 0: Integer.parseInt throws
        // for both null and text like "abc", and both land in the catch.
        try {
            mLikeCount = Integer.parseInt(getIntent().getStringExtra("heart_count"));
        } catch (Exception e) {
            mLikeCount = 0;
        }
        ((TextView) findViewById(R.id.tv_audience_room_title)).setText(getIntent().getStringExtra("room_title"));
        ((TextView) findViewById(R.id.tv_audience_pusher_name)).setText(getIntent().getStringExtra("pusher_name"));
        mStateView = findViewById(R.id.tv_audience_play_state);
        mLikeCountView = findViewById(R.id.tv_audience_like_count);
        mLikeCountView.setText(String.valueOf(mLikeCount));
        // The tap only asks the presenter. The shown count rises when thumbUpSuccess reports true,
        // not at the tap itself.
        findViewById(R.id.iv_audience_like).setOnClickListener(v -> mPresenter.thumbUp(mLiveId, TCUserMgr.getInstance().getUserId()));
        findViewById(R.id.iv_audience_close).setOnClickListener(v -> finish());

        RecyclerView productList = findViewById(R.id.rv_audience_products);
        productList.setLayoutManager(new LinearLayoutManager(this));
        mProductAdapter = new ExhibitLinearAdapter(new ArrayList<>());
        mProductAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getItem can give null for a position outside the data, and such a click opens
            // nothing.
            HomeRecommendExhibit exhibit = mProductAdapter.getItem(position);
            if (exhibit != null) {
                ExhibitDetailActivity.start(this, exhibit.getActorId(), exhibit.getId());
            }
        });
        productList.setAdapter(mProductAdapter);

        // Created before the player starts, so onPlayEvent can already use it to send the enter
        // record.
        mPresenter = new TCPlayOrAnchorPresenter(this);
        // Only page 1 is requested; nothing on this screen asks for later pages.
        mPresenter.getRecommendProductList(mLiveId, 1);

        mLivePlayer = new LivePlayer();
        mLivePlayer.setPlayListener(this::onPlayEvent);
        mLivePlayer.startPlay(mPlayUrl, isLive());
    }

    /** 直播一直播放；回放到头结束 */
    protected boolean isLive() {
        return true;
    }

    /** 观看类型：1 直播，2 回放 */
    protected String watchType() {
        return "1";
    }

    /**
     * Any event other than prepared, playing or end, errors included, shows the error text.
     */
    protected void onPlayEvent(int event) {
        switch (event) {
            case LivePlayer.EVT_PREPARED:
                mStateView.setText(R.string.live_play_prepared);
                break;
            case LivePlayer.EVT_PLAYING:
                mStateView.setText(R.string.live_play_playing);
                // The flag is set before the request is sent, so a repeated playing event cannot
                // send a second enter while the first is still pending.
                if (!mWatchLogged) {
                    mWatchLogged = true;
                    mPresenter.watchLog(mLiveId, TCUserMgr.getInstance().getUserId(), WATCH_STATE_ENTER, watchType());
                }
                break;
            case LivePlayer.EVT_END:
                mStateView.setText(R.string.live_play_end);
                break;
            default:
                mStateView.setText(R.string.live_play_error);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        mLivePlayer.stopPlay();
        // A leave is sent only after an enter was sent, so a screen that never reached playing
        // sends no watch record at all.
        if (mWatchLogged) {
            mPresenter.watchLog(mLiveId, TCUserMgr.getInstance().getUserId(), WATCH_STATE_LEAVE, watchType());
        }
        super.onDestroy();
    }

    @Override
    public void onLoadFirstDataSuccess(boolean isReload, boolean hasMore, Collection dataList) {
        // The first page replaces the list with a typed copy of the data.
        mProductAdapter.setNewData(new ArrayList<HomeRecommendExhibit>(dataList));
    }

    @Override
    public void onLoadMoreDataSuccess(int currentIndex, boolean hasMore, Collection dataList) {
        mProductAdapter.addData(dataList);
    }

    @Override
    public void onLoadFirstDataEmpty(boolean isReload) {
        // An empty first page clears the list; no empty view is shown.
        mProductAdapter.setNewData(new ArrayList<>());
    }

    @Override
    public void onLoadDataFailed(boolean isReload, int currentIndex, boolean isFirstPage, String msg) {
        showToast(msg);
    }

    @Override
    public void addVisitingCardSuccess(Boolean result) {
        showToast(getString(R.string.add_visiting_card_success));
    }

    @Override
    public void addVisitingCardError(String msg) {
        showToast(msg);
    }

    @Override
    public void onCallbackAddCollection(boolean success, String id, String msg) {
        // Collection results are shown only on failure, as a toast.
        if (!success) {
            showToast(msg);
        }
    }

    @Override
    public void onCallbackCancleCollection(boolean success, String id, String msg) {
        if (!success) {
            showToast(msg);
        }
    }

    @Override
    public void thumbUpSuccess(Boolean result) {
        // Only a true result raises the count by one (for example, 12 becomes 13); false leaves it
        // unchanged.
        if (result) {
            mLikeCount++;
            mLikeCountView.setText(String.valueOf(mLikeCount));
        }
    }

    @Override
    public void thumbUpError(String msg) {
        showToast(msg);
    }

    /**
     * Watch record results are ignored. mWatchLogged is already set when enter is sent, so leave
     * is sent even if enter failed.
     */
    @Override
    public void watchLogSuccess(Boolean result) {
    }

    @Override
    public void watchLogError(String msg) {
    }
}
