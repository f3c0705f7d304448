package cn.welnetra.uppc.audio;

/**
 * 音频来源：麦克风或录音文件
 */
public interface IRecorder {

    void start();

    void stop();

    /**
     * 读取一块 PCM 16bit 单声道数据
     *
     * @param size 需要的采样数
     * @return 读到的数据，长度为 size（来源不足时补零）
     */
    short[] read(int size);
}
