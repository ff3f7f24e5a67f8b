/*
 * Launch tests. startBrowser, reused by the other test classes, drops any activities started
 * during setup, so callers begin on the home page with nothing queued. The test here checks that
 * the application and crash handler are installed, that nothing loads before the permission
 * answer, and which settings the answer turns on.
 */
package ua.garralia.operator784;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.CookieManager;
import android.webkit.WebSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Starts the browser as Android does and answers its storage-permission request with a refusal. */
    static MainActivity startBrowser() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // -1 is PERMISSION_DENIED, one per requested permission; the home page still loads after
        // the refusal.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        // Clears intents started so far, so getNextStartedActivity in callers sees only what they
        // trigger.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    @Test
    public void startInstallsCrashHandlerAndLoadsHomePageOnceAnswered() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SketchApplication);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // 1000 is the request code the answer below must echo back.
        assertEquals(1000, request.requestCode);
        // Nothing loads until the permission answer arrives.
        assertNull(shadowOf(activity.webView).getLastLoadedUrl());

        activity.onRequestPermissionsResult(1000, request.requestedPermissions, new int[]{-1, -1});
        assertEquals("https://www.google.com", shadowOf(activity.webView).getLastLoadedUrl());
        WebSettings settings = activity.webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getBuiltInZoomControls());
        assertTrue(CookieManager.getInstance().acceptCookie());
    }
}
