/*
 * Builds a map of instance field values by reflection, walking from the object's class up to, but
 * not including, Object.
 */
package com.brivomex.imaster.baselib.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 实体类转 Map（字段名 -> 字段值）
 */
public class BeanToMapUtils {

    public static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> map = new HashMap<>();
        if (bean == null) {
            return map;
        }
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static and synthetic fields are skipped; subclasses are visited first, so a
                // superclass field with the same name as a subclass field is not added.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || map.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    // Null field values are stored as null entries; an inaccessible field is left
                    // out instead of failing.
                    map.put(field.getName(), field.get(bean));
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return map;
    }

    public static Map<String, Object> toMap(Object bean) {
        return beanToMap(bean);
    }
}
