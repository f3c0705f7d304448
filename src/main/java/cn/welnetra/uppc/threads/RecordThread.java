/*
 * Producer thread that reads fixed-size blocks of samples, either from a microphone through
 * AudioRecord or from an asset file. It puts each block into the shared AudioBuffer for another
 * thread to consume. The handler is told when recording starts (what = 3) and when it stops (what
 * = 4).
 */
package cn.welnetra.uppc.threads;

import android.content.res.AssetManager;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.welnetra.uppc.audio.AudioBuffer;
import cn.welnetra.uppc.audio.AudioRecorder;
import cn.welnetra.uppc.audio.FileRecorder;
import cn.welnetra.uppc.audio.IRecorder;

public class RecordThread extends Thread {
    // region inner declare
    private final static String TAG =  "RecordThread";
    private IRecorder mRecorder;
    AudioBuffer mBuffer;
    private Handler mMessageHandler;
    /**
     * Cleared from outside to stop the thread. The loop checks it once per block, so stopping
     * waits for the current read and put to finish.
     */
    public boolean isRunning;
    // endregion

    // region constructors
    public RecordThread(AudioRecord record, Handler handler, AudioBuffer buffer){
        mRecorder= new AudioRecorder(record);
        mMessageHandler= handler;
        mBuffer= buffer;
        isRunning= true;
    }

    public RecordThread(AssetManager assetManager, String fileName, Handler handler, AudioBuffer buffer){
        mRecorder= new FileRecorder(assetManager, fileName);
        mMessageHandler= handler;
        mBuffer= buffer;
        isRunning= true;
    }
    // endregion

    // region inner methods
    private void onStartAudioRecord() {
        mRecorder.start();

        Message message= new Message();
        message.what = 3;
        mMessageHandler.sendMessage(message);
    }

    private void onStopAudioRecord() {
        mRecorder.stop();

        Message message= new Message();
        message.what= 4;
        mMessageHandler.sendMessage(message);
    }
    // endregion

    // region running method
    @Override
    public void run() {
        onStartAudioRecord();

        // 从文件或麦克风读取数据
        short[] audioBuffer;
        long begin;
        while(isRunning){
            begin = System.currentTimeMillis();
            // Each read asks for mBuffer.targetBufferSize samples, so the block size is set by the
            // buffer, not by this thread.
            audioBuffer = mRecorder.read(mBuffer.targetBufferSize);
            mBuffer.put(audioBuffer);
            Log.d(TAG, "数据用时(ms)：" + (System.currentTimeMillis()-begin));
        }
        Log.w("Record", "stopped");
        // 退出
        onStopAudioRecord();
    }
    // endregion

}
