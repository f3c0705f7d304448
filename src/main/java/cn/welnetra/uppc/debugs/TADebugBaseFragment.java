/*
 * Base class for the debug pages. While resumed, a page registers itself as TADebugDataManager's
 * update listener. Each data update is moved to the UI thread and calls updateView. Subclasses
 * also get shortcuts to start, stop or reset location through the TALocationManager singleton.
 */
package cn.welnetra.uppc.debugs;

import androidx.fragment.app.Fragment;

import cn.welnetra.uppc.TALocationManager;

/**
 * 调试页的基类：开始 / 停止 / 重置定位，调试数据更新时刷新自己的视图
 */
public abstract class TADebugBaseFragment extends Fragment implements TADebugDataManager.onDebugUpdateListener {

    @Override
    public void onResume() {
        super.onResume();
        TADebugDataManager.getInstance().setDebugDataUpdateListener(this);
    }

    @Override
    public void onPause() {
        // Unregisters before super.onPause, so a paused page no longer gets updates.
        TADebugDataManager.getInstance().setDebugDataUpdateListener(null);
        super.onPause();
    }

    @Override
    public void onComplete() {
        // getActivity is null once detached, and an update that arrives then is dropped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::updateView);
        }
    }

    protected void onStartLocation() {
        TALocationManager.getInstance().start();
    }

    protected void onStopLocation() {
        TALocationManager.getInstance().stop();
    }

    public void onReset() {
        // Stops location first, then clears the shared debug data.
        TALocationManager.getInstance().stop();
        TADebugDataManager.getInstance().clearDebugData();
    }

    /** 调试数据有更新 */
    public abstract void updateView();
}
