package ua.garralia.operator784;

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
        // Only the IME search action is handled; empty text loads nothing, but the keyboard is
        // still hidden and true returned.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ) {

            if(!activity.urlInput.getText().toString().equals("")) {
                // Text with no scheme and no dot becomes a search, e.g. "cats" loads
                // q=cats&oq=cats++&aqs=chrome.. .
                if ((!activity.urlInput.getText().toString().contains("http://")) && (!activity.urlInput.getText().toString().contains("https://")) && (!activity.urlInput.getText().toString().contains(".")) && (!activity.urlInput.getText().toString().contains(".com")) && (!activity.urlInput.getText().toString().contains(".vn")) && (!activity.urlInput.getText().toString().contains(".org"))) {
                    activity.webView.loadUrl("https://www.google.com/search?q=".concat(activity.urlInput.getText().toString().concat("&oq=".concat(activity.urlInput.getText().toString().concat("++&aqs=chrome..")))));
                } else {
                    if (activity.urlInput.getText().toString().contains("http://")) {
                        activity.webView.loadUrl(activity.urlInput.getText().toString());
                    }
                    if (activity.urlInput.getText().toString().contains("https://")) {
                        activity.webView.loadUrl(activity.urlInput.getText().toString());
                    }
                    if (activity.urlInput.getText().toString().contains(".")) {
                        activity.webView.loadUrl("https://".concat(activity.urlInput.getText().toString().replace("https://", "")));
                    }
                    if (activity.urlInput.getText().toString().contains(".com")) {
                        activity.webView.loadUrl("https://".concat(activity.urlInput.getText().toString().replace("https://", "")));
                    }
                    if (activity.urlInput.getText().toString().contains(".vn")) {
                        activity.webView.loadUrl("https://".concat(activity.urlInput.getText().toString().replace("https://", "")));
                    }
                    if (activity.urlInput.getText().toString().contains(".org")) {
                        activity.webView.loadUrl("https://".concat(activity.urlInput.getText().toString().replace("https://", "")));
                    }

                }



            }


            ToastHelper.hideKeyboard(activity.getApplicationContext());
            handled = true;
        }
        return handled;
    }


}
