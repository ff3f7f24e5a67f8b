/*
 * Drives the installed default uncaught-exception handler end to end, with NoExit turning its
 * System.exit into an exception. It then expects an alarm that starts DebugActivity with the trace
 * in "error", the same trace appended to crash.log, and a DebugActivity built from that intent
 * that shows the trace and finishes on its button.
 */
package ua.garralia.operator784;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class CrashTest {

    /** Stops CrashHandler's System.exit, so that the test's process lives on. */
    static class NoExit extends SecurityManager {
        /**
         * Allowing every permission lets the later setSecurityManager(null), which needs one,
         * succeed.
         */
        @Override
        public void checkPermission(Permission permission) {
        }

        @Override
        public void checkExit(int status) {
            // System.exit calls this before exiting, so the throw unwinds out of the handler
            // carrying the status in its message.
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    public void crashSchedulesDebugScreenWithTraceAndLogsIt() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        System.setSecurityManager(new NoExit());
        try {
            // Called on the test thread itself; with NoExit installed the handler cannot end the
            // JVM.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("сбой"));
            fail("CrashHandler returned without exiting");
        } catch (SecurityException expected) {
            assertEquals("exit 1", expected.getMessage());
        } finally {
            // Restored in finally so that later tests can exit normally.
            System.setSecurityManager(null);
        }
        AlarmManager alarms = application.getSystemService(AlarmManager.class);
        // The scheduled alarm's PendingIntent is unwrapped back to the activity intent it was made
        // from.
        Intent intent = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(DebugActivity.class.getName(), intent.getComponent().getClassName());
        String trace = intent.getStringExtra("error");
        assertTrue(trace.contains("IllegalStateException: сбой"));
        File log = new File(application.getFilesDir(), "crash.log");
        // Exactly one trace and newline, which holds only if the test begins without a crash.log
        // in the files folder.
        assertEquals(trace + "\n", new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));

        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(trace, shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(debug.isFinishing());
    }
}
