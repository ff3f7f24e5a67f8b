/*
 * Answers the share dialog's button by filling the activity's single shareIntent and wrapping it
 * in a system chooser. The same intent object is reused on every click.
 */
package ua.garralia.operator784;

import android.content.DialogInterface;
import android.content.Intent;

class MainShareLinkListener implements DialogInterface.OnClickListener {
    final MainShareListener shareListener;

     MainShareLinkListener(MainShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Sends the current page URL as plain text through the system chooser.
        shareListener.activity.shareIntent.setAction(Intent.ACTION_SEND);
        shareListener.activity.shareIntent.setType("text/plain");
        // getUrl is read at click time, and putExtra replaces any EXTRA_TEXT left on the reused
        // intent.
        shareListener.activity.shareIntent.putExtra(Intent.EXTRA_TEXT, shareListener.activity.webView.getUrl());
        shareListener.activity.startActivity(Intent.createChooser(shareListener.activity.shareIntent, "Поделиться"));
    }
}
