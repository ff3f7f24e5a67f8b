/*
 * Sits above the file-chooser and video clients; each favicon the WebView reports becomes the
 * share button's image before normal handling continues.
 */
package ua.garralia.operator784;

import android.graphics.Bitmap;
import android.webkit.WebView;

class MainChromeClient extends MainFileChooserClient {
    final MainActivity activity;

     MainChromeClient(MainActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onReceivedIcon(WebView webView, Bitmap favicon) {

        activity.shareButton.setImageBitmap(favicon);

        super.onReceivedIcon(webView, favicon);

    }

}
