/*
 * Handles taps on the forward icon. When the web view has forward history it steps forward, shows
 * the pressed icon, and has a ForwardTimerTask restore the icon 200 ms later.
 */
package ua.garralia.operator784;

import android.view.View;

class ForwardButtonListener implements View.OnClickListener {

    final MainActivity activity;

    ForwardButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if(activity.webView.canGoForward()) {
            activity.webView.goForward();
            // Show the pressed icon briefly, then restore it
            activity.forwardIcon.setImageResource(2131165288);
            // Overwrites the activity's shared iconResetTask field, which BackButtonListener also
            // writes; a task scheduled earlier is not cancelled.
            activity.iconResetTask = new ForwardTimerTask(this);
            activity.timer.schedule(activity.iconResetTask,200);
        }
        // Runs on every tap, whether or not a forward step happened.
        activity.webView.clearCache(true);

    }
}
