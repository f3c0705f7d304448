package com.brivomex.imaster.exhibit.point;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 埋点：被标注的方法执行后由 {@link StatisticsTrace} 上报一次统计事件
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Statistics {

    /**
     * 事件，取值见 {@link StatisticsAction}
     */
    int function();
}
