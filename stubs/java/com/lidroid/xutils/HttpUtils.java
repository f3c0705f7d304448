// Stand-in for com.lidroid.xutils.HttpUtils (xUtils 2, not served): downloads a URL to a file with okhttp on a
// background thread and reports to the RequestCallBack on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Returns nothing here, where the library returns an HttpHandler through which the download
     * can be cancelled.
     */
    public void download(final String url, final String target, final RequestCallBack<File> callBack) {
        callBack.onStart();
        new Thread(() -> {
            File file = new File(target);
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    final int code = response.code();
                    main.post(() -> callBack.onFailure(new HttpException(code, response.message()), response.message()));
                    return;
                }
                final long total = response.body().contentLength();
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) dir.mkdirs();
                long current = 0;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        current += n;
                        final long done = current;
                        // Progress goes out after every buffer read here; the library limits
                        // onLoading calls to a set rate.
                        main.post(() -> callBack.onLoading(total, done, false));
                    }
                }
                final int code = response.code();
                main.post(() -> callBack.onSuccess(new ResponseInfo<>(file, code, total)));
            } catch (IOException | RuntimeException e) {
                main.post(() -> callBack.onFailure(new HttpException(e.getMessage(), e), e.getMessage()));
            }
        }, "xutils-download").start();
    }
}
