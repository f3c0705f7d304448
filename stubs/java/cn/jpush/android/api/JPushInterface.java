// Stand-in for cn.jpush.android.api.JPushInterface (JPush SDK, not served): the device's registration id, alias
// and tags are kept in SharedPreferences; a notice is delivered on this device by a call of deliverNotification/
// openNotification, which broadcast the same intents JPush does to the app's receivers.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "jpush_stand_in";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * In this stub the id is generated locally on the first call and kept in preferences. The real
     * JPush id is assigned by the JPush server on registration and can be empty until then.
     */
    public static String getRegistrationID(Context context) {
        SharedPreferences p = prefs(context);
        String id = p.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            p.edit().putString("registration_id", id).commit();
        }
        return id;
    }

    /**
     * In this stub the alias is stored at once and sequence is ignored. Real JPush sets alias and
     * tags asynchronously and reports the result, with this sequence, to the app's JPush receiver.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).commit();
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove("alias").commit();
    }

    public static String getAlias(Context context) {
        return prefs(context).getString("alias", null);
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
        Set<String> all = new HashSet<>(getTags(context));
        all.addAll(tags);
        prefs(context).edit().putStringSet("tags", all).commit();
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        Set<String> all = new HashSet<>(getTags(context));
        all.removeAll(tags);
        prefs(context).edit().putStringSet("tags", all).commit();
    }

    public static Set<String> getTags(Context context) {
        return prefs(context).getStringSet("tags", new HashSet<String>());
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancelAll();
    }

    /** A notice pushed to this device: broadcast to the app's receivers as JPush would. */
    public static void deliverNotification(Context context, String title, String alert, String extrasJson) {
        Intent intent = new Intent(ACTION_NOTIFICATION_RECEIVED);
        intent.putExtra(EXTRA_NOTIFICATION_TITLE, title);
        intent.putExtra(EXTRA_ALERT, alert);
        intent.putExtra(EXTRA_EXTRA, extrasJson);
        send(context, intent);
    }

    /** The user tapped a notice that carried extrasJson. */
    public static void openNotification(Context context, String extrasJson) {
        Intent intent = new Intent(ACTION_NOTIFICATION_OPENED);
        intent.putExtra(EXTRA_EXTRA, extrasJson);
        send(context, intent);
    }

    private static void send(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_REGISTRATION_ID, getRegistrationID(context));
        context.sendBroadcast(intent);
    }
}
