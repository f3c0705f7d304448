/*
 * AspectJ around-closure whose run ignores its arguments and forwards state element 0 as a String
 * and element 1 as a JoinPoint to StatisticsHelper.onStatisticsIMHook, returning null.
 */
package com.brivomex.imaster.exhibit.utils.statistics;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImStatisticsClosure extends AroundClosure {

    public ImStatisticsClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        StatisticsHelper.onStatisticsIMHook((String) state[0], (JoinPoint) state[1]);
        return null;
    }

}
