/*
 * Turns a base64 string into a Bitmap and saves a Bitmap as a JPEG in the app cache, under an
 * images folder. Both methods return null on failure instead of throwing, so callers must check
 * for null.
 */
package com.brivomex.imaster.exhibit.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.brivomex.imaster.exhibit.base.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片的解码与保存
 */
public class BitmapUtils {

    /**
     * base64（可带 data:image/...;base64, 前缀）转图片
     */
    public static Bitmap decodeBase64(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        // Only the part after the first comma is kept, and only when the text starts with "data:".
        // So "data:image/png;base64,XYZ" becomes "XYZ", while text without the prefix is decoded
        // whole.
        int comma = base64.indexOf(',');
        if (base64.startsWith("data:") && comma > 0) {
            base64 = base64.substring(comma + 1);
        }
        try {
            // Base64.decode throws IllegalArgumentException on bad input. BitmapFactory returns
            // null when the bytes are not an image. Either way the caller gets null.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 把图片存为缓存目录下的 jpg，返回文件路径，失败返回 null
     */
    public static String saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(App.getInstance().getCacheDir(), "images");
        // The folder is created on first use. If it cannot be created, null is returned before any
        // write.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Files are named by the current time in milliseconds. Saves never delete earlier files.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90. Any transparency in the bitmap is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            // try-with-resources closes the stream after this returns the path. On an IOException
            // the trace is printed and null is returned.
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
