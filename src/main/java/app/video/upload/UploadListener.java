/*
 * Receives OssUploader's outcome: an error code and message, or progress then the result string.
 */
package app.video.upload;

/**
 * 文件上传的进度与结果；onSuccess 给出文件的访问地址
 */
public interface UploadListener {

    void onFailure(String errorCode, String message);

    void onProgress(long currentSize, long totalSize);

    void onSuccess(String result);
}
