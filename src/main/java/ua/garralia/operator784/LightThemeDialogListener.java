/*
 * Dialog click handler that restores the light theme. It sets a white status bar with dark icons,
 * white URL card, bottom bar and navigation bar, and a light grey rounded URL field. It turns
 * forced dark page rendering off again, undoing what the black and dark listeners turn on. The
 * activity is reached through MainMenuItemListener's menuListener, and the which argument is not
 * read.
 */
package ua.garralia.operator784;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

class LightThemeDialogListener implements DialogInterface.OnClickListener {

    final MainMenuItemListener menuItemListener;

    LightThemeDialogListener(MainMenuItemListener menuItemListener) {
        this.menuItemListener = menuItemListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The light-status-bar flag makes the status icons dark so they stay visible on the white
        // bar.
        menuItemListener.menuListener.activity.getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        menuItemListener.menuListener.activity.getWindow().setStatusBarColor(Color.WHITE);
        menuItemListener.menuListener.activity.urlCard.setBackgroundColor(Color.WHITE);
        menuItemListener.menuListener.activity.bottomLayout.setBackgroundColor(Color.WHITE);
        menuItemListener.menuListener.activity.getWindow()
                .setNavigationBarColor(Color.parseColor("#FFFFFF"));

        GradientDrawable urlCardBackground = new GradientDrawable();
        urlCardBackground.setColor(Color.parseColor("#F5F5F5"));
        urlCardBackground.setCornerRadius(100f);
        menuItemListener.menuListener.activity.urlEdit.setBackground(urlCardBackground);

        // Only touches the setting where WebView supports force dark; elsewhere nothing was forced
        // in the first place.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(menuItemListener.menuListener.activity.webView.getSettings(),
                    WebSettingsCompat.FORCE_DARK_OFF);
        }
    }
}
