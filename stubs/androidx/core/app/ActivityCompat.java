// Stand-in for AndroidX Core's ActivityCompat, which no registry here serves: asks the framework for the permissions.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {

    /**
     * Unlike AndroidX, there is no fallback path below API 23.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
