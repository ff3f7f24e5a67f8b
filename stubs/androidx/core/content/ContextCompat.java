// Stand-in for AndroidX Core's ContextCompat, which no registry here serves: asks the framework whether a permission is held.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {

    /**
     * Unlike AndroidX, a null permission is not rejected with IllegalArgumentException here.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
