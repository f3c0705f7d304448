/*
 * AspectJ around-closure whose run ignores its arguments and forwards the constructor's state to
 * StatisticsHelper.onStatisticsCollectHook, casting element 0 to String and element 1 to
 * JoinPoint.
 */
package com.brivomex.imaster.exhibit.utils.statistics;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CollectStatisticsClosure extends AroundClosure {

    public CollectStatisticsClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        StatisticsHelper.onStatisticsCollectHook((String) state[0], (JoinPoint) state[1]);
        return null;
    }

}
