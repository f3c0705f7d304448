/*
 * Runs audio-based positioning through a process-wide singleton. Static init reads uppc.ini,
 * installs an HTTP response cache and starts loading constellation coordinates through a
 * CoordinatesManager; getInstance refuses to build the instance before that. start records 48 kHz
 * mono audio on a RecordThread into an AudioBuffer that an UppcThread consumes. Both threads post
 * coded messages to LocationMessageHandler, which converts coordinates and calls the listener. The
 * tuning getters and setters touch static fields of UppcThread, UppcLib, Variance and
 * CoordinatesManager, so their values persist across stop and start; unInit also discards the
 * singleton.
 */
package cn.welnetra.uppc;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import android.util.Log;

import cn.welnetra.uppc.audio.AudioBuffer;
import cn.welnetra.uppc.inner.CoordinatesManager;
import cn.welnetra.uppc.inner.ICoordinatesManagerListener;
import cn.welnetra.uppc.inner.UppcCoords;
import cn.welnetra.uppc.inner.Variance;
import cn.welnetra.uppc.lib.UppcLib;
import cn.welnetra.uppc.threads.RecordThread;
import cn.welnetra.uppc.threads.UppcThread;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Properties;

public class TALocationManager {
    /**
     * Fallbacks used when uppc.ini is missing or lacks a key; init replaces DEFAULT_MAP_ID with
     * the mapId it is given.
     */
    private static final String DEFAULT_HOST = "location-service.example";
    private static final String DEFAULT_MAP_ID = "001";
    private static final String DEFAULT_MAP_VENDOR = "palmap";
    private static final String DEFAULT_ROOM_ID = "5";
    private static final String VERSION = "1.0";

    private static final String TAG = "uppc-sdk";
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes for the HTTP response cache.
     */
    private static final int DEFAULT_CACHE_SIZE = 10 * 1024 * 1024;
    private static final int DEFAULT_PORT = 80;

    /**
     * Context from the most recent init call, handed to UppcThread on start; being static, it
     * outlives any instance.
     */
    private static Context mContext;
    private static CoordinatesManager mCoordsManager;

    /**
     * Stops start from launching a second pair of threads; stop resets it.
     */
    private boolean isStarted = false;

    private static TALocationManager instance;

    private static String host = DEFAULT_HOST;
    private static int port = DEFAULT_PORT;
    private static String mapId = DEFAULT_MAP_ID;
    private static String mapVendor = DEFAULT_MAP_VENDOR;
    private static String roomId = DEFAULT_ROOM_ID;

    /**
     * When true, message 0 is converted through the debug path; only enableOrDisableUppcXcorrInfo
     * writes it.
     */
    private boolean isDebugging = false;

    private RecordThread mRecordThread;
    private UppcThread mUppcThread;

    private TALocationListener mListener;   // 定位返回的监听器

    /**
     * Created in the constructor with no Looper, so it binds to the thread that first calls
     * getInstance. Every listener callback except simulate runs on that thread.
     */
    private final LocationMessageHandler mMessageHandler;

    /**
     * Set at the end of the first init and cleared by unInit; the constructor throws while it is
     * false.
     */
    private static boolean isInited = false;

    private TALocationManager() {
        if (!isInited) {
            throw new TAUppcException("uppc not inited, please call TALocationManager.init first");
        }

        this.isStarted = false;
        mMessageHandler = new LocationMessageHandler(this);
    }

    /**
     * Result of the constellation coordinate load: null while pending or after unInit, then true
     * or false. Together with cnstlLoadReason, it lets setLocationListener replay the result to a
     * listener registered after the load finished.
     */
    private static Boolean cnstlCoordsLoaded;
    private static int cnstlLoadReason;

