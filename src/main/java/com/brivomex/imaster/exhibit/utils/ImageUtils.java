/*
 * Starts the image picker activity on the shared ImagePicker singleton and shrinks large picked
 * images before upload. All open methods end in openPicker, which sets the loader, camera, mode,
 * crop and limit, then starts ImageGridActivity for a result. compressImageIfNeeded passes small
 * files straight through. Larger ones go to compressImage, which decodes at a reduced sample size
 * and writes a JPEG to the cache dir on a new thread, then posts the file back on the main thread.
 */
package com.brivomex.imaster.exhibit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 选择图片（可裁剪）与上传前压缩
 */
public class ImageUtils {

    /**
     * 选图的默认 requestCode，结果在 onActivityResult 的 "extra_result_items" 中
     */
    public static final int REQUEST_CODE_DEFAULT = 100;

    /**
     * 超过该大小的图片上传前压缩
     */
    private static final long COMPRESS_THRESHOLD = 500 * 1024;
    /**
     * The decoded longest side is brought to at most this many pixels by halving.
     */
    private static final int MAX_SIDE = 1280;

    public interface CompressCallback {
        /**
         * @param file 压缩后的文件，失败时为原文件或 null
         */
        void onResult(File file);
    }

    /**
     * 打开选图
     */
    public static void openPicker(Activity activity, boolean multiMode, boolean crop, int limit, int requestCode) {
        ImagePicker picker = ImagePicker.getInstance();
        // ImagePicker is a shared singleton, so these settings stay for later pickers. openPicker
        // does not reset focus or output sizes, so sizes set by an earlier crop call remain.
        picker.setImageLoader(new GlideImageLoader());
        picker.setShowCamera(true);
        picker.setMultiMode(multiMode);
        picker.setCrop(crop);
        picker.setSelectLimit(limit);
        // The result arrives in the caller's onActivityResult with this requestCode.
        activity.startActivityForResult(new Intent(activity, ImageGridActivity.class), requestCode);
    }

    /**
     * 打开选图，不裁剪
     */
    public static void openImagePicker(Activity activity, boolean multiMode, int limit) {
        openPicker(activity, multiMode, false, limit, REQUEST_CODE_DEFAULT);
    }

    /**
     * 打开选图并按 width x height 裁剪
     */
    public static void openCropPicker(Activity activity, boolean multiMode, int limit, float width, float height,
                                      int requestCode) {
        ImagePicker picker = ImagePicker.getInstance();
        // The float sizes are cut to ints, so 300.9 becomes 300. The same size is used for the
        // crop frame and the output.
        picker.setFocusWidth((int) width);
        picker.setFocusHeight((int) height);
        picker.setOutPutX((int) width);
        picker.setOutPutY((int) height);
        openPicker(activity, multiMode, true, limit, requestCode);
    }

    public static void openCropPickerWithRequestCode(Activity activity, boolean multiMode, int limit, float width,
                                                     float height, int requestCode) {
        openCropPicker(activity, multiMode, limit, width, height, requestCode);
    }

    public static void openCropPickerDefaultCode(Activity activity, boolean multiMode, int limit, float width,
                                                 float height) {
        openCropPicker(activity, multiMode, limit, width, height, REQUEST_CODE_DEFAULT);
    }

    /**
     * 选图，crop 时按 width x height 裁剪
     */
    public static void pickImage(Activity activity, boolean multiMode, boolean crop, int limit, int width, int height) {
        if (crop) {
            openCropPicker(activity, multiMode, limit, width, height, REQUEST_CODE_DEFAULT);
        } else {
            openPicker(activity, multiMode, false, limit, REQUEST_CODE_DEFAULT);
        }
    }

    /**
     * 选人脸照片
     */
    public static void openFacePicker(Activity activity, boolean multiMode, boolean crop, int limit, int width,
                                      int height) {
        pickImage(activity, multiMode, crop, limit, width, height);
    }

    /**
     * 图片较大时压缩，否则直接返回原文件
     */
    public static void compressImageIfNeeded(Context context, ImageItem item, CompressCallback callback) {
        if (item == null || item.path == null) {
            // Here the callback runs right away on the calling thread. On the compression path it
            // runs later, on the main thread.
            callback.onResult(null);
            return;
        }
        File source = new File(item.path);
        // File.length() returns 0 for a missing file, so a bad path goes to the callback as the
        // unchanged source.
        if (source.length() <= COMPRESS_THRESHOLD) {
            callback.onResult(source);
            return;
        }
        compressImage(context, item, callback);
    }

    /**
     * 压缩为 jpg（长边不超过 1280），在后台进行，结果回到主线程
     */
    public static void compressImage(final Context context, final ImageItem item, final CompressCallback callback) {
        if (item == null || item.path == null) {
            callback.onResult(null);
            return;
        }
        // The cache dir is read on the calling thread, before the worker thread starts.
        final File cacheDir = context.getCacheDir();
        final Handler handler = new Handler(Looper.getMainLooper());
        // Each call starts its own thread. Nothing cancels it if the caller goes away.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File result = compress(new File(item.path), cacheDir);
                // Posting to a main-looper Handler means onResult always runs on the UI thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        }).start();
    }

    private static File compress(File source, File cacheDir) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only width and height, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int sample = 1;
        // For a 4000×3000 image: 4000 > 1280 gives 2, 2000 > 1280 gives 4, and 1000 stops the
        // loop. The decode is then about 1000×750. If the bounds are unreadable, the sizes are -1
        // and sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            // An image that cannot be decoded is returned as the original file, not null.
            return source;
        }
        File target = new File(cacheDir, "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            // JPEG at quality 80. Each call writes a new file named by the current time.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return target;
        } catch (IOException e) {
            e.printStackTrace();
            return source;
        } finally {
            // Runs on both the success and failure paths, after the write has finished with the
            // bitmap.
            bitmap.recycle();
        }
    }
}
