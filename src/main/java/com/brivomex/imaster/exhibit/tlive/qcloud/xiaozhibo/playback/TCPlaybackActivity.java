/*
 * The live audience page, reused for replays: isLive returns false and the watch log type is "2".
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.playback;

import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.audience.TCAudienceActivity;

/**
 * 直播回放：与观看直播同一页面，播放回放地址，播完结束，观看记录类型为回放
 */
public class TCPlaybackActivity extends TCAudienceActivity {

    @Override
    protected boolean isLive() {
        return false;
    }

    @Override
    protected String watchType() {
        return "2";
    }
}
