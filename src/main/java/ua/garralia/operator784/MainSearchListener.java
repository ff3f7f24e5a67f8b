/*
 * Always runs a Google search for the encoded address-bar text, with no address detection, lets
 * page scripts open windows, then hides the keyboard.
 */
package ua.garralia.operator784;

import android.net.Uri;
import android.view.View;

class MainSearchListener implements View.OnClickListener {
    final MainActivity activity;

     MainSearchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View go) {
        activity.webView.loadUrl("https://www.google.com/search?q=".concat(Uri.encode(activity.urlEdit.getText().toString())));
        activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        ToastHelper.hideKeyboard(activity.getApplicationContext());


    }
}
