/*
 * Background thread that posts a can-live-state request for one live id and hands the response to
 * LiveStateCallback. liveId and context are package-visible finals because that callback reads
 * them after the thread has sent the request.
 */
package com.brivomex.imaster.exhibit.email;

import android.content.Context;

import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.GetCanLiveStateRequest;
import com.brivomex.imaster.exhibit.model.response.GetCanLiveStateResponse;

final class LiveStateChecker extends Thread {
    final int liveId;
    final Context context;

    /**
     * The first argument is the live id sent in the request.
     */
    LiveStateChecker(int i, Context context) {
        this.liveId = i;
        this.context = context;
    }

    @Override
    public void run() {
        GetCanLiveStateRequest request = new GetCanLiveStateRequest();
        request.liveId = liveId;
        BaseNewRequest<GetCanLiveStateRequest> baseRequest = new BaseNewRequest<>(request);
        baseRequest.post(new LiveStateCallback(this, GetCanLiveStateResponse.class));
    }
}
