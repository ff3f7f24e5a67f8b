/*
 * Dialog click handler that switches the main screen to a black theme. It paints the URL card,
 * bottom bar, navigation bar and status bar black, gives the URL field a grey rounded background,
 * and turns on forced dark rendering of pages. The activity is reached through the
 * MainMenuItemListener it was created with, whose menuListener holds it. The which argument is not
 * read, so any dialog button applies the theme.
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

class BlackThemeDialogListener implements DialogInterface.OnClickListener {

    final MainMenuItemListener menuItemListener;

    BlackThemeDialogListener(MainMenuItemListener menuItemListener) {
        this.menuItemListener = menuItemListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        menuItemListener.menuListener.activity.urlCard.setBackgroundColor(Color.BLACK);
        menuItemListener.menuListener.activity.bottomLayout.setBackgroundColor(Color.BLACK);
        menuItemListener.menuListener.activity.getWindow().setNavigationBarColor(Color.parseColor("#000000"));

        GradientDrawable urlCardBackground = new GradientDrawable();
        urlCardBackground.setColor(Color.parseColor("#BDBDBD"));
        urlCardBackground.setCornerRadius(100f);
        menuItemListener.menuListener.activity.urlEdit.setBackground(urlCardBackground);

        // Force dark is an optional WebView feature. Without it, pages keep their own colors and
        // only the app's own bars change.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(
                    menuItemListener.menuListener.activity.webView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
        }

        // The translucent-status flag is cleared and system bar drawing is enabled before the
        // color is set; without both, setStatusBarColor has no visible effect.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = menuItemListener.menuListener.activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }
    }
}
