/*
 * Builds a cache file name from the push registration id (or nothing when there is none), the
 * current time in milliseconds, a dot and the extension FileUtils derives from the URL.
 */
package com.brivomex.imaster.exhibit.utils;

import android.content.Context;
import android.text.TextUtils;

import com.brivomex.imaster.baselib.utils.FileUtils;
import com.brivomex.imaster.exhibit.jpush.JPushHelper;

public class FileNameGenerator {
    /**
     * 构建缓存文件名
     */
    public static String buildFileName(Context context, String url) {
        // 文件名由极光jid+时间戳+扩展名构成
        String jid = JPushHelper.getRegistrationId(context);
        if (TextUtils.isEmpty(jid)) {
            // A null id is replaced here because string concatenation would otherwise put the text
            // "null" into the name.
            jid = "";
        }
        String name = jid + System.currentTimeMillis() + "." + FileUtils.getExtension(url);
        return name;
    }
}
