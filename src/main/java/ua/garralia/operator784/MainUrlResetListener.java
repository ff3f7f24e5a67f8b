/*
 * Puts the WebView's current address back into the address bar, dropping whatever was typed.
 */
package ua.garralia.operator784;

import android.view.View;

class MainUrlResetListener implements View.OnClickListener {
    final MainActivity activity;

     MainUrlResetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View reset) {
        activity.urlEdit.setText(activity.webView.getUrl());

    }
}
