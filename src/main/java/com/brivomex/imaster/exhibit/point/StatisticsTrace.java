/*
 * Runs a method carrying the Statistics annotation and, once it returns normally, posts one
 * statistics event built from the annotation's function code and the call's arguments. The event
 * records who reported it (audience or exhibitor, with their account id), what happened (invite,
 * chat, collect or detail view), a timestamp and the target id. Delivery is asynchronous, and its
 * result is ignored.
 */
package com.brivomex.imaster.exhibit.point;

import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.callback.EFCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.StasticsRequest;
import com.brivomex.imaster.exhibit.utils.AppConfig;

import org.aspectj.lang.ProceedingJoinPoint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 埋点切面：执行被 {@link Statistics} 标注的方法，然后把事件上报到统计服务器。
 * 方法参数中最后一个字符串为事件的对象（展商/观众 id）
 */
public class StatisticsTrace {

    private static final StatisticsTrace INSTANCE = new StatisticsTrace();

    public static StatisticsTrace aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, Statistics statistics) throws Throwable {
        // The method runs before reporting, so a call that throws produces no event.
        Object result = joinPoint.proceed();
        if (statistics != null) {
            report(statistics.function(), findTargetId(joinPoint.getArgs()));
        }
        return result;
    }

    /**
     * Scans from the last argument backwards. Example: for (3, "a", "b") it returns "b". It
     * returns null when there are no arguments or no String among them.
     */
    private static String findTargetId(Object[] args) {
        if (args == null) {
            return null;
        }
        for (int i = args.length - 1; i >= 0; i--) {
            if (args[i] instanceof String) {
                return (String) args[i];
            }
        }
        return null;
    }

    /**
     * Any function code other than invite, chat and collect is reported as a detail view.
     */
    private static String eventOf(int function) {
        switch (function) {
            case StatisticsAction.STATISTIC_INVITE:
                return StasticsRequest.EVENT_INVITE;
            case StatisticsAction.STATISTIC_IM:
                return StasticsRequest.EVENT_IM;
            case StatisticsAction.STATISTIC_COLLECT:
                return StasticsRequest.EVENT_COLLECTION;
            default:
                return StasticsRequest.EVENT_DETAIL;
        }
    }

    private void report(int function, String targetId) {
        UserHelper userHelper = UserHelper.getInstance();
        // This type describes the reporting user; prop.type below describes the target.
        String userType = userHelper.isAudience() ? StasticsRequest.TYPE_AUDIENCE : StasticsRequest.TYPE_EXHIBITOR;
        StasticsRequest request = StasticsRequest.createRequest();
        request.setType(userType);
        request.setEvent(eventOf(function));
        request.setSite(StasticsRequest.SOURCE_HOME);
        // Gives a 17-digit local timestamp down to milliseconds; Locale.US keeps the digits ASCII
        // whatever the device locale.
        request.setTime(new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date()));
        request.setAppKey(AppConfig.APP_ID);
        // With no logged-in user, the reporter id is sent as null.
        request.setUserId(userHelper.getUserInfo() != null ? userHelper.getUserInfo().getUserAccountId() : null);
        StasticsRequest.PropBean prop = new StasticsRequest.PropBean();
        prop.setSource(StasticsRequest.SOURCE_HOME);
        // The target counts as audience only for the visitor-detail code; every other code marks
        // it as an exhibitor.
        prop.setType(function == StatisticsAction.STATISTIC_DETAIL_VISOTR
                ? StasticsRequest.TYPE_AUDIENCE : StasticsRequest.TYPE_EXHIBITOR);
        prop.setUserId(targetId);
        request.setProp(prop);
        new BaseNewRequest<>(request).post(new EFCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object response) {
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }
}
