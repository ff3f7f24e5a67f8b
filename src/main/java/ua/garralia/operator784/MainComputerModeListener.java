/*
 * Dialog button handler for the desktop display mode, reaching the main activity through the menu
 * item listener and its menu listener.
 */
package ua.garralia.operator784;

import android.content.DialogInterface;

class MainComputerModeListener implements DialogInterface.OnClickListener {
    final MainMenuItemListener menuItemListener;

     MainComputerModeListener(MainMenuItemListener menuItemListener) {
        this.menuItemListener = menuItemListener;
    }

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        
                        // The reload is requested before the settings and the desktop user agent
                        // are applied; all three steps act on the activity's single WebView.
                        menuItemListener.menuListener.activity.webView.loadUrl(menuItemListener.menuListener.activity.webView.getUrl());
                        menuItemListener.menuListener.activity.applySettings(true, true, true, true, true, menuItemListener.menuListener.activity.webView);
                        menuItemListener.menuListener.activity.setDesktopUserAgent(menuItemListener.menuListener.activity.webView);
                    }
                }
