/*
 * Notified by VideoCompressor.compressVideo: onStart synchronously, onFinish later on the main
 * thread.
 */
package app.video.compress;

/**
 * 视频压缩的开始与结束；path 为压缩后的文件，未压缩时为空
 */
public interface CompressCallback {

    void onStart();

    void onFinish(String path);
}