    private AudioRecord createAudioRecord() {
        final int SAMPLE_RATE = 48000;

        // Requests mono 16-bit PCM at 48 kHz and uses the smallest buffer the platform reports as
        // the record buffer size.
        final int minBufferSize = AudioRecord.getMinBufferSize(
                SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord;
        // Android 6.0 以上新增了 AudioRecord.Builder 内嵌类，可以更细地控制一些参数
        if (Build.VERSION.SDK_INT >= 23) {
            // API 23 and later use the builder; the else branch passes the same source, rate,
            // channel, encoding and size to the older constructor.
            audioRecord = new AudioRecord.Builder()
                    .setAudioSource(MediaRecorder.AudioSource.MIC)
                    .setAudioFormat(new AudioFormat.Builder()
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setSampleRate(SAMPLE_RATE)
                            .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
                            .build())
                    .setBufferSizeInBytes(minBufferSize)
                    .build();
        } else {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
        }
        return audioRecord;
    }

    /**
     * Lazy and unsynchronized. It throws TAUppcException through the constructor until init has
     * run, and does so again after unInit until init is called once more.
     */
    public static TALocationManager getInstance() {
        if (instance == null) {
            instance = new TALocationManager();
        }

        return instance;
    }

    /**
     * Holds the manager weakly so pending messages do not keep it reachable. It dispatches on
     * msg.what: 0 coordinates, 2 decode failure, 3 and 4 recording start and stop, 5 and 6 load
     * result, 8 constellation id, 9 presence, 10 detected power, 11 weak signal; other codes are
     * ignored.
     */
    private static class LocationMessageHandler extends Handler {
        private final WeakReference<TALocationManager> mLocationManager;

        private LocationMessageHandler(TALocationManager locationManager) {
            mLocationManager = new WeakReference<>(locationManager);
        }

        @Override
        public void handleMessage(Message msg) {
            TALocationManager locationManager = mLocationManager.get();

            switch (msg.what) {
                case 0: {
                    UppcCoords uppcCoords = (UppcCoords) msg.obj;
                    TALocation location = null;
                    // 调试模式与正常模式都由 CoordsManager 进行坐标转换
                    if (locationManager.isDebugging) {
                        Log.i(TAG, "调试模式。");
                        location = TALocationManager.mCoordsManager.getDebugLocationWith(uppcCoords);
                    } else {
                        Log.i(TAG, "正常模式。");
                        location = TALocationManager.mCoordsManager.getLocationWithCoords(uppcCoords);
                    }

                    // A null conversion result is dropped without calling the listener.
                    if (location != null) {
                        // 正常定位成功
                        locationManager.mListener.onLocationUpdated(location);
                    }
                    break;
                }
                case 5:
                    locationManager.mListener.onLoadConstellationCoordinatesSuccess();
                    break;
                case 6:
                    locationManager.mListener.onLoadConstellationCoordinatesFailed(msg.arg1);
                    break;
                case 2: {
                    // Every decode failure reports the same code, 1.
                    int errorCode = TAErrorCode.UPPC_DEMODULIZE_LOCATION_FAILED.code();
                    locationManager.mListener.onLocationFailed(errorCode);
                    break;
                }
                case 3:
                    // 搜索定位，开始录制声音
                    locationManager.mListener.onStartAudioRecord();
                    break;
                case 4:
                    // 搜索定位结束，录音停止
                    locationManager.mListener.onStopAudioRecord();
                    break;
                case 8:
                    // 星座型号找到
                    locationManager.mListener.onConstellationIdReceived((String) msg.obj);
                    break;
                case 10:
                    // 找到了星座信号
                    int power = (int) msg.obj;
                    locationManager.mListener.onConstellationDetected(power);
                    break;
                case 11:
                    // 搜索星座信号弱
                    locationManager.mListener.onConstellationDetectFailed();
                    break;
                case 9:
                    // 找到了星座信号
                    locationManager.mListener.onUppcPresenceDetected();
                    break;
                default:
                    break;
            }
        }
    }


    public static void init(@NonNull Context context, @NonNull String appKey, @NonNull String mapId) {
        // Setup runs once per init and unInit cycle; later calls only replace mContext.
        // Configuration is read before the CoordinatesManager is built, so the manager gets the
        // host, port, vendor and room id from uppc.ini.
        if (!isInited) {
            installCache(context);
            readConfiguration(context);
            TALocationManager.mapId = mapId;
            mCoordsManager = new CoordinatesManager(appKey, host, port, mapVendor, roomId);
            mCoordsManager.setListener(new ICoordinatesManagerListener() {
                @Override
                public void onLoadConstellationCoordinatesFailed(int reason) {
                    Log.d(TAG, "coordinates manager failed");
                    // The load can finish before any instance or listener exists, so the result is
                    // stored statically and later replayed through setLocationListener.
                    cnstlCoordsLoaded = false;
                    cnstlLoadReason = reason;
                    notifyLoadResult();
                }

                @Override
                public void onLoadConstellationCoordinatesSuccess() {
                    Log.d(TAG, "coordinates manager success");
                    cnstlCoordsLoaded = true;
                    notifyLoadResult();
                }
            });

            // isInited is set only after the load is requested; a callback arriving during this
            // call finds no instance, and its result waits in cnstlCoordsLoaded.
            mCoordsManager.loadConstellationCoords(mapId);
            isInited = true;
        }
        TALocationManager.mContext = context;
    }

    /**
     * Registers the current listener again, which makes setLocationListener post message 5 or 6 to
     * the handler thread.
     */
    private static void notifyLoadResult() {
        if (instance != null && instance.mListener != null) {
            instance.setLocationListener(instance.mListener);
        }
    }

    private static void installCache(Context context) {
        try {
            // Places the cache in an uppc subdirectory of the app cache dir, capped at
            // DEFAULT_CACHE_SIZE bytes.
            File outputDir = new File(context.getCacheDir(), "uppc");
            Log.d(TAG, "cache dir " + outputDir.getAbsolutePath());
            long cacheSize = DEFAULT_CACHE_SIZE;
            // Below API 14 the class is reached by reflection; any failure is only logged, so init
            // continues without a cache.
            if (Build.VERSION.SDK_INT < 14) {
                Class<?> c = Class.forName("android.net.http.HttpResponseCache");
                Method install = c.getMethod("install", File.class,
                        long.class);
                install.invoke(null, outputDir, cacheSize);
            } else {
                HttpResponseCache.install(outputDir, cacheSize);
            }
        } catch (Exception e) {
            Log.i(TAG, "http response cache setup failed.");
        }
    }

    private static void readConfiguration(Context context) {
        try {
            AssetManager assets = context.getAssets();
            // Reads the keys host, port, map.vendor and const.room.id, each falling back to its
            // default; a missing file keeps all the defaults.
            InputStream inputStream = assets.open("uppc.ini");
            Properties properties = new Properties();
            properties.load(inputStream);
            host = properties.getProperty("host", DEFAULT_HOST);
            // Only IOException is caught, so a non-numeric port value throws NumberFormatException
            // out of init.
            port = Integer.valueOf(properties.getProperty("port", String.valueOf(DEFAULT_PORT)));
            mapVendor = properties.getProperty("map.vendor", DEFAULT_MAP_VENDOR);
            roomId = properties.getProperty("const.room.id", DEFAULT_ROOM_ID);
            inputStream.close();
        } catch (IOException e) {
            Log.e(TAG, "cant not read uppc.ini in assets folder");
        }
    }

    @RequiresApi(api = 14)
    public static void unInit() {
        if (isInited) {
            // getInstance may create the instance just to stop it; stop leaves the threads alone
            // when nothing was started.
            TALocationManager.getInstance().stop();
            TALocationManager.getInstance().destroy();
            instance = null;
            isInited = false;
            // Clearing the load result means only the next init's outcome can be replayed;
            // mCoordsManager is replaced on the next init.
            cnstlCoordsLoaded = null;
        }
    }


    /**
     * 将模式更改为坐标点
     *
     * @param coords
     * @param h
     */
    public void changeCustomCoords(double[][] coords,double h) {
        // Sets uppcType to 0 along with the points and height; these fields are static, so the
        // values persist across stop and start.
        UppcThread.uppcType = 0;
        UppcThread.coords = coords;
        UppcThread.height =h;
    }

    /**
     * 更改距离
     *
     * @param newSpace
     */
    public void changeDistance(final double newSpace) {
        UppcLib.static_Set_Distance(newSpace);
    }

    /**
     * 更改lv
     *
     * @param dArr
     */
    public void changeEpsilon(final double[] dArr) {
        // A null array is ignored, and the current values stay in place.
        if (dArr == null) {
            return;
        }
        Variance.changeEpsilonLv(dArr);
    }

    /**
     * 重新设置坐标点
     *
     * @param newHeight double 米
     * @param newRadius double 米
     */
    public void changeRadiusAndZero(int newUppcType, double newRadius, double newHeight) {
        // Unlike changeCustomCoords, this takes the type from the caller and leaves the stored
        // custom points untouched.
        UppcThread.uppcType = newUppcType;
        UppcThread.radius = newRadius;
        UppcThread.height = newHeight;
    }

    /**
     * 删除 http 响应缓存
     */
    @RequiresApi(api = 14)
    public void destroy() {
        // Below API 14 the installed cache is looked up by reflection and deleted if one exists;
        // exceptions are logged and swallowed.
        try {
            if (Build.VERSION.SDK_INT < 14) {
                Class<?> c = Class.forName("android.net.http.HttpResponseCache");
                HttpResponseCache cache = (HttpResponseCache) c.getMethod("getInstalled").invoke(null);
                if (cache != null) {
                    c.getMethod("delete").invoke(cache);
                    Log.i(TAG, "http response cache destroyed");
                }
            } else {
                HttpResponseCache.getInstalled();
            }
        } catch (Exception e) {
            Log.i(TAG, "destroy http response cache failed.");
        }
    }

    void enableOrDisableUppcXcorrInfo(boolean flag) {
        // Package-private; outside this package it is reached through DebugActivator.active.
        isDebugging = flag;
    }

    /**
     * @return uppc 数据位同偏移距离
     */
    public double getConstDistance() {
        return UppcLib.static_Get_Distance();
    }

    /**
     * @return 方差过滤器的 lv
     */
    public double[] getEpsilons() {
        return Variance.getLV();
    }

    /**
     * @return 当前高度
     */
    public double getHeight() {
        return UppcThread.height;
    }

    /**
     * @return uppc 的相隔的range超过此多少，新的进来的坐标列表会被丢弃
     */
    public double getPoolConst() {
        return CoordinatesManager.POOL_CONST;
    }

    /**
     * @return uppc 坐标点池的容量
     */
    public int getPoolSize() {
        return CoordinatesManager.CACHE_N;
    }

    public double getRadius() {
        return UppcThread.radius;
    }

    /**
     * @return uppc 数据位同
     */
    public double getSNR() {
        return UppcLib.static_Get_SNR();
    }

    /**
     * @return 波动过滤器的容差
     */
    public double getToleRance() {
        return CoordinatesManager.torlerance2;
    }

    /**
     * @return 方差|波动过滤常数
     */
    public double getVarianceConst() {
        return Variance.Variance_Threshold;
    }

    /**
     * @return uppc 方差|波动过滤器 容量
     */
    public int getVarianceSize() {
        return Variance.Queue_N;
    }

    /**
     * @return uppc 方差|波动过滤器开关
     */
    public boolean isVariance() {
        return CoordinatesManager.isVariance;
    }

    /**
     * 设置定位监听器，用于接收定位回调
     *
     * @param listener 监听器实例
     */
    public void setLocationListener(@NonNull TALocationListener listener) {
        mListener = listener;

        // If the load has finished, the stored result is posted to the handler as message 5 or 6.
        // Each call posts again, so a listener set twice sees the outcome twice. arg1 carries
        // cnstlLoadReason even on success, where the handler ignores it.
        if (cnstlCoordsLoaded != null) {
            Message msg = new Message();
            msg.what = cnstlCoordsLoaded ? 5 : 6;
            msg.arg1 = cnstlLoadReason;
            mMessageHandler.sendMessage(msg);
        }
    }

    /**
     * 设置 uppc 坐标池的常数
     *
     * @param poolConst double
     */
    public void setPoolConst(double poolConst) {
        CoordinatesManager.POOL_CONST = poolConst;
    }

    /**
     * 设置 uppc 坐标池的容量
     *
     * @param n 坐标池的容量
     */
    public void setPoolSize(int n) {
        CoordinatesManager.changeCacheSize(n);
    }

    /**
     * @param db 信噪比
     */
    public void setSNR(double db) {
        UppcLib.static_Set_SNR(db);
    }

    public void setToleRance(double t) {
        CoordinatesManager.torlerance2 = t;
    }

    /**
     * @param newBool 方差|波动过滤器开关
     */
    public void setVariance(boolean newBool) {
        CoordinatesManager.isVariance = newBool;
    }

    /**
     * @param c 方差的波动范围
     */
    public void setVarianceConst(double c) {
        Variance.Variance_Threshold = c;
    }

    public void setVarianceSize(int s) {
        // Sizes below 3 are raised to 3, so 1 becomes 3; larger values are stored as given.
        if (s < 3)
            s = 3;
        Variance.Queue_N = s;
    }

    /**
     * 模拟定位结果，直接回调监听器
     *
     * @param coords 模拟定位的坐标
     */
    public void simulate(@NonNull double[] coords) {
        // Skips the threads and handler: the listener is called synchronously on the caller's
        // thread with a location that holds only coordinates, and coords needs at least three
        // elements.
        if (mListener != null) {
            TALocation loc = new TALocation();
            loc.setCoords(new TACoordinates(coords));
            mListener.onLocationUpdated(loc);
        }
    }

    /**
     * 开始定位服务
     */
    public void start() {
        // A listener is required before start; further start calls while running return without
        // effect.
        if (mListener == null) {
            throw new TAUppcException("did not specify a location listener");
        }

        if (isStarted) {
            return;
        }

        // The recorder and the analyser share one AudioBuffer, and each start creates a fresh
        // buffer and fresh threads.
        AudioRecord audioRecord = createAudioRecord();
        AudioBuffer audioBuffer = new AudioBuffer();
        mRecordThread = new RecordThread(audioRecord, mMessageHandler, audioBuffer);
        mRecordThread.start();

        mUppcThread = new UppcThread(mMessageHandler, audioBuffer);
        mUppcThread.setContext(mContext);
        mUppcThread.start();

        isStarted = true;
    }

    /**
     * 停止定位服务
     */
    public void stop() {
        // Drops pending location and failure messages so none arrive after stop; queued messages
        // with other codes are still delivered.
        mMessageHandler.removeMessages(0);
        mMessageHandler.removeMessages(2);

        if (isStarted) {
            // Signals both threads through their isRunning fields without joining them, so stop
            // does not wait for them to end. It then empties the coordinate pool and the variance
            // queue so the next start begins with empty filters.
            mRecordThread.isRunning = false;
            mUppcThread.isRunning = false;
            CoordinatesManager.CACHE_LIST.clear();
            Variance.queue.clear();
            isStarted = false;
        }
    }

    public static String version() {
        return VERSION + " r" + BuildConfig.BUILD_NUMBER + "(2.0)";
    }
}
