/*
 * Dialog click handler that applies a dark slate theme. One color, "#263238", goes to the URL
 * card, the bottom bar, the navigation bar and the status bar. The URL field gets a grey rounded
 * background, and pages are forced dark when WebView supports it. The activity is reached through
 * the MainMenuItemListener's menuListener. The which argument is not read, so any button of the
 * dialog applies the theme.
 */
package ua.garralia.operator784;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

class DarkThemeDialogListener implements DialogInterface.OnClickListener {
    final MainMenuItemListener menuItemListener;

    DarkThemeDialogListener(MainMenuItemListener menuItemListener) {
        this.menuItemListener = menuItemListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        menuItemListener.menuListener.activity.urlCard.setBackgroundColor(Color.parseColor("#263238"));
        menuItemListener.menuListener.activity.bottomLayout.setBackgroundColor(Color.parseColor("#263238"));
        menuItemListener.menuListener.activity.getWindow().setNavigationBarColor(Color.parseColor("#263238"));

        // The translucent flag is cleared and system bar drawing is enabled first; without both,
        // the status bar color would not show.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = menuItemListener.menuListener.activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#263238"));
        }

        // Optional WebView feature. Without it, only the app's bars change color and page content
        // stays as served.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(
                    menuItemListener.menuListener.activity.webView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
        }

        GradientDrawable urlCardBackground = new GradientDrawable();
        urlCardBackground.setColor(Color.parseColor("#BDBDBD"));
        urlCardBackground.setCornerRadius(100f);
        menuItemListener.menuListener.activity.urlEdit.setBackground(urlCardBackground);
    }
}
