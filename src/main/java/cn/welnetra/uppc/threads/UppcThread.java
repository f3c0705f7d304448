/*
 * Consumer thread that takes audio blocks from the shared AudioBuffer, passes each one to the
 * native library and sends the resulting position to the handler. run first sets the eight
 * reference coordinates chosen by uppcType, then loops until isRunning is cleared. The static
 * fields coords, uppcType and radius are read when run begins, so they must be set before start.
 */
package cn.welnetra.uppc.threads;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.welnetra.uppc.audio.AudioBuffer;
import cn.welnetra.uppc.inner.UppcCoords;
import cn.welnetra.uppc.lib.UppcLib;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class UppcThread extends Thread{
    private final static String TAG = "uppc-thread";
    /**
     * Read only when uppcType is 0.
     */
    public static double[][] coords = new double[3][8]; //二维数组,第一维代表x,y,z，第二维代表ACU
    private static final int DEFAULT_TYPE = 1;
    public static int uppcType = DEFAULT_TYPE;
    private static final double DEFAULT_HEIGHT = 31.0;
    public static double height = DEFAULT_HEIGHT;
    private static final double DEFAULT_RADIUS = 3.0;
    public static double radius = DEFAULT_RADIUS;
    private AudioBuffer mBuffer= null;
    private Handler mMessageHandler= null;

    public boolean isRunning= false;

    public UppcThread(Handler handler, AudioBuffer buffer) {
        mMessageHandler= handler;
        mBuffer= buffer;

        isRunning= true;
    }

    private Context context = null;
    public void setContext(Context context) {
        this.context = context;
    }
    /**
     * 通过传入音频数据，调用UPPC算法进行坐标计算，并将获得的坐标发送给主线程
     * @param audioBuffer 音频数据块
     */
    private void feedData(short[] audioBuffer) {
        // 写入数据
        UppcLib.static_Feed_Data(audioBuffer);
        double[] position = UppcLib.static_Get_Position();
        int blockNum = UppcLib.static_Get_Block_Num();
        int[] deviceId = UppcLib.static_Get_Device_Id();
        // Each id value becomes unpadded hex and the pieces are joined, so {1, 171} gives "1ab".
        StringBuilder sb = new StringBuilder(deviceId.length);
        for (int i = 0; i < deviceId.length; i++) {
            sb.append(Integer.toHexString(deviceId[i]));
        }
        // 输出定位信息
        Log.i(TAG, "定位坐标：" + String.format(Locale.getDefault(), "x=%.3f, y=%.3f, z=%.3f", position[0], position[1], position[2]));

        // 将UPPC坐标封装成Message，并发送到主线程
        Message message = Message.obtain();
        message.what = 0;
        // A what = 0 message is sent for every block, whatever static_Feed_Data returned, carrying
        // the position the library currently reports.
        message.obj = new UppcCoords(position, blockNum, sb.toString());
        mMessageHandler.sendMessage(message);
    }

    private void initUppc(int type) {
        // 按照ACU排列的坐标
        double[][] coordsToSet = new double[3][8]; //二维数组,第一维代表x,y,z，第二维代表ACU
        switch (type){
            case 0:{
                // Copies row references, so coordsToSet shares its rows with coords. This case
                // returns early and skips the MIC1 offset below.
                System.arraycopy(coords, 0, coordsToSet, 0, coords.length);
                UppcLib.static_Set_ConstCoords(coordsToSet);
            }
            return;
            case 1:{ //middle high mode
                double [] r = {0, radius, radius, radius, radius, radius, radius, 0}; // 距离
                // cos sin 计算
                // 依次计算 8个点的坐标
                for(int i = 0; i < 8; ++i){
                    // Indices 0 and 7 sit at the origin (r = 0), and indices 1 to 6 are spaced 60
                    // degrees apart starting at angle 0. With radius 3, index 2 lands at (1.5,
                    // 2.598).
                    coordsToSet[0][i] = r[i] * Math.cos ((i-1) * (Math.PI/3));
                    coordsToSet[1][i] = r[i] * Math.sin ((i-1) * (Math.PI/3));
                    coordsToSet[2][i] = 0.0;
                }
            }
            break;
            case 2:{ //sparse high mode
                // Uses the same angles as type 1, but indices 2, 4 and 6 sit at half the radius.
                double [] r = {0, radius, 0.5*radius, radius, 0.5*radius, radius, 0.5*radius, 0};
                for(int i = 0; i < 8; ++i){
                    coordsToSet[0][i] = r[i] * Math.cos((i-1) * (Math.PI/3));
                    coordsToSet[1][i] = r[i] * Math.sin((i-1) * (Math.PI/3));
                    coordsToSet[2][i] = 0;
                }

            }
            break;

        }

        // MIC1的坐标偏置
        coordsToSet[2][0] += 0.002;
        UppcLib.static_Set_ConstCoords(coordsToSet);
    }

    @Override
    public void run() {
        initUppc(uppcType);

        short[] audioBuffer;
        while(isRunning){ // 读取数据块进行坐标计算
            // A block is taken before isRunning is checked again, so stopping takes effect only
            // after the current block is processed.
            audioBuffer = mBuffer.take(false);
            long begin = System.currentTimeMillis();
            feedData(audioBuffer);
            Log.d(TAG, "算法用时(ms)：" + (System.currentTimeMillis()-begin));
        }

        // 取出最后一块数据
        mBuffer.take(true);
    }

    private void writeBufferToDisk(short[] audioBuffer){
        StringBuffer sb = new StringBuffer();
        for(int j = 0; j < audioBuffer.length; j++){
            sb.append(audioBuffer[j]);
            if(j != audioBuffer.length - 1) sb.append("\r\n");
        }
        try{
            // setContext must be called first. Samples are written as decimal text, one per line
            // with CRLF between them and none after the last, to a file named with the current
            // time in milliseconds.
            String filePath = context.getExternalFilesDir(null).getAbsolutePath()
                    + "/Audio_" + System.currentTimeMillis();
            FileOutputStream fstream = new FileOutputStream(filePath);
            fstream.write(sb.toString().getBytes());
            fstream.close();
            Log.w(TAG, "wrote audio byte array to " + filePath);
        }catch(IOException e){
            Log.e(TAG, e.toString());
        }
    }
}
