/*
 * Uploads a local file as a multipart request through the shared image-upload service and turns
 * the Retrofit outcome into UploadListener calls. A missing file fails at once, on the calling
 * thread. Otherwise the call is enqueued, and the listener then gets either one onFailure, or
 * onProgress followed by onSuccess.
 */
package app.video.upload;

import com.brivomex.imaster.baselib.http.RequestBodyBuilder;
import com.brivomex.imaster.exhibit.base.ImageUploader;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;

import java.io.File;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 视频等大文件上传到文件服务器（与图片同一上传接口，PicType 为 video），回调给出文件地址
 */
public class OssUploader {

    /**
     * Eager singleton; the class has no per-call fields, so one instance serves every upload.
     */
    private static final OssUploader INSTANCE = new OssUploader();

    public static OssUploader getInstance() {
        return INSTANCE;
    }

    public void upload(String remoteName, String localPath, final UploadListener listener) {
        final File file = new File(localPath);
        // Directories and absent paths both fail here with code NoSuchFile and the path as
        // message, before any request is built.
        if (!file.isFile()) {
            listener.onFailure("NoSuchFile", localPath);
            return;
        }
        RequestBodyBuilder builder = RequestBodyBuilder.create();
        builder.addPart("ProjectType", "app");
        // The exhibition id is read from UserHelper each time upload is called.
        builder.addPart("ExhID", UserHelper.getInstance().getExhibitionId());
        builder.addPart("PicType", "video");
        builder.addPart("RemoteName", remoteName);
        builder.addPart("FileName", file);
        Map<String, RequestBody> parts = builder.getParts();
        ImageUploader.getImageService().uploadImage(parts).enqueue(new Callback<ImageUploadEntity>() {
            @Override
            public void onResponse(Call<ImageUploadEntity> call, Response<ImageUploadEntity> response) {
                ImageUploadEntity body = response.body();
                // With no parsable body, the status code and HTTP message are reported; a body
                // flagged unsuccessful reports the status code with the server's message.
                if (body == null || !body.isSuccess()) {
                    listener.onFailure(String.valueOf(response.code()), body == null ? response.message() : body.getMessage());
                    return;
                }
                // Progress is not streamed: one full-size report is sent just before success.
                listener.onProgress(file.length(), file.length());
                listener.onSuccess(body.getMessage());
            }

            @Override
            public void onFailure(Call<ImageUploadEntity> call, Throwable t) {
                // Transport failures use the fixed code NetworkError and the throwable's message,
                // which may be null.
                listener.onFailure("NetworkError", t.getMessage());
            }
        });
    }
}
