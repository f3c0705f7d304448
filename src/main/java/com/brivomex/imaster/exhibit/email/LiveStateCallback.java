/*
 * Handles the answer to the can-live-state request sent by LiveStateChecker. When the live may
 * start, it calls AppConfigManager.openLiveRoom with authority true, so every handled live state
 * opens the anchor screen. Otherwise it opens TCLiveTransitionActivity for the same liveId.
 * Failures are dropped.
 */
package com.brivomex.imaster.exhibit.email;

import android.content.Intent;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.response.GetCanLiveStateResponse;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view.TCLiveTransitionActivity;

class LiveStateCallback extends EFDataCallback<GetCanLiveStateResponse> {
    final LiveStateChecker liveStateChecker;

    LiveStateCallback(LiveStateChecker checker, Class cls) {
        super(cls);
        liveStateChecker = checker;
    }

    @Override
    public void onDataSuccess(GetCanLiveStateResponse resp) {
        if (resp.isCanLiveState()) {
            AppConfigManager.openLiveRoom(liveStateChecker.context, liveStateChecker.liveId, Boolean.valueOf(true));
            return;
        }
        // The checker's context is used as is, without the FLAG_ACTIVITY_NEW_TASK that
        // openLiveRoom adds for non-Activity contexts.
        Intent intent = new Intent(liveStateChecker.context, TCLiveTransitionActivity.class);
        intent.putExtra("liveId", liveStateChecker.liveId);
        liveStateChecker.context.startActivity(intent);
    }

    @Override
    public void onFailed(String reason) {
    }

    @Override
    public void onDevFailed(String reason) {
    }
}
