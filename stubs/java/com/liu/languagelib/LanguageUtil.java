// Stand-in for com.liu.languagelib.LanguageUtil (language-switch library, not served): the Application's
// entry points; the chosen language itself is kept by LanguageUtils. Written from the callers in App.
package com.liu.languagelib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.Locale;

public class LanguageUtil {

    /** Makes the chosen locale the process default before the Application is attached. */
    public static void attach(Context base) {
        Locale.setDefault(LanguageUtils.getLocale(base));
    }

    public static Context wrap(Context base) {
        return LanguageUtils.wrapContext(base);
    }

    /** Applies the chosen locale to the Application and to each Activity as it is created. */
    public static void init(Application application) {
        LanguageUtils.applyLanguage(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle bundle) { LanguageUtils.applyLanguage(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }
}
