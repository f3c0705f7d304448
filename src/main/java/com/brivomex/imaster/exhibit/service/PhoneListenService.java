/*
 * Background service that watches the phone's call state and reports when a call ends. A call
 * counts as ended only when the state returns to idle after an off-hook state. The number from the
 * start intent is stored and passed to a single static CallEndListener, which callers register and
 * remove through the static methods. The telephony listener is attached on the first start command
 * and detached in onDestroy, and the service stops itself after it reports one ended call.
 */
package com.brivomex.imaster.exhibit.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * 监听拨往虚拟号的通话：通话接通（OFFHOOK）后回到空闲（IDLE）即通话结束，通知 CallEndListener 并停止自己
 */
public class PhoneListenService extends Service {

    public static final String EXTRA_LISTEN_PHONE_NUM = "LISTEN_PHONE_NUM";

    public interface CallEndListener {
        void onCallEnd(String phoneNumber);
    }

    /**
     * Static, so only one listener is held across all instances, and setting a new one replaces
     * the old.
     */
    private static CallEndListener sCallEndListener;

    private TelephonyManager mTelephonyManager;
    private String mListenNumber;
    /**
     * Set on off-hook and cleared when the end is reported, so an idle state reported before any
     * call was answered does not count as a call end.
     */
    private boolean mOffHook;

    private final PhoneStateListener mStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                mOffHook = true;
            } else if (state == TelephonyManager.CALL_STATE_IDLE && mOffHook) {
                mOffHook = false;
                // Read once into a local, so a concurrent removeCallEndListener cannot null it
                // between the check and the call.
                CallEndListener listener = sCallEndListener;
                if (listener != null) {
                    listener.onCallEnd(mListenNumber);
                }
                stopSelf();
            }
        }
    };

    public static void setCallEndListener(CallEndListener listener) {
        sCallEndListener = listener;
    }

    public static void removeCallEndListener(CallEndListener listener) {
        // Clears only when the given listener is the one registered, so an earlier caller cannot
        // remove a newer listener.
        if (sCallEndListener == listener) {
            sCallEndListener = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent leaves the previously stored number in place.
        if (intent != null) {
            mListenNumber = intent.getStringExtra(EXTRA_LISTEN_PHONE_NUM);
        }
        // Repeat start commands only update the number, and the state listener is registered just
        // once.
        if (mTelephonyManager == null) {
            mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            mTelephonyManager.listen(mStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        // The system does not recreate the service after killing it unless start intents are still
        // pending.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mTelephonyManager != null) {
            // LISTEN_NONE detaches the listener, so it stops getting call states once the service
            // is gone.
            mTelephonyManager.listen(mStateListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
