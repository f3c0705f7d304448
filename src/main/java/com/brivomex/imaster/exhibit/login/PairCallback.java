/*
 * Requests pairing for the given vRoomId and deviceId.
 */
package com.brivomex.imaster.exhibit.login;

public interface PairCallback {

    /**
     * 发起配对
     */
    void onPair(String vRoomId, String deviceId);
}
