/*
 * Each click refills the main activity's shared share-dialog builder with the page title and
 * address, then shows a dialog whose buttons share or copy the link.
 */
package ua.garralia.operator784;

import android.view.View;

class MainShareListener implements View.OnClickListener {
    final MainActivity activity;

     MainShareListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View share) {

        activity.shareDialog.setTitle(activity.webView.getTitle());
        activity.shareDialog.setMessage(activity.webView.getUrl());
        activity.shareDialog.setPositiveButton("Поделиться", new MainShareLinkListener(this));
        activity.shareDialog.setNegativeButton("Скопировать", new MainCopyLinkListener(this));
        activity.shareDialog.create().show();
    }

}
