/*
 * Pull-to-refresh handler that reloads the current address and then clears the WebView cache, the
 * reverse of the menu's refresh order.
 */
package ua.garralia.operator784;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class MainRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MainActivity activity;

     MainRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.webView.loadUrl(activity.webView.getUrl());
        activity.webView.clearCache(true);

    }
}
