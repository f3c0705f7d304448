/*
 * Implements AnalyticsBackend by forwarding each call directly to the Umeng SDK. Setup and logging
 * go through UMConfigure, while profile, page, lifecycle, duration-tracking and event calls go
 * through MobclickAgent. The class holds no fields, so any required order of calls is the SDK's
 * own.
 */
package app.analytics.backend;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class UmengBackend  implements AnalyticsBackend {
    @Override
    public void initialize(Context context, String summengAppKey, String mChannelName,String umengSecret) {
        // The device type is fixed to phone, and the other four arguments are passed through
        // unchanged.
        UMConfigure.init(context,summengAppKey, mChannelName, UMConfigure.DEVICE_TYPE_PHONE,umengSecret);
    }

    @Override
    public void signInProfile(String pn) {
        MobclickAgent.onProfileSignIn(pn);
    }

    @Override
    public void pageEnd(String pagePathName) {
        MobclickAgent.onPageEnd(pagePathName);
    }

    @Override
    public void setLogEnabled(boolean b) {
        UMConfigure.setLogEnabled(b);
    }

    @Override
    public void signOffProfile() {
        MobclickAgent.onProfileSignOff();
    }

    @Override
    public void pause(Context context) {
        MobclickAgent.onPause(context);
    }

    @Override
    public void resume(Context context) {
        MobclickAgent.onResume(context);
    }

    @Override
    public void pageStart(String pagePathName) {
        MobclickAgent.onPageStart(pagePathName);
    }

    @Override
    public void setDurationTrackEnabled(boolean b) {
        MobclickAgent.openActivityDurationTrack(b);
    }

    @Override
    public void recordEvent(Context context, String statId) {
        MobclickAgent.onEvent(context, statId);
    }

    @Override
    public void trackEventWithParams(Context context, String eventId, Map<String, String> params) {
        // The map is handed to the SDK as given; neither the event id nor the keys and values are
        // checked here.
        MobclickAgent.onEvent(context, eventId, params);
    }
}
