/*
 * Runs a method that takes a (source, userId) pair of arguments, then submits that user to the
 * client pool under the given source. aspectOf always returns the one shared instance.
 */
package com.brivomex.imaster.exhibit.point;

import android.text.TextUtils;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.ClientPoolRequest;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * 加入客户池的切面：执行 insertClientPool(source, userId)，然后把该用户按来源提交到客户池
 */
public class ClientPoolAspect {

    private static final ClientPoolAspect INSTANCE = new ClientPoolAspect();

    public static ClientPoolAspect aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    public Object aroundJointPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        // The intercepted method runs first; if it throws, nothing is submitted.
        Object result = joinPoint.proceed();
        Object[] args = joinPoint.getArgs();
        // The first two arguments must both be Strings; a null fails instanceof, so the submission
        // is skipped.
        if (args != null && args.length >= 2 && args[0] instanceof String && args[1] instanceof String) {
            String source = (String) args[0];
            String userId = (String) args[1];
            if (!TextUtils.isEmpty(userId)) {
                // The request takes userId before source, the reverse of the method's argument
                // order. The outcome is ignored either way.
                new BaseNewRequest<>(ClientPoolRequest.createRequest(userId, source))
                        .post(new EFDataCallback<Object>(Object.class) {
                            @Override
                            public void onDataSuccess(Object data) {
                            }

                            @Override
                            public void onFailed(String msg) {
                            }
                        });
            }
        }
        return result;
    }
}
