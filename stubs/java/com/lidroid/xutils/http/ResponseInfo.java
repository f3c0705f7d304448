// Stand-in for com.lidroid.xutils.http.ResponseInfo (xUtils 2, not served): the outcome of a finished request.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
    public final T result;
    public final int statusCode;
    public final long contentLength;

    public ResponseInfo(T result, int statusCode, long contentLength) {
        this.result = result;
        this.statusCode = statusCode;
        this.contentLength = contentLength;
    }
}
