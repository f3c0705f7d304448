/*
 * Copies plain text to the system clipboard. copy also shows a short toast, but only when the copy
 * succeeded.
 */
package com.brivomex.imaster.exhibit.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.brivomex.imaster.jingdong.R;

/**
 * 剪贴板
 */
public class ClipboardUtils {

    /**
     * 复制文字并提示
     */
    public static void copy(Context context, String text) {
        if (copyText(context, text)) {
            Toast.makeText(context, R.string.copy_success, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 复制文字
     */
    public static boolean copyText(Context context, String text) {
        // A null context or null text makes it return false before the clipboard is touched, so
        // copy shows no toast. Empty text is still copied.
        if (context == null || text == null) {
            return false;
        }
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return false;
        }
        // "text" is only the clip's label. The copied content is the text argument.
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }
}
