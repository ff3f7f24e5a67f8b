/*
 * Handles a tap on the long-press menu's item by sending it down the page-download path. It uses
 * the URL kept from the hit test taken when the menu opened, the WebView's current user agent, and
 * no disposition, MIME type or length.
 */
package ua.garralia.operator784;

import android.view.MenuItem;
import android.webkit.WebView;

class ContextMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final MainActivity activity;
    final WebView.HitTestResult hitTestResult;

    ContextMenuItemListener(MainActivity activity, WebView.HitTestResult hitTestResult) {
        this.activity = activity;
        this.hitTestResult = hitTestResult;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The pressed image's URL downloads into Downloads like any file the page starts.
        new MainDownloadListener(activity).onDownloadStart(hitTestResult.getExtra(),
                activity.webView.getSettings().getUserAgentString(), null, null, 0);
        return true;
    }
}
