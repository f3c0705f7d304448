/*
 * Receives the outcome of loading room and constellation data: success, or a failure code.
 */
package cn.welnetra.uppc.inner;

public interface ICoordinatesManagerListener {
    void onLoadConstellationCoordinatesSuccess();
    void onLoadConstellationCoordinatesFailed(int code);
}
