// Stand-in for AndroidX's MultiDexApplication, which no registry here serves: from API 21 the platform loads every dex itself.
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
