/*
 * Reads an image fully into memory from a local file or an http address on a background thread,
 * and decodes it downsampled to about screen size. The result is handed to the callback on the
 * main thread. Any read or decode error yields null, which onPostExecute reports through
 * onLoadFinished instead of onBitmapReady.
 */
package com.brivomex.imaster.exhibit.image.decode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

/**
 * 后台解码一张大图（本地路径或网址），按屏幕大小采样，解码成功回调onBitmapReady，失败回调onLoadFinished交由Glide加载
 */
public class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
    private final int mMaxWidth;
    private final int mMaxHeight;
    private final ImageLoadCallback mCallback;

    public interface ImageLoadCallback {
        void onLoadFinished();

        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * The limits are the screen size in pixels when the task is created.
     */
    public ImageLoadTask(Context context, ImageLoadCallback callback) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.mMaxWidth = dm.widthPixels;
        this.mMaxHeight = dm.heightPixels;
        this.mCallback = callback;
    }

    @Override
    protected Bitmap doInBackground(String... paths) {
        if (paths == null || paths.length == 0 || paths[0] == null) {
            return null;
        }
        try {
            byte[] bytes = read(paths[0]);
            if (bytes == null) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, so the sample size is known before any
            // pixels are allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int sample = 1;
            // Doubles the sample while one more halving would still reach the screen size in
            // either direction. For example, 4000x3000 on a 1080x1920 screen: 4000/2 = 2000 is at
            // least 1080, so the sample becomes 2. Then 1000 and 750 are both below the limits, so
            // the image decodes at 2000x1500.
            while (options.outWidth / (sample * 2) >= mMaxWidth || options.outHeight / (sample * 2) >= mMaxHeight) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] read(String path) throws Exception {
        InputStream in;
        File file = new File(path);
        // An existing file wins. Otherwise a path beginning with http, including https, is opened
        // as a URL, and anything else gives null.
        if (file.exists()) {
            in = new java.io.FileInputStream(file);
        } else if (path.startsWith("http")) {
            in = new URL(path).openStream();
        } else {
            return null;
        }
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read reports the end of the stream.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Without a callback the decoded result is dropped.
        if (mCallback == null) {
            return;
        }
        if (bitmap != null) {
            mCallback.onBitmapReady(bitmap);
        } else {
            mCallback.onLoadFinished();
        }
    }
}
