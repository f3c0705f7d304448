/*
 * Extracts the extension of a file path or URL.
 */
package com.brivomex.imaster.baselib.utils;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 文件路径或 url 的扩展名（不含点），没有时返回空串
     */
    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        // Cuts at the first ? or #, takes the name after the last slash before it, then the text
        // after its last dot: a/b/c.tar.gz?x=1 gives gz.
        int end = path.length();
        for (char c : new char[]{'?', '#'}) {
            int i = path.indexOf(c);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        String name = path.substring(path.lastIndexOf('/', end - 1) + 1, end);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
