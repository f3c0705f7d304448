/*
 * Plays one video address passed in the video_url extra. start refuses empty addresses. onCreate
 * turns an absolute path into a file: URI, hands it to a LivePlayer and shows the player's events
 * as status text. onDestroy stops playback.
 */
package com.brivomex.video.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.brivomex.imaster.exhibit.tlive.liteav.device.LivePlayer;
import com.brivomex.imaster.jingdong.R;

/**
 * 视频播放页：播放展品、展商等页面里的视频地址或本地视频
 */
public class VideoPlayerActivity extends Activity {

    public static final String EXTRA_VIDEO_URL = "video_url";

    private LivePlayer mPlayer;
    private TextView mStateView;

    public static void start(Context context, String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_VIDEO_URL, videoUrl);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        mStateView = findViewById(R.id.tv_video_play_state);
        findViewById(R.id.iv_video_close).setOnClickListener(v -> finish());
        String url = getIntent().getStringExtra(EXTRA_VIDEO_URL);
        // A bare local path such as /data/x.mp4 becomes file:/data/x.mp4. Addresses with a scheme
        // pass through unchanged, and a null address is passed on as is.
        if (url != null && url.startsWith("/")) {
            url = "file:" + url;
        }
        mPlayer = new LivePlayer();
        // Any event other than prepared, playing or end shows the error text, including event
        // codes this switch does not list.
        mPlayer.setPlayListener(event -> {
            switch (event) {
                case LivePlayer.EVT_PREPARED:
                    mStateView.setText(R.string.live_play_prepared);
                    break;
                case LivePlayer.EVT_PLAYING:
                    mStateView.setText(R.string.live_play_playing);
                    break;
                case LivePlayer.EVT_END:
                    mStateView.setText(R.string.live_play_end);
                    break;
                default:
                    mStateView.setText(R.string.live_play_error);
                    break;
            }
        });
        mPlayer.startPlay(url, false);
    }

    public LivePlayer getPlayer() {
        return mPlayer;
    }

    @Override
    protected void onDestroy() {
        // Stops playback before the screen is torn down.
        mPlayer.stopPlay();
        super.onDestroy();
    }
}
