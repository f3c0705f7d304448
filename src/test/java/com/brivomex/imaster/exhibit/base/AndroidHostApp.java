package com.brivomex.imaster.exhibit.base;

/**
 * The app's Application as Android hosts it: Retrofit answers on the main thread, as it does on a device
 * (it looks for the Dalvik VM to choose that; Robolectric runs on another VM), and the app has a native library
 * folder, as an installed app does (Fresco's loader reads it).
 */
public class AndroidHostApp extends App {

    static {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AndroidHostApp.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new ExceptionInInitializerError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getFilesDir().getPath();
        super.onCreate();
    }
}
