package cn.welnetra.uppc.inner;

/**
 * Uppc内部核心回调接口
 *
 */
interface IAudioRecorderListener {
    /**
     * 外部开始录音时被调用
     */
    void onStartAudioRecord();

    /**
     * 停止录音时被调用
     */
    void onStopAudioRecord();
}
