/*
 * Holds the shared UTF-8 charset, the MD5 hex key hashing used for cache file names, and a helper
 * that drains a reader.
 */
package com.brivomex.imaster.baselib.utils;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 缓存用：编码、key 摘要、读取文本
 */
public class StringUtils3 {

    public static final Charset charset = Charset.forName("UTF-8");

    /**
     * 把任意 key 转成 DiskLruCache 可用的 key（MD5 十六进制）
     */
    public static String hashKey(String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return toHex(digest.digest(key.getBytes(charset)));
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable the key's hashCode is used with minus replaced by underscore,
            // so -123 becomes _123.
            return String.valueOf(key.hashCode()).replace('-', '_');
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte becomes two lowercase hex digits; masking with 0xF drops sign extension,
            // so byte 0xAF gives a then f.
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    /**
     * 读完并关闭 reader
     */
    public static String readText(Reader reader) throws IOException {
        // The reader is closed in finally even when a read throws, so callers need not close it.
        try {
            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[1024];
            int count;
            while ((count = reader.read(buffer)) != -1) {
                sb.append(buffer, 0, count);
            }
            return sb.toString();
        } finally {
            reader.close();
        }
    }
}
