/*
 * Handles taps on the back icon. When the web view has history it steps back, shows the pressed
 * icon, and has a BackTimerTask restore the icon 200 ms later.
 */
package ua.garralia.operator784;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final MainActivity activity;

    BackButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if(activity.webView.canGoBack()) {
            activity.webView.goBack();
            // Show the pressed icon briefly, then restore it
            activity.backIcon.setImageResource(2131165291);
            // The task is kept in the activity's shared iconResetTask field. ForwardButtonListener
            // overwrites the same field, but earlier tasks stay scheduled.
            activity.iconResetTask = new BackTimerTask(this);
            activity.timer.schedule(activity.iconResetTask, 200);
        }
        // Runs on every tap, even when there was no page to go back to.
        activity.webView.clearCache(true);
    }
}
