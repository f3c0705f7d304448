/*
 * Sends GET or POST requests on AsyncTask background threads and hands the result to a Listener on
 * the main thread. sendRequest checks the URL first. HttpRequestTask then puts the parameters into
 * the query string for GET or into a form or JSON body otherwise, adds headers and the shared
 * Basic credential, and reads the whole response as text, using the error stream for status 400
 * and above. onPostExecute then sorts that text: no text is a network error, text that is not a
 * JSON object is an error unless it is empty, and an object carrying httpStatus and
 * developerMessage goes to onError. Any other object goes to onSuccess.
 */
package cn.welnetra.uppc.https;

import android.annotation.TargetApi;
import android.net.http.HttpResponseCache;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class CachableAsyncHttpClient {

    private Map<String, String> eTags = new HashMap<>();

    private static final String TAG = "uppc-http";

    /**
     * Called on the main thread from onPostExecute; onSuccess receives null when the response body
     * was empty.
     */
    public interface Listener {
        void onError(String reason);

        void onSuccess(JSONObject content);
    }

    public void sendRequest(String url, Listener listener) {
        sendRequest("GET", url, null, null, listener);
    }

    public void sendRequest(String url, Map<String, Object> parameters, Listener listener) {
        sendRequest("GET", url, parameters, null, listener);
    }

    public void postRequest(String url, Map<String, Object> parameters, Listener listener) {
        sendRequest("POST", url, parameters, null, listener);
    }

    /**
     * Each call runs a new task, and AsyncTask.execute must be invoked from the main thread. A
     * malformed URL is only logged, and the listener is not called for it.
     */
    public void sendRequest(String method, String url,
                            Map<String, Object> parameters, Map<String, String> headers,
                            Listener listener) {
        URL realUrl;
        try {
            realUrl = new URL(url);
            HttpRequestTask requestTask = new HttpRequestTask(listener, method, parameters, headers);
            requestTask.execute(realUrl);
        } catch (MalformedURLException e) {
            Log.w(TAG, "malformed url");
        }
    }

    public void setHttpBasicAuth(String user, String passwd) {
        // The credential is "user:passwd" in Base64 behind the Basic scheme. NO_WRAP keeps the
        // value on one line, as a header needs, and getBytes uses the platform charset.
        basicAuth = "Basic " + Base64.encodeToString((user + ":" + passwd).getBytes(), Base64.NO_WRAP);
    }

    /**
     * Static, so a credential set through any instance is sent by every later request from every
     * instance.
     */
    private static String basicAuth;

    private static class HttpRequestTask extends AsyncTask<URL, Void, String> {

        private Listener mListener;
        private String mMethod;
        private Map<String, Object> mParams;
        private Map<String, String> mHeaders;

        public HttpRequestTask(Listener listener, String method,
                               Map<String, Object> parameters,
                               Map<String, String> headers) {
            this.mListener = listener;
            this.mParams = parameters;
            this.mHeaders = headers;
            this.mMethod = method;

            // Null maps become empty ones so later size() and get() calls need no checks. A
            // non-null headers map is the caller's own and gains a Content-Type entry below.
            if (this.mParams == null) {
                this.mParams = new HashMap<>();
            }
            if (this.mHeaders == null) {
                this.mHeaders = new HashMap<>();
            }
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private void cacheCount() {
            new StringBuilder().append("cache hit count = ");
            HttpResponseCache.getInstalled();
            throw null;
        }

        @Override
        protected String doInBackground(URL... urls) {

            URL realUrl = urls[0];
            try {
                if ("GET".equals(mMethod) && mParams.size() > 0) {
                    List<Pair<String, Object>> query = new ArrayList<>();
                    for (Map.Entry<String, Object> e : mParams.entrySet()) {
                        query.add(Pair.create(e.getKey(), e.getValue()));
                    }
                    realUrl = new URL(realUrl.toString() + (realUrl.getQuery() == null ? "?" : "&") + getQuery(query));
                }
                HttpURLConnection connection = (HttpURLConnection) realUrl.openConnection();
                connection.setRequestProperty("Accept", "application/json");
                // basicAuth is read from the static field at send time, so a later
                // setHttpBasicAuth affects tasks that have not reached this line yet.
                connection.setRequestProperty("Authorization", basicAuth);
                // Three-second connect and read limits. A timeout surfaces as an IOException below
                // and ends as onError("network issue").
                connection.setConnectTimeout(3000);
                connection.setReadTimeout(3000);
                connection.setDoInput(true);
                // Form encoding is the default whenever parameters exist, GET included; the body
                // code below relies on Content-Type being non-null from here on.
                if (mParams.size() > 0 && mHeaders.get("Content-Type") == null) {
                    mHeaders.put("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
                }
                // addRequestProperty appends rather than replaces, so a caller-supplied Accept or
                // Authorization adds a second value to the one set above.
                for (String k : mHeaders.keySet()) {
                    connection.addRequestProperty(k, mHeaders.get(k));
                }

                connection.setRequestMethod(mMethod);

                // A body is written only for non-GET methods that have parameters; a POST without
                // parameters sends none.
                if (mParams.size() > 0 && !"GET".equals(mMethod)) {
                    connection.setDoOutput(true);

                    OutputStream output = connection.getOutputStream();
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(output, "UTF-8"));

                    // A JSON content type gets the parameters as a JSON object with the values put
                    // in as they are; any other type gets them form-encoded through getQuery.
                    if (mHeaders.get("Content-Type").contains("application/json")) {
                        JSONObject json = new JSONObject();
                        for (Map.Entry<String, Object> e : mParams.entrySet()) {
                            json.put(e.getKey(), e.getValue());
                        }
                        writer.write(json.toString());
                    } else {
                        List<Pair<String, Object>> params = new ArrayList<>();
                        for (Map.Entry<String, Object> e : mParams.entrySet()) {
                            params.add(Pair.create(e.getKey(), e.getValue()));
                        }
                        writer.write( getQuery(params) );
                    }

                    // Flushing and closing the writer completes the body before the response is
                    // read.
                    writer.flush();
                    writer.close();
                }
                // Reading the status sends the request and waits for the reply.
                int statusCode = connection.getResponseCode();
                InputStream input;
                // For status 400 and up the error stream is read, so the server's error body still
                // reaches onPostExecute, which looks for the error fields.
                if (statusCode >= 400) {
                    input = new BufferedInputStream(connection.getErrorStream());
                    Log.e(TAG, statusCode + ": load uppc consts failed " + realUrl.getPath());
                } else {
                    input = new BufferedInputStream(connection.getInputStream());
                }
                // No charset is given, so the platform default decodes the body.
                BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                // available() only sets the builder's starting capacity; the loop reads
                // everything.
                StringBuilder builder = new StringBuilder(input.available());
                String c;
                // readLine strips line endings and each line is re-added with \n, so CRLF becomes
                // LF and a non-empty body ends in a newline; an empty body yields "".
                while ( (c = reader.readLine()) != null) {
                    builder.append(c);
                    builder.append("\n");
                }
                input.close();
                reader.close();
                connection.disconnect();

                return builder.toString();
            } catch (IOException e) {
                // Every IOException, whatever its kind, falls through to return null; the checks
                // only add a log line for known connection failures.
                Log.e(TAG, "can not open connection to " + realUrl.toString());
                if (e instanceof ConnectException) {
                    Log.e(TAG, "连接异常");
                }
                if (e instanceof SocketTimeoutException) {
                    Log.e(TAG, "Socket连接超时");

                }
                if (e instanceof ConnectTimeoutException) {
                    Log.e(TAG, "Http连接超时");

                }
                if (e instanceof UnknownHostException) {
                    Log.e(TAG, "无法解析地址，可能是路由器问题");
                }
            } catch (Exception e) {
                // Other failures, such as JSONObject.put rejecting a NaN or infinite number, also
                // end in null.
                Log.e(TAG, "server request exception: " + e.getLocalizedMessage());
            }
            return null;
        }

        /**
         * Builds key=value pairs joined by &, with both sides URL-encoded as UTF-8. Values go
         * through String.valueOf, so q = "a b" gives q=a+b and a null value becomes "null".
         */
        private String getQuery(List<Pair<String, Object>> params)
                throws UnsupportedEncodingException
        {
            StringBuilder result = new StringBuilder();
            boolean first = true;

            for (Pair<String, Object> pair : params)
            {
                if (first)
                    first = false;
                else
                    result.append("&");

                result.append(URLEncoder.encode(pair.first, "UTF-8"));
                result.append("=");
                result.append(URLEncoder.encode(String.valueOf(pair.second), "UTF-8"));
            }

            return result.toString();
        }

        private boolean isJson(String contentType) {
            return contentType.contains("json");
        }

        /**
         * Runs on the main thread with the text that doInBackground returned.
         */
        @Override
        protected void onPostExecute(String jsonString) {
            JSONObject json;
            if (jsonString == null) {
                mListener.onError("network issue");
                return;
            } else {
                try {
                    json = new JSONObject(jsonString);
                } catch (JSONException e) {
                    // Only a truly empty body counts as success; a body of just a newline is not
                    // empty and is reported as a bad format.
                    if (jsonString.isEmpty()) {
                        mListener.onSuccess(null);
                    } else {
                        mListener.onError("bad response format");
                    }
                    return;
                }
            }
            // An object with an integer httpStatus and a string developerMessage is treated as an
            // error and passes that message on, so {"httpStatus":404,"developerMessage":"x"} gives
            // onError("x"). If either field is missing, the object is a success. The HTTP status
            // code itself is not checked here, so an error body without these fields reaches
            // onSuccess.
            try {
                Log.i(TAG, "http status " + json.getInt("httpStatus"));
                mListener.onError(json.getString("developerMessage"));
            } catch (JSONException e) {
                mListener.onSuccess(json);
            }
        }

    }

}
