/*
 * Turns the address bar's search action into a page load: text that looks like an address is
 * loaded directly or given an https scheme, other text becomes a Google search.
 */
package ua.garralia.operator784;

import android.net.Uri;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class MainEditorActionListener  implements
        TextView.OnEditorActionListener {
    final MainActivity activity;

     MainEditorActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        boolean handled = false;
        // Any other editor action returns false, leaving default handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ) {

            // Empty text loads nothing, yet the keyboard is still hidden and the action still
            // reported handled.
            if(!activity.urlEdit.getText().toString().equals("")) {
                // Text with neither scheme nor any dot counts as a query; every branch below needs
                // a scheme or a dot.
                if ((!activity.urlEdit.getText().toString().contains("http://")) && (!activity.urlEdit.getText().toString().contains("https://")) && (!activity.urlEdit.getText().toString().contains(".")) && (!activity.urlEdit.getText().toString().contains(".com")) && (!activity.urlEdit.getText().toString().contains(".vn")) && (!activity.urlEdit.getText().toString().contains(".org"))) {
                    // The encoded text fills both q and oq, so cats gives
                    // search?q=cats&oq=cats++&aqs=chrome.. on the Google address.
                    activity.webView.loadUrl("https://www.google.com/search?q=".concat(Uri.encode(activity.urlEdit.getText().toString()).concat("&oq=".concat(Uri.encode(activity.urlEdit.getText().toString()).concat("++&aqs=chrome..")))));
                } else {
                    // A scheme found anywhere in the text sends it to loadUrl unchanged.
                    if (activity.urlEdit.getText().toString().contains("http://")) {
                        activity.webView.loadUrl(activity.urlEdit.getText().toString());
                    } else if (activity.urlEdit.getText().toString().contains("https://")) {
                        activity.webView.loadUrl(activity.urlEdit.getText().toString());
                    } else if (activity.urlEdit.getText().toString().contains(".")) {
                        activity.webView.loadUrl("https://".concat(activity.urlEdit.getText().toString().replace("https://", "")));
                    } else if (activity.urlEdit.getText().toString().contains(".com")) {
                        activity.webView.loadUrl("https://".concat(activity.urlEdit.getText().toString().replace("https://", "")));
                    } else if (activity.urlEdit.getText().toString().contains(".vn")) {
                        activity.webView.loadUrl("https://".concat(activity.urlEdit.getText().toString().replace("https://", "")));
                    } else if (activity.urlEdit.getText().toString().contains(".org")) {
                        activity.webView.loadUrl("https://".concat(activity.urlEdit.getText().toString().replace("https://", "")));
                    }

                }



            }


            ToastHelper.hideKeyboard(activity.getApplicationContext());
            handled = true;
        }
        return handled;
    }


}
