/*
 * Keeps one shared debug record for location results and turns it into locale-formatted strings
 * for the debug views. Results enter through updateDebugData, which updates the success and
 * failure counts, the elapsed seconds and the full result list. Depending on type, it also updates
 * either the CPS or the replay sub-status, then notifies the single registered listener when that
 * sub-status reports a change. The getters read the same record, and isAverage and isTagPosition
 * choose which figure they show. initCpsStatus and initReplayStatus size the sub-statuses from a
 * view's axis settings and then pass the shared status objects to that view.
 */
package cn.welnetra.uppc.debugs;

import android.util.Log;

import cn.welnetra.uppc.debugs.data.CpsStatus;
import cn.welnetra.uppc.debugs.data.DebugData;
import cn.welnetra.uppc.debugs.data.LocationWrapper;
import cn.welnetra.uppc.debugs.data.ReplayStatus;
import cn.welnetra.uppc.debugs.views.CpsView;
import cn.welnetra.uppc.debugs.views.ReplayView;

import java.util.Locale;

/**
 * 数据微操作类
 *
 */
public class TADebugDataManager {
    private final static String TAG = "TADebugDataManager";

    public final static String NUMBER_FORMAT = "%d n/s";//接口调用的次数
    public final static String FLOAT_FORMAT = "%.2f n/s";//平均值
    public final static String TAG_POSITION_FORMAT = "x=%.2fm, y=%.2fm";//标签位置
    public final static String RANGE_ACCURACY_FORMAT = "±%.2fm";//距离测量精度
    /**
     * For example, a count of 7 prints as "0007", while 12345 prints all five digits.
     */
    public final static String FOUR_NUMBER_FORMAT = "%04d";//不足四位时补零

    public final static int UNIT_SCALE = 100;

    /**
     * Nanoseconds per second: timestamps come from System.nanoTime, so dividing a difference by
     * this gives whole seconds, e.g. 2.5e9 ns gives 2.
     */
    public final static long ONE_SECOND_N = 1000 * 1000 * 1000;

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static TADebugDataManager dataInstance;
    /**
     * Built once in the constructor and never replaced, so the status objects handed to views stay
     * the live ones after clearDebugData.
     */
    private DebugData debugData;
    /**
     * Only one listener is kept; setting a new one replaces the previous one.
     */
    private onDebugUpdateListener listener;
    private boolean isAverage = true;
    private boolean isTagPosition = true;
    /**
     * -1 means no scale has been captured yet; initReplayStatus fills these once, and reSetScaleXY
     * writes them back to a view.
     */
    private float axisUnitScaleX = -1f;
    private float axisUnitScaleY = -1f;

    private TADebugDataManager() {
        debugData = new DebugData();
    }

