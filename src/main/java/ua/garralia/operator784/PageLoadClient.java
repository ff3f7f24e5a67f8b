/*
 * WebViewClient for the main WebView. At each page start and finish it turns JavaScript on and
 * registers the WebView for the context menu. When a load finishes it also shows the refresh
 * layout, stops its spinner and puts the page title into the URL field.
 */
package ua.garralia.operator784;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageLoadClient extends WebViewClient {

    final MainActivity activity;

    PageLoadClient(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public void onPageFinished(WebView view, String url) {
        activity.refreshLayout.setVisibility(View.VISIBLE);
        activity.refreshLayout.setRefreshing(false);
        activity.webView.getSettings().setJavaScriptEnabled(true);
        activity.registerForContextMenu(activity.webView);
        // Once a page finishes, the field shows the page title, not its URL, until the user edits
        // it.
        activity.urlEdit.setText(activity.webView.getTitle());
        super.onPageFinished(view, url);
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.webView.getSettings().setJavaScriptEnabled(true);
        activity.registerForContextMenu(activity.webView);
        super.onPageStarted(view, url, favicon);
    }
}
