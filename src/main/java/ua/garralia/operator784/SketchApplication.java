/*
 * Application class whose onCreate runs before any activity. It keeps the previous default
 * uncaught-exception handler in defaultHandler, installs CrashHandler in its place, and
 * initialises CrashReporter. getAppContext returns the application context statically and returns
 * null until onCreate has run.
 */
package ua.garralia.operator784;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

public class SketchApplication extends MultiDexApplication {
    Thread.UncaughtExceptionHandler defaultHandler;
    private static Context appContext;

    @Override
    public void onCreate() {
        SketchApplication.appContext = getApplicationContext();
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        CrashReporter.init();

        super.onCreate();
    }

    public static Context getAppContext() {
        return SketchApplication.appContext;
    }

}