    /**
     * 单例
     *
     * @return dataInstance
     */
    public static TADebugDataManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer check from each creating one.
        if (dataInstance == null) {
            synchronized (TADebugDataManager.class) {
                if (dataInstance == null) {
                    dataInstance = new TADebugDataManager();
                }
            }
        }
        return dataInstance;
    }

    /**
     * 清楚当前预览数据
     */
    public void clearDebugData() {
        // The data is emptied first, so the listener's redraw already sees the cleared counters
        // and statuses.
        if (debugData != null) {
            debugData.clearData();
        }
        if (listener != null) {
            listener.onComplete();
        }
    }

    /**
     * 获取当前 Cps(Call Per Second接口调用) 的信息
     *
     * @return 数据
     */
    public String getCurrentCpsInfo() {
        CpsStatus status = debugData.getCpsStatus();
        if (isAverage) {
            float average = status.getAverage();
            // For example, an average of 3.456 gives "3.46 n/s", with the decimal mark of the
            // default locale.
            return String.format(Locale.getDefault(), FLOAT_FORMAT, average);
        } else {
            // Count of successful results gathered so far in the second that has not yet closed.
            int count = status.getCurrentCps().getCount();
            return String.format(Locale.getDefault(), NUMBER_FORMAT, count);
        }
    }

    /**
     * 返回当前运行的时间
     *
     * @return duration
     */
    public String getDuration() {
        DebugUtils.isFormatNormal = true;
        // Whole seconds since the first result, as stored by updateDebugData.
        long duration = debugData.getDuration();
        return DebugUtils.timeFormatFromSeconds(duration);
    }

    /**
     * 获得 Location 调用失败的次数
     *
     * @return String
     */
    public String getFailed() {
        int count = debugData.getFailedCount();
        return String.format(Locale.getDefault(), FOUR_NUMBER_FORMAT, count);
    }

    public LocationWrapper getRecent() {
        // Null until the first successful result, and null again after clearDebugData.
        return debugData.getLastSuccessLocation();
    }

    /**
     * 获取 Replay 的标签位置或测距精度信息
     *
     * @return String
     */
    public String getReplay() {
        ReplayStatus status = debugData.getReplayStatus();
        if (isTagPosition) {
            float[] currentTagPosition = status.getCurrentTagPositionXY();
            // For example, x=1.5 and y=-2 give "x=1.50m, y=-2.00m"; the values come from
            // TagPosition, which changes only through ReplayStatus.tagPosition.
            return String.format(Locale.getDefault(), TAG_POSITION_FORMAT, currentTagPosition[0], currentTagPosition[1]);
        } else {
            // Shows the accuracy of the last successful replay update, or 1 after
            // initReplayStatus, e.g. 0.3 gives "±0.30m".
            return String.format(Locale.getDefault(), RANGE_ACCURACY_FORMAT, status.getRangeAccuracy());
        }
    }

    /**
     * 返回调用成功的次数
     *
     * @return String
     */
    public String getSuccessful() {
        int count = debugData.getSuccessCount();
        return String.format(Locale.getDefault(), FOUR_NUMBER_FORMAT, count);
    }

    /**
     * 初始化 CPS 图形控件的基本信息
     *
     * @param view CpsView
     */
    public void initCpsStatus(CpsView view) {
        // The limit is axis units times unit scale, truncated to int: 10 units at scale 10 allow
        // 100 seconds, after which updateCpsStatus closes no more seconds.
        debugData.getCpsStatus().setMaxSecond((int) (view.getMaxAxisUnitX() * view.getAxisUnitScaleX()));
        Log.d(TAG, "getMaxAxisUnitX:" + view.getMaxAxisUnitX());
        debugData.getCpsStatus().setMaxCount((int) (view.getMaxAxisUnitY() * view.getAxisUnitScaleY()));
        view.setCpsStatus(debugData.getCpsStatus());
    }

    /**
     * 初始化 Replay 的基本信息
     *
     * @param currentView ReplayView
     */
    public void initReplayStatus(ReplayView replayView, ReplayView currentView) {
        // Only the first call captures the scales, so later calls keep the first values for
        // reSetScaleXY to restore.
        if (axisUnitScaleX < 0f) {
            axisUnitScaleX = currentView.getAxisUnitScaleX();
        }
        if (axisUnitScaleY < 0f) {
            axisUnitScaleY = currentView.getAxisUnitScaleY();
        }
        float xMaxRange = currentView.getMaxAxisUnitX() * currentView.getAxisUnitScaleX();
        float yMaxRange = currentView.getMaxAxisUnitY() * currentView.getAxisUnitScaleY();
        // The sign picks the axis: positive uses the x range and negative uses the y range. Either
        // way the accuracy becomes 1, and zero leaves both the radius and the accuracy unchanged.
        if (currentView.getSameAxisType() > 0f) {
            debugData.getReplayStatus().setMaxRangeRadius(xMaxRange);
            debugData.getReplayStatus().setRangeAccuracy(1f);
        } else if (currentView.getSameAxisType() < 0f) {
            debugData.getReplayStatus().setMaxRangeRadius(yMaxRange);
            debugData.getReplayStatus().setRangeAccuracy(1f);
        }
        currentView.setReplayStatus(debugData.getReplayStatus());
    }

    /**
     * 导入之前预览数据
     *
     * @param path 文件路径
     */
    public void importDebugData(String path) {

    }

    /**
     * 将当前预览数据导出为文件
     *
     * @param path 文件保存路径
     */
    public void exportDebugData(String path) {

    }

    /**
     * 设置当前显示的Cps状态
     *
     * @param average 是否为Average
     */
    public void isAverage(boolean average) {
        isAverage = average;
    }

    /**
     * 设置当前 ReplayView 显示是标签位置还是距离精度
     *
     * @param tagPosition true：位置；false：精度
     */
    public void isTagPosition(boolean tagPosition) {
        isTagPosition = tagPosition;
    }

    /**
     * 重新设置 x 和 y 轴单位长度
     *
     * @param view ReplayView
     */
    public void reSetScaleXY(ReplayView view) {
        // Until initReplayStatus has run, these are still -1.
        view.setAxisUnitScaleX(axisUnitScaleX);
        view.setAxisUnitScaleY(axisUnitScaleY);
    }

    public void setDebugDataUpdateListener(onDebugUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * 更新debugData的数据
     *
     * @param wrapper 定位结果
     */
    public void updateDebugData(LocationWrapper wrapper, int type) {
        // Only results with valid coordinates count as a success and replace the last success;
        // everything else counts as a failure.
        if (wrapper.isSuccess()) {
            debugData.setSuccessCount(debugData.getSuccessCount() + 1);
            debugData.setLastSuccessLocation(wrapper);
        } else {
            debugData.setFailedCount(debugData.getFailedCount() + 1);
        }
        // The first result after start or clearData (startTime 0) fixes the session start.
        if (debugData.getStartTime() <= 0) {
            debugData.setStartTime(wrapper.getTimeStamp());
        }
        // For example, start 5.0e9 ns and now 8.7e9 ns give 3 seconds.
        long duration = (wrapper.getTimeStamp() - debugData.getStartTime()) / ONE_SECOND_N;
        debugData.setDuration(duration);
        // Every result is appended, failed or not, and the list grows until clearDebugData.
        debugData.getLocationList().add(wrapper);
        boolean isUpdate = false;
        // Type 0 lets CpsStatus decide whether a new second closed, type 1 always notifies, and
        // any other type only updates the counts and the list.
        if (type == 0) {//当前是cps状态
            isUpdate = debugData.getCpsStatus().updateCpsStatus(wrapper);
        } else if (type == 1) {
            isUpdate = true;
            debugData.getReplayStatus().updateReplayStatus(wrapper);
        }
        if (isUpdate && listener != null) {
            listener.onComplete();
        }
    }

    /**
     * Called on the thread that ran updateDebugData or clearDebugData.
     */
    public interface onDebugUpdateListener {
        void onComplete();
    }
}
