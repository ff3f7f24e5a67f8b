/*
 * Dispatches popup menu picks by their exact Russian titles, which must match the strings added by
 * the menu listener; an unknown title falls to default and reports the click unhandled.
 */
package ua.garralia.operator784;

import android.app.DownloadManager;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

class MainMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final MainMenuListener menuListener;

     MainMenuItemListener(MainMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean handled = true;

        switch (item.getTitle().toString()) {

            // About: reuses the main activity's infoIntent, pointed at InfoActivity.
            case "О приложении": {

                menuListener.activity.infoIntent.setClass(menuListener.activity.getApplicationContext(), InfoActivity.class);
                menuListener.activity.startActivity(menuListener.activity.infoIntent);
                break;
            }

            // Refresh: the cache is cleared, disk files included, before the current address is
            // reloaded, so the page is fetched anew.
            case "Обновить страницу": {

                menuListener.activity.webView.clearCache(true);
                menuListener.activity.webView.loadUrl(menuListener.activity.webView.getUrl());
                break;
            }

            // Exit: finishAffinity closes this activity and the ones below it in the task that
            // share its affinity.
            case "Выйти": {
                menuListener.activity.finishAffinity();
                break;
            }

            // Opens the system downloads list.
            case "Загруженные файлы": {
                menuListener.activity.startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
                break;
            }

            // Theme choice: the shared dialog builder gets a fresh title, message and three
            // buttons on each pick, for dark, light and black themes.
            case "Тема приложения": {
                menuListener.activity.themeDialog.setTitle("Выбор темы");
                menuListener.activity.themeDialog.setMessage("Выберите тему:");
                menuListener.activity.themeDialog.setPositiveButton("Тёмная", new DarkThemeDialogListener(this));
                menuListener.activity.themeDialog.setNeutralButton("Светлая", new LightThemeDialogListener(this));
                menuListener.activity.themeDialog.setNegativeButton("Чёрная", new BlackThemeDialogListener(this));
                menuListener.activity.themeDialog.create().show();
                break;
            }

            // Display mode: two buttons switch the WebView to desktop or phone mode through the
            // listeners built here.
            case "Режим отображения": {
                menuListener.activity.displayModeDialog.setTitle("Режим отображения");
                menuListener.activity.displayModeDialog.setMessage("Выберите режим отображения");
                menuListener.activity.displayModeDialog.setPositiveButton("Компьютер", new MainComputerModeListener(this));
                menuListener.activity.displayModeDialog.setNeutralButton("Телефон", new MainPhoneModeListener(this));
                menuListener.activity.displayModeDialog.create().show();
                break;
            }


            default:
                handled = false;
                break;
        }

        return handled;
    }
}
