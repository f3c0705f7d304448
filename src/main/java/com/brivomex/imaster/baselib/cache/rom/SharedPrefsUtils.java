/*
 * Reads, writes and removes typed values in the private "share_date" preferences file, picking the
 * typed SharedPreferences accessor from the simple class name of the given value. Only String,
 * Integer, Boolean, Float and Long are handled. putValue commits synchronously, while removeValue
 * goes through EditorCompat, which uses apply when it is available.
 */
package com.brivomex.imaster.baselib.cache.rom;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@SuppressWarnings("unused")
public class SharedPrefsUtils {

    @SuppressWarnings("ConstantConditions")
    public static Object getValue(Context context, String key, Object value) {
        if (context == null) {
            return value;
        }
        String valueClassType = value.getClass().getSimpleName();
        SharedPreferences preferences = context.getSharedPreferences("share_date", Context.MODE_PRIVATE);
        if ("String".equals(valueClassType)) {
            return preferences.getString(key, (String) value);
        } else if ("Integer".equals(valueClassType)) {
            return preferences.getInt(key, (Integer) value);
        } else if ("Boolean".equals(valueClassType)) {
            return preferences.getBoolean(key, (Boolean) value);
        } else if ("Float".equals(valueClassType)) {
            return preferences.getFloat(key, (Float) value);
        } else if ("Long".equals(valueClassType)) {
            return preferences.getLong(key, (Long) value);
        }
        return null;
    }

    /**
     * 保存数据
     */
    public static void putValue(Context context, String key, Object value) {
        // A value of an unsupported type puts nothing, but the empty edit is still committed.
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        String valueClassType = value.getClass().getSimpleName();
        SharedPreferences.Editor editor = context.getSharedPreferences("share_date", Context.MODE_PRIVATE).edit();
        if ("String".equals(valueClassType)) {
            editor.putString(key, (String) value);
        } else if ("Integer".equals(valueClassType)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(valueClassType)) {
            editor.putBoolean(key, (Boolean) value);
        } else if ("Float".equals(valueClassType)) {
            editor.putFloat(key, (Float) value);
        } else if ("Long".equals(valueClassType)) {
            editor.putLong(key, (Long) value);
        }
        editor.commit();
    }

    public static void removeValue(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences("share_date", Context.MODE_PRIVATE).edit();
        editor.remove(key);
        EditorCompat.apply(editor);
    }

    private static class EditorCompat {
        private static final Method applyMethod = findApplyMethod();

        /**
         * Looked up by reflection once, when EditorCompat loads; null when the Editor class has no
         * apply method.
         */
        private static Method findApplyMethod() {
            Method method;
            try {
                method = SharedPreferences.Editor.class.getMethod("apply");
                return method;

            } catch (NoSuchMethodException e) {
                method = null;
            }
            return method;
        }

        /**
         * Falls back to a blocking commit when apply was not found or invoking it throws one of
         * the caught reflection errors.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException ignore) {
            }
            editor.commit();
        }
    }
}
