// Stand-in for AndroidX WebKit's WebViewFeature, which no registry here serves: force dark is there where WebSettings has it.
package androidx.webkit;

import android.os.Build;

public class WebViewFeature {

    public static final String FORCE_DARK = "FORCE_DARK";

    public static boolean isFeatureSupported(String feature) {
        // Other feature names give false here, while AndroidX checks each against the installed
        // WebView.
        return FORCE_DARK.equals(feature) && Build.VERSION.SDK_INT >= 29;
    }
}
