// Stand-in for AndroidX WebKit's WebSettingsCompat, which no registry here serves: hands force dark to WebSettings.
package androidx.webkit;

import android.webkit.WebSettings;

public class WebSettingsCompat {
    public static final int FORCE_DARK_OFF = WebSettings.FORCE_DARK_OFF;
    public static final int FORCE_DARK_ON = WebSettings.FORCE_DARK_ON;

    /**
     * Nothing checks support here, while AndroidX throws UnsupportedOperationException where force
     * dark is missing.
     */
    public static void setForceDark(WebSettings settings, int forceDarkMode) {
        settings.setForceDark(forceDarkMode);
    }
}
