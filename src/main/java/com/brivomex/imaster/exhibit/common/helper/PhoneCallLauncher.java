/*
 * Registers itself as the PhoneListenService call-end listener for as long as the given activity
 * lives. Each call-end report becomes an EventBus MessageEvent with code 8, to 0 and the phone
 * number as extra. The constructor also registers an application-wide lifecycle callback. When
 * that exact activity is destroyed, the callback removes the listener from the service and
 * unregisters itself, so the application no longer holds the launcher or the activity.
 */
package com.brivomex.imaster.exhibit.common.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.brivomex.imaster.exhibit.config.model.MessageEvent;
import com.brivomex.imaster.exhibit.service.PhoneListenService;

import org.greenrobot.eventbus.EventBus;

/**
 * 拨号页与通话监听服务之间的桥：服务发现虚拟号通话结束时经此通知拨号页（MessageEvent 8，解绑虚拟号）；
 * 拨号页销毁时自动注销
 */
public class PhoneCallLauncher implements PhoneListenService.CallEndListener {

    public static final int MESSAGE_CALL_END = 8;

    public PhoneCallLauncher(final Activity activity) {
        PhoneListenService.setCallEndListener(this);
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity destroyed) {
                // The destruction of every activity arrives here, so the identity check limits
                // cleanup to the activity this launcher was made for.
                if (destroyed == activity) {
                    PhoneListenService.removeCallEndListener(PhoneCallLauncher.this);
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }

    @Override
    public void onCallEnd(String phoneNumber) {
        EventBus.getDefault().post(new MessageEvent(MESSAGE_CALL_END, 0, phoneNumber));
    }
}
