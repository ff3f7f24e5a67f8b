/*
 * Process-wide handler for uncaught exceptions, installed by SketchApplication. It schedules
 * DebugActivity through AlarmManager with the stack trace in the "error" extra, passes the trace
 * to CrashReporter, and then kills the process. The alarm must be set before the kill, since
 * nothing in this process runs afterwards.
 */
package ua.garralia.operator784;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class CrashHandler implements Thread.UncaughtExceptionHandler {
    final SketchApplication application;

    CrashHandler(SketchApplication application) {
        this.application = application;
    }

    public void uncaughtException(Thread thread, Throwable error) {
        // Schedule DebugActivity with the stack trace, then end the process
        Intent intent = new Intent(application.getApplicationContext(), DebugActivity.class);
        // CLEAR_TASK clears the app's existing task, so the debug screen does not open on top of
        // the crashed activities.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("error", Log.getStackTraceString(error));
        // FLAG_ONE_SHOT lets this pending intent fire only once; 11111 is its request code.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                application.getApplicationContext(), 11111, intent, PendingIntent.FLAG_ONE_SHOT);
        ((AlarmManager) application.getSystemService(Context.ALARM_SERVICE))
                .set(AlarmManager.ELAPSED_REALTIME_WAKEUP, 1000, pendingIntent);

        CrashReporter.report(Log.getStackTraceString(error));
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
        application.defaultHandler.uncaughtException(thread, error);
    }
}
