/*
 * Answers the WebView's upload requests by launching the system picker built from the chooser
 * parameters, keeping the callback on the main activity until a result arrives.
 */
package ua.garralia.operator784;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Toast;

class MainFileChooserClient extends VideoChromeClient {
    final MainActivity activity;

     MainFileChooserClient(MainActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView,  ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
	// A still-pending callback is answered with null first, since each callback must be answered
	// once.
	if(activity.filePathCallback!=null){
		activity.filePathCallback.onReceiveValue(null);
		activity.filePathCallback=null;
	}
	activity.filePathCallback = filePathCallback;



        Intent intent = fileChooserParams.createIntent();
        try {
            activity.startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException e) {
            // No app handles the intent, so the stored callback is dropped and false tells the
            // WebView the request was not taken.
            activity.filePathCallback = null;

             Toast.makeText(activity.getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();

            return false;
        }
        return true;
    }


}
