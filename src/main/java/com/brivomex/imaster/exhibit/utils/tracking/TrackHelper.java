/*
 * Adds a consulted exhibitor or an invited user to the client pool: both public methods go through
 * one helper that posts a ClientPoolRequest with the in-station source.
 */
package com.brivomex.imaster.exhibit.utils.tracking;

import android.text.TextUtils;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.ClientPoolRequest;

/**
 * 记录与展商/被邀约人的接触：加入客户池
 */
public class TrackHelper {

    /**
     * 咨询展商
     */
    public static void recordExhibitor(String exhibitorId) {
        addToClientPool(exhibitorId);
    }

    /**
     * 发起邀约
     */
    public static void recordInvitee(String inviteeId) {
        addToClientPool(inviteeId);
    }

    private static void addToClientPool(String userId) {
        // An empty or null id sends nothing.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        ClientPoolRequest request = ClientPoolRequest.createRequest(userId, ClientPoolRequest.SOURCE_INSTATION);
        // Both callbacks are empty, so success and failure are ignored and callers get no result.
        new BaseNewRequest<>(request).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }
}
