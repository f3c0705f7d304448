/*
 * Forwards connectivity broadcasts to the listener currently held in BaseFragment.sFragmentEvent,
 * if there is one. Other actions are ignored. The network type is read fresh from NetworkUtils on
 * each broadcast.
 */
package com.brivomex.imaster.baselib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.brivomex.imaster.baselib.base.BaseFragment;
import com.brivomex.imaster.baselib.utils.NetworkUtils;

/**
 * 网络变化广播：通知当前显示的 Fragment（BaseFragment.sFragmentEvent）
 */
public class FragmentNetReceiver extends BroadcastReceiver {

    public interface NetReceiverListener {
        /**
         * @param netMobile NetworkUtils.NETWORK_NONE / NETWORK_MOBILE / NETWORK_WIFI
         */
        void onNetChange(int netMobile);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        // The static holder and its referent may each be null; either case skips the callback
        // silently.
        NetReceiverListener listener = BaseFragment.sFragmentEvent == null ? null : BaseFragment.sFragmentEvent.get();
        if (listener != null) {
            listener.onNetChange(NetworkUtils.getNetworkState(context));
        }
    }
}
