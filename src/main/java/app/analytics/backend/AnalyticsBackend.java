/*
 * Lists the analytics operations that StatsManager hands out through getBackend: setup with key,
 * channel and secret, profile sign-in and sign-off, page start and end, pause and resume, and
 * plain or parameterized events.
 */
package app.analytics.backend;

import android.content.Context;

import java.util.Map;

public interface AnalyticsBackend {

    void initialize(Context context, String ummengAppKey,
                          String channelName,String umengSecret) ;

    void signInProfile(String pn);
    void pageEnd(String pagePathName);
    void setLogEnabled(boolean b);
    void signOffProfile();
    void pause(Context context);
    void resume(Context context);
    void pageStart(String pagePathName);
    void setDurationTrackEnabled(boolean b);
    void recordEvent(Context context, String eventId);

    void trackEventWithParams(Context context, String eventId, Map<String, String> mapParams);
}
