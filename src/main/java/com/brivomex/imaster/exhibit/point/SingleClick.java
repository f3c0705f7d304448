/*
 * Kept at runtime so SingleClickAspectJ can read value, the minimum gap in milliseconds between
 * accepted calls.
 */
package com.brivomex.imaster.exhibit.point;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 防重复点击：value 毫秒内的再次点击不执行（由 {@link SingleClickAspectJ} 处理）
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    long value() default 1000;
}
