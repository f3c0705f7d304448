/*
 * Receives JPush broadcasts and branches on the intent action. Registration and custom-message
 * intents are only logged, and a received notification triggers an app broadcast about the notice
 * list and invite status. When the user opens a notification, the receiver starts an activity
 * chosen by which one is on top. It then parses the extra JSON in handleInviteNotice and posts one
 * sticky EventBus event, picked by comparing the invite's exhibition id and subject type with
 * those of the signed-in user. Sticky posting lets a subscriber that registers after the activity
 * starts still receive the event.
 */
package com.brivomex.imaster.exhibit.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.config.model.MessageEvent;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.push.model.NoticeData;
import com.brivomex.imaster.exhibit.splash.view.SplashActivity;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.widget.edittext.utils.StringUtils;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/** 自定义接收器
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Every branch below reads from the extras, so an intent without them is ignored entirely.
        if(bundle == null){
            return;
        }
        LogUtils.logWithTag("jpush", "onReceive - " + intent.getAction());

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            LogUtils.logWithTag("jpush", "[MyReceiver] 接收 Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtils.logWithTag("jpush", "收到了自定义消息。消息内容是：" + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtils.logWithTag("jpush", "收到了通知 " + bundle.getString("cn.jpush.android.EXTRA"));
            // Passes both action names to BroadcastHelper; nothing else is done for a received
            // notification.
            BroadcastHelper.getInstance().sendBroadcast(context, "com.notify.list.update", "com.invite.status.change");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtils.logWithTag("jpush", "用户点击打开了通知" + bundle.getString("cn.jpush.android.EXTRA"));
            String json = bundle.getString("cn.jpush.android.EXTRA");
            // An opened notification with no extra payload has no invite to handle, so the app is
            // started from the splash screen.
            if (TextUtils.isEmpty(json)) {
                openSplash(context);
            } else {
                try {
                    // The package's own launch intent; the branches below decide whether to start
                    // it or to start MainActivity directly.
                    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    LogUtils.log("messageEvent " + "intent1 " + launch + " \n topAct:" + EaseCommonUtils.getTopActivity(App.getInstance()));
                    // Without a launch intent, MainActivity is started with the PUSH extra;
                    // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context has no
                    // activity task.
                    if (launch == null) {// 启动
                        Intent intent2 = new Intent(context,
                                MainActivity.class);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent2.putExtra("PUSH", true);
                        context.startActivity(intent2);
                    } else {
                        String topActivity = EaseCommonUtils.getTopActivity(App.getInstance());
                        // With the splash screen on top, it is bypassed by starting MainActivity
                        // with PUSH set.
                        if (topActivity.equals(SplashActivity.class.getName())) {
                            LogUtils.log("messageEvent " + "start to mainact");
                            Intent intent3 = new Intent(context,
                                    MainActivity.class);
                            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent3.putExtra("PUSH", true);
                            context.startActivity(intent3);
                        } else if (topActivity.contains("Launcher")) {
                            Intent intent2 = new Intent(context,
                                    MainActivity.class);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent2.putExtra("PUSH", true);
                            context.startActivity(intent2);
                            // 延迟 500 毫秒后再处理通知
                            io.reactivex.Observable.timer(500L, TimeUnit.MILLISECONDS)
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            // Runs on the main thread because of observeOn; the
                                            // events it posts are sticky, so they stay available
                                            // if MainActivity subscribes after this point.
                                            handleInviteNotice(json, context);
                                        }
                                    });
                            return;
                        } else {
                            // For any other top activity, the package launch intent is started.
                            context.startActivity(launch);
                        }
                    }
                    // Reached on every path above except the Launcher one, which returns after
                    // scheduling its own call.
                    handleInviteNotice(json, context);
                } catch (Exception e) {
                    e.printStackTrace();
                    openSplash(context);
                }
            }

        } else {
            LogUtils.logWithTag("jpush", "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Parses the notification extra into NoticeData. For an INVITE notice while a user is signed
     * in, it posts one sticky MessageEvent that reflects how the invite's exhibition id and
     * subject type match the stored user; any other notice just starts MainActivity.
     */
    private void handleInviteNotice(String json, Context context) {
        NoticeData noticeData = JsonUtils.fromJson(json, NoticeData.class);
        LogUtils.log("messageEvent " + noticeData);
        if (UserHelper.getInstance().getUserInfo() != null && !TextUtils.isEmpty(noticeData.getNoticeType()) && noticeData.getNoticeType().equals("INVITE")) {
            LogUtils.log("messageEvent " + "00000000 ");
            if (!StringUtils.isEmpty(noticeData.getExhibitionId()) && !StringUtils.isEmpty(noticeData.getSubjectType())) {
                // Both fields are present here. This first test needs both to differ: an invite of
                // subject type A at exhibition E1, checked against a user of type B at E1, fails
                // this test and matches the next one, which posts MessageEvent(4, 2).
                if ((!noticeData.getSubjectType().equals(UserHelper.getInstance().getUserInfo().getSubjectType()))
                        && (!noticeData.getExhibitionId().equals(UserHelper.getInstance().getUserInfo().getExhibitionId()))) {
                    //1. 身份不对 展会不对
                    LogUtils.log("messageEvent " + " 身份和展会都不同");
                    // The second argument is 3 when both fields differ, 2 when only the subject
                    // type differs and 1 when only the exhibition differs; a full match posts
                    // MessageEvent(6).
                    EventBus.getDefault().postSticky(new MessageEvent(4, 3, noticeData));
                } else if (!noticeData.getSubjectType().equals(UserHelper.getInstance().getUserInfo().getSubjectType())) {
                    // 2.身份不对
                    LogUtils.log("messageEvent " + " 身份不同 ");
                    EventBus.getDefault().postSticky(new MessageEvent(4, 2, noticeData));
                } else if (!noticeData.getExhibitionId().equals(UserHelper.getInstance().getUserInfo().getExhibitionId())) {
                    //3.展会不对
                    LogUtils.log("messageEvent " + " 展会不同 ");
                    EventBus.getDefault().postSticky(new MessageEvent(4, 1, noticeData));
                } else {
                    LogUtils.log("messageEvent " + "33333 ");
                    //4.展会和身份都对
                    EventBus.getDefault().postSticky(new MessageEvent(6));
                }
            } else if (!StringUtils.isEmpty(noticeData.getExhibitionId())) {
                // 展会
                if (!noticeData.getExhibitionId().equals(UserHelper.getInstance().getUserInfo().getExhibitionId())) {
                    //2.展会不对
                    EventBus.getDefault().postSticky(new MessageEvent(4, 1, noticeData));
                } else {
                    // Only the exhibition id was given, and it equals the user's, so this counts
                    // as a full match.
                    LogUtils.log("messageEvent " + "444444 ");
                    //4.展会和身份都对
                    EventBus.getDefault().postSticky(new MessageEvent(6));
                }
            } else if (!StringUtils.isEmpty(noticeData.getSubjectType())) {
                // 身份
                if (!noticeData.getSubjectType().equals(UserHelper.getInstance().getUserInfo().getSubjectType())) {
                    //2.身份不对
                    EventBus.getDefault().postSticky(new MessageEvent(4, 2, noticeData));
                } else {
                    // Only the subject type was given, and it equals the user's, so this also
                    // counts as a full match.
                    LogUtils.log("messageEvent " + "555555 ");
                    //4.展会和身份都对
                    EventBus.getDefault().postSticky(new MessageEvent(6));
                }
            } else {
                // Neither field was given, so there is nothing to compare and the invite is
                // treated as a full match.
                LogUtils.log("messageEvent " + "1111 ");
                EventBus.getDefault().postSticky(new MessageEvent(6));
            }

        } else {
            // No signed-in user, or a notice type other than INVITE: MainActivity is opened
            // without the PUSH extra and no event is posted.
            LogUtils.log("messageEvent " + "2222 ");

            Intent intent2 = new Intent(context,
                    MainActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent2);
        }
    }
    /**
     * Starts SplashActivity in a new task; used when there is no payload or when handling fails.
     */
    private void openSplash(Context context){
        Intent intent2 = new Intent(context,
                SplashActivity.class);
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent2);
    }
}
