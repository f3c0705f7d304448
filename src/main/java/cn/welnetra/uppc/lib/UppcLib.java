/*
 * Exposes the native positioning library through static methods that forward to one private
 * instance, whose native methods do the work. The static block comes before that instance
 * textually, so the library is loaded before any native call can happen. Feeding audio and reading
 * the status both log the returned status code through UppcInfo. static_Feed_Data reduces that
 * code to success or failure.
 */
package cn.welnetra.uppc.lib;

import android.util.Log;

public class UppcLib {
    private static final String TAG = "UppcLib";
    static {
        // 引入C语言库
        System.loadLibrary("uppc");
    }
    /**
     * The single instance every static wrapper calls through; the private constructor stops others
     * from being made.
     */
    private static final UppcLib self = new UppcLib();
    private UppcLib() {} // 隐藏构造方法
    public static double static_Get_Distance() {
        return self.getDistance();
    }
    public static double static_Get_SNR() {
        return self.getSNR();
    }
    public static double[] static_Get_RangeSNRs() { return self.getRangeSNRs(); }
    public static int static_Get_Block_Num(){return self.getBlockNum(); }
    public static int[] static_Get_Device_Id() {return self.getDeviceId(); }
    public static int static_Get_Status() {
        int status = self.getStatus();
        Log.i(TAG, UppcInfo.of(status).toString());
        return status;
    }
    public static double[] static_Get_Position() {
        return self.getPosition();
    }
    public static boolean static_Feed_Data(short[] data) {
        int status = self.feedData(data);
        Log.i(TAG, UppcInfo.of(status).toString());
        // Only status 0 (SUCCESS) counts as success. Any other code, including the positive ones,
        // returns false.
        return status == 0;
    }
    public static void static_Set_Distance(double distance) { self.setDistance(distance); }
    public static void static_Set_SNR(double snr) {
        self.setSNR(snr);
    }
    public static void static_Set_ConstCoords(double[][] coords) {self.setConstCoords(coords);}

    public native int feedData(short[] data); // 传入数据
    public native void setDistance(double distance); // 设置距离
    public native void setSNR(double snr); // 设置SNR
    public native void setConstCoords(double[][] coords);
    public native double getDistance(); // 获取距离
    public native double getSNR(); // 获取SNR
    public native double[] getRangeSNRs(); // 获取SNRs
    public native int getBlockNum(); // 获取block Num
    public native int[] getDeviceId(); // 获取device Id
    public native int[] getRangeDelays(); // 获取delays
    public native int getStatus(); // 获取状态码
    public native double[] getPosition(); // 获取坐标

    /**
     * Status codes from the native library, each paired with text used in log lines. 0 is success,
     * -1 and -3 are failures, and 1 to 5 name other states.
     */
    public static enum UppcInfo {
        SUCCESS(0, "UppcLib success"),
        FAILED(-1, "Failed when do positioning"),
        ERROR(-3, "Error when decoding id"),
        INITIALIZED(1, "INITIALIZED"),
        DATA_LOADED(2, "DataLoaded"),
        BLOCK_NUMBER_FOUND(3, "BlockNumberFound"),
        ID_DECODED(4, "IdDecoded"),
        POSITIONING_SUCCEED(5, "PositioningSucceed");
        final int code;
        final String info;
        UppcInfo(int code, String info) {
            this.code = code;
            this.info = info;
        }
        public int getCode() {
            return this.code;
        }
        @Override
        public String toString() {
            return "(UppcInfo:code=" + code + ", info=" + info + ")";
        }
        /**
         * Unknown codes such as -2 or 6 map to FAILED, so a log line can show code -1 for a
         * different returned value.
         */
        public static UppcInfo of(int code) {
            if (code == SUCCESS.code) return SUCCESS;
            if (code == FAILED.code) return FAILED;
            if (code == ERROR.code) return ERROR;
            if (code == INITIALIZED.code) return INITIALIZED;
            if (code == DATA_LOADED.code) return DATA_LOADED;
            if (code == BLOCK_NUMBER_FOUND.code) return BLOCK_NUMBER_FOUND;
            if (code == ID_DECODED.code) return ID_DECODED;
            if (code == POSITIONING_SUCCEED.code) return POSITIONING_SUCCEED;
            return FAILED;
        }
    }
}
