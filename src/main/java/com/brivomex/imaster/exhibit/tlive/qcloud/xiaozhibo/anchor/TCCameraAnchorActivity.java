/*
 * Starts a camera push to the configured push address as soon as the screen is created, and shows
 * the room title and nickname taken from the Intent. A status line reports when the push starts or
 * fails. The push lasts as long as the activity and stops in onDestroy. The class implements the
 * anchor view contract for TCPlayOrAnchorPresenter, but only addVisitingCardError shows anything;
 * the other callbacks ignore their results.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.anchor;

import android.os.Bundle;
import android.widget.TextView;

import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.tlive.liteav.device.LivePusher;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.TCPlayOrAnchorContract;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.presenter.TCPlayOrAnchorPresenter;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.brivomex.imaster.jingdong.R;

import java.util.Collection;

/**
 * 主播开播：摄像头推流到推流地址
 */
public class TCCameraAnchorActivity extends EFBaseActivity implements TCPlayOrAnchorContract.TCAnchorView {

    private TCPlayOrAnchorPresenter mPresenter;
    private LivePusher mLivePusher;
    private TextView mStateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tccamera_anchor);
        ((TextView) findViewById(R.id.tv_anchor_room_title)).setText(getIntent().getStringExtra("room_title"));
        ((TextView) findViewById(R.id.tv_anchor_user_nick)).setText(getIntent().getStringExtra("user_nick"));
        mStateView = findViewById(R.id.tv_anchor_push_state);
        findViewById(R.id.iv_anchor_close).setOnClickListener(v -> finish());
        mPresenter = new TCPlayOrAnchorPresenter(this);
        mLivePusher = new LivePusher();
        // Any event other than push started or push error leaves the status text unchanged.
        mLivePusher.setPushListener(event -> {
            if (event == LivePusher.EVT_PUSH_STARTED) {
                mStateView.setText(R.string.live_living_);
            } else if (event == LivePusher.EVT_PUSH_ERROR) {
                mStateView.setText(R.string.live_push_error);
            }
        });
        // The address is read once here from AppConfig.LiveRoomInfo.pushUrl, not from the Intent,
        // so a later change to that field does not affect this push.
        mLivePusher.startPush(AppConfig.LiveRoomInfo.pushUrl);
    }

    public boolean isPushing() {
        return mLivePusher.isPushing();
    }

    @Override
    protected void onDestroy() {
        // finish() from the close button also ends up here, so every way of leaving the screen
        // stops the push.
        mLivePusher.stopPush();
        super.onDestroy();
    }

    @Override
    public void onLoadFirstDataSuccess(boolean isReload, boolean hasMore, Collection dataList) {
    }

    @Override
    public void onLoadMoreDataSuccess(int currentIndex, boolean hasMore, Collection dataList) {
    }

    @Override
    public void onLoadFirstDataEmpty(boolean isReload) {
    }

    @Override
    public void onLoadDataFailed(boolean isReload, int currentIndex, boolean isFirstPage, String msg) {
    }

    @Override
    public void addVisitingCardSuccess(Boolean result) {
    }

    @Override
    public void addVisitingCardError(String msg) {
        showToast(msg);
    }

    @Override
    public void onCallbackAddCollection(boolean success, String id, String msg) {
    }

    @Override
    public void onCallbackCancleCollection(boolean success, String id, String msg) {
    }

    @Override
    public void thumbUpSuccess(Boolean result) {
    }

    @Override
    public void thumbUpError(String msg) {
    }

    @Override
    public void watchLogSuccess(Boolean result) {
    }

    @Override
    public void watchLogError(String msg) {
    }
}
