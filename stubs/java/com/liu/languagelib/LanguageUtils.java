// Stand-in for com.liu.languagelib.LanguageUtils (language-switch library, not served): keeps the chosen
// language in SharedPreferences and applies its locale to a Context's configuration. Written from the callers.
package com.liu.languagelib;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.LayoutDirection;

import java.util.Locale;

public class LanguageUtils {
    /** Not chosen: follow the system. */
    public static final int LANGUAGE_SYSTEM = 0;
    /** The app's own values: it stores the login language as 1 (Chinese) or 3 (English), ExhibitUserInfoUtils. */
    public static final int LANGUAGE_CHINESE = 1;
    public static final int LANGUAGE_ENGLISH = 3;

    static final String PREFS = "language_setting";
    static final String KEY_TYPE = "language_type";

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Saves the language the user chose (one of the LANGUAGE_* values) and applies it. */
    public static void setLanguageType(Context context, int type) {
        prefs(context).edit().putInt(KEY_TYPE, type).commit();
        applyLanguage(context);
    }

    private static int savedType(Context context) {
        return prefs(context).getInt(KEY_TYPE, LANGUAGE_SYSTEM);
    }

    /** 1 = Chinese, 3 = English: the chosen one, else the system's. */
    public static int getLanguageType(Context context) {
        int type = savedType(context);
        if (type != LANGUAGE_SYSTEM) return type;
        return "zh".equals(Locale.getDefault().getLanguage()) ? LANGUAGE_CHINESE : LANGUAGE_ENGLISH;
    }

    public static int getLanguage(Context context) {
        return getLanguageType(context);
    }

    public static Locale getLocale(Context context) {
        int type = savedType(context);
        if (type == LANGUAGE_CHINESE) return Locale.SIMPLIFIED_CHINESE;
        if (type == LANGUAGE_ENGLISH) return Locale.ENGLISH;
        return Locale.getDefault();
    }

    public static boolean isChinese(Context context) {
        return getLanguageType(context) == LANGUAGE_CHINESE;
    }

    public static boolean isCn(Context context) {
        return isChinese(context);
    }

    public static boolean isChineseLanguage(Context context) {
        return isChinese(context);
    }

    public static boolean isEnglish(Context context) {
        return getLanguageType(context) == LANGUAGE_ENGLISH;
    }

    public static boolean isRtl(Context context) {
        return TextUtils.getLayoutDirectionFromLocale(getLocale(context)) == LayoutDirection.RTL;
    }

    /** Whether the user has chosen a language. */
    public static boolean isLanguageSet(Context context) {
        return savedType(context) != LANGUAGE_SYSTEM;
    }

    public static boolean isLanguageSelected(Context context) {
        return isLanguageSet(context);
    }

    /** Whether the language in use is the app's default one, Chinese. */
    public static boolean isDefaultLanguage(Context context) {
        return getLanguageType(context) == LANGUAGE_CHINESE;
    }

    /** Whether the language in use is one the app has texts for (Chinese or English). */
    public static boolean isLanguageSupported(Context context) {
        String lang = getLocale(context).getLanguage();
        return "zh".equals(lang) || "en".equals(lang);
    }

    /** Sets the chosen locale on the context's resources. */
    @SuppressWarnings("deprecation")
    public static void applyLanguage(Context context) {
        if (context == null) return;
        Locale locale = getLocale(context);
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    /** A context whose configuration carries the chosen locale (for attachBaseContext). */
    public static Context wrapContext(Context context) {
        Locale locale = getLocale(context);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        return context.createConfigurationContext(config);
    }
}
