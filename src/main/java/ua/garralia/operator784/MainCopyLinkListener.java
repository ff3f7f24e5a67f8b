/*
 * Copies the current page address to the clipboard as plain text and confirms with a toast,
 * reaching the activity through the share listener.
 */
package ua.garralia.operator784;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

class MainCopyLinkListener implements DialogInterface.OnClickListener {
    final MainShareListener shareListener;

     MainCopyLinkListener(MainShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        ClipboardManager clipboard = (ClipboardManager) shareListener.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label only describes the clip; its text is whatever address the WebView reports at
        // click time.
        ClipData clip = ClipData.newPlainText("clipboard", shareListener.activity.webView.getUrl());
        clipboard.setPrimaryClip(clip);

        ToastHelper.showToast(shareListener.activity.getApplicationContext(), "Ссылка скопирована");

    }
}
