/*
 * Timer callback that runs on the activity's Timer thread. It passes the icon reset to the UI
 * thread, because views may only be touched there.
 */
package ua.garralia.operator784;

import java.util.TimerTask;

class BackTimerTask extends TimerTask {
    final BackButtonListener listener;

    BackTimerTask(BackButtonListener listener) {
        this.listener = listener;
    }

    public void run() {
        listener.activity.runOnUiThread(new BackIconResetTask(this));
    }
}
