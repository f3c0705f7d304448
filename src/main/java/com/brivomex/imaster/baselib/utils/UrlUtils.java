/*
 * Builds and reads URL query strings. buildUrl appends URL-encoded key/value pairs to a URL,
 * choosing '?' or '&' for each pair from what the builder already holds. appendParams delegates to
 * it unchanged, and getQueryParameter reads one decoded value through Android's Uri.
 */
package com.brivomex.imaster.baselib.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Url 拼接与解析
 */
public class UrlUtils {

    /**
     * 把参数编码后追加到 url 的查询串
     */
    public static String buildUrl(String url, Map<String, ?> params) {
        // A null URL or a null or empty map returns the URL itself, so the caller gets back the
        // same instance.
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (TextUtils.isEmpty(entry.getKey())) {
                continue;
            }
            // The separator is chosen per entry: '?' if the text has none yet, otherwise '&'
            // unless it already ends in '?' or '&'. For example "a?x=1" plus {y: "a b"} gives
            // "a?x=1&y=a+b".
            int last = builder.length() - 1;
            if (builder.indexOf("?") < 0) {
                builder.append('?');
            } else if (builder.charAt(last) != '?' && builder.charAt(last) != '&') {
                builder.append('&');
            }
            // A null value becomes an empty string, so {k: null} on "a" yields "a?k=". Null or
            // empty keys were already skipped above.
            builder.append(encode(entry.getKey())).append('=')
                    .append(encode(entry.getValue() == null ? "" : String.valueOf(entry.getValue())));
        }
        return builder.toString();
    }

    public static String appendParams(String url, Map<String, ?> params) {
        return buildUrl(url, params);
    }

    public static String getQueryParameter(String url, String name) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            // Uri.parse does not validate. For opaque URIs such as mailto: ones, getQueryParameter
            // throws UnsupportedOperationException, which is returned here as null.
            return Uri.parse(url).getQueryParameter(name);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
