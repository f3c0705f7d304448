/*
 * Besides the inherited recording and data-loading events, delivers computed locations, location
 * failure codes, and detection of presence and of a constellation group.
 */
package cn.welnetra.uppc.inner;

import cn.welnetra.uppc.TALocation;

/**
 * Uppc核心回调接口
 * <p>
 * 继承自内部的录音监听器和坐标管理器监听器，对SDK的上层代码形成统一的监听接口
 */
public interface ILocationListener extends IAudioRecorderListener, ICoordinatesManagerListener {

    void onLocationUpdated(TALocation location);

    void onLocationFailed(int code);

    void onUppcPresenceDetected();

    /**
     * 初次识别到星座后进行的UI切换等步骤
     *
     * @param groupid group ID
     */
    void onConstellationDetected(int groupid);

}
