/*
 * Base listener for TALocationManager. Apps must implement onLocationUpdated and onLocationFailed,
 * and every other callback defaults to doing nothing. A weak constellation signal is forwarded as
 * onConstellationDetected with power 0, so an override of that method also sees the weak case.
 */
package cn.welnetra.uppc;

import cn.welnetra.uppc.inner.ILocationListener;

public abstract class TALocationListener implements ILocationListener {

    public void onConstellationDetectFailed() {
        onConstellationDetected(0);
    }

    @Override
    public void onConstellationDetected(int cid) {
    }

    public void onConstellationIdReceived(String id) {
    }

    @Override
    public void onLoadConstellationCoordinatesFailed(int reason) {
    }

    @Override
    public void onLoadConstellationCoordinatesSuccess() {
    }

    @Override
    public abstract void onLocationFailed(int errorCode);

    @Override
    public abstract void onLocationUpdated(TALocation location);

    @Override
    public void onStartAudioRecord() {
    }

    @Override
    public void onStopAudioRecord() {
    }

    @Override
    public void onUppcPresenceDetected() {
    }
}
