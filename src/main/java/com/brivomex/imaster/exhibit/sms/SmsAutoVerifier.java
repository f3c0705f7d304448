/*
 * Fills a verification code into an input field by watching the SMS content provider and parsing
 * the newest inbox message. One shared instance is configured through setters with the host
 * activity, an AutoVerifyCodeConfig, and an optional field and listeners. start must come after
 * the activity and config are set, and stop unregisters the observer. Each change under the SMS
 * URI triggers a query of the inbox, newest first, and a code is delivered only when the message
 * passes the signature, keyword and digit-length checks in parseCode.
 */
package com.brivomex.imaster.exhibit.sms;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivomex.imaster.exhibit.sms.listener.SmsResultListener;
import com.brivomex.imaster.exhibit.sms.listener.SmsVerifyListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 监听收件箱，收到符合配置的验证码短信时自动填入输入框
 */
public class SmsAutoVerifier {

    /**
     * Observed together with its descendants, so changes in any SMS folder fire the observer,
     * while reading is limited to the inbox.
     */
    private static final Uri SMS_URI = Uri.parse("content://sms/");
    private static final Uri SMS_INBOX_URI = Uri.parse("content://sms/inbox");

    private static SmsAutoVerifier instance;

    private Activity activity;
    private AutoVerifyCodeConfig config;
    private EditText codeEditText;
    private SmsResultListener resultListener;
    private SmsVerifyListener permissionCallback;
    private ContentObserver observer;

    public static synchronized SmsAutoVerifier getInstance() {
        if (instance == null) {
            instance = new SmsAutoVerifier();
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setConfig(AutoVerifyCodeConfig config) {
        this.config = config;
    }

    public void setCodeEditText(EditText codeEditText) {
        this.codeEditText = codeEditText;
    }

    public void setOnInputCompleteListener(SmsResultListener listener) {
        this.resultListener = listener;
    }

    public void setPermissionCallback(SmsVerifyListener callback) {
        this.permissionCallback = callback;
    }

    /** 检查读短信权限，有权限则开始监听短信 */
    public void start() {
        // Does nothing until both an activity and a config are set.
        if (activity == null || config == null) return;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            // Without permission, the request is shown only if no callback is set or its isReady
            // returns false, and it uses the config's request code so the host can match the
            // result. Either way start returns here, so the host must call start again once
            // permission is granted.
            if (permissionCallback == null || !permissionCallback.isReady()) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_SMS}, config.getSmsCodeType());
            }
            return;
        }
        if (permissionCallback != null) {
            permissionCallback.onSuccess();
        }
        // Unregisters any earlier observer first, so repeated start calls leave exactly one
        // registered.
        stop();
        // Captures the activity at start time, so the observer keeps querying through it even if
        // setActivity is later given another one.
        final Activity host = activity;
        // A Handler on the main looper makes onChange, and so the update to the input field, run
        // on the UI thread.
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                readLatestSms(host);
            }
        };
        host.getContentResolver().registerContentObserver(SMS_URI, true, observer);
    }

    /** 停止监听 */
    public void stop() {
        if (observer != null && activity != null) {
            activity.getContentResolver().unregisterContentObserver(observer);
        }
        observer = null;
    }

    private void readLatestSms(Activity host) {
        Cursor cursor = null;
        try {
            // Fetches only the body column, sorted newest first by date, and examines only the
            // first row.
            cursor = host.getContentResolver().query(SMS_INBOX_URI, new String[]{"body"}, null, null, "date desc");
            if (cursor != null && cursor.moveToFirst()) {
                String code = parseCode(cursor.getString(0));
                // A message with no matching code is ignored, and the field and listener are left
                // untouched.
                if (code != null) {
                    if (codeEditText != null) {
                        codeEditText.setText(code);
                        // Places the cursor at the end of the filled code.
                        codeEditText.setSelection(code.length());
                    }
                    if (resultListener != null) {
                        resultListener.onResult(code);
                    }
                }
            }
        } catch (SecurityException e) {
            // A SecurityException, as when the SMS permission is missing at query time, is printed
            // and that change is skipped.
            e.printStackTrace();
        } finally {
            // Closed in finally, so the cursor is released even when parsing or a listener throws.
            if (cursor != null) cursor.close();
        }
    }

    /** 从短信正文中取出验证码，不符合签名/关键字时返回 null */
    String parseCode(String body) {
        // Reads the shared config without a null check, so it must be called only after setConfig.
        if (TextUtils.isEmpty(body)) return null;
        // An empty signature or keyword turns that filter off; otherwise the body must contain it
        // literally.
        if (!TextUtils.isEmpty(config.getSmsSignature()) && !body.contains(config.getSmsSignature())) return null;
        if (!TextUtils.isEmpty(config.getSmsBodyContains()) && !body.contains(config.getSmsBodyContains())) return null;
        // The lookbehind and lookahead reject runs that touch other digits. With length 6, "Code
        // 123456, order 1234567" yields 123456, and a body that holds only the seven-digit run
        // returns null.
        Matcher matcher = Pattern.compile("(?<!\\d)\\d{" + config.getCodeLength() + "}(?!\\d)").matcher(body);
        // When several runs qualify, the first one is returned.
        return matcher.find() ? matcher.group() : null;
    }
}
