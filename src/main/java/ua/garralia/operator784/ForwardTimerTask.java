/*
 * Timer callback that fires on the activity's Timer background thread. It moves the forward icon
 * reset onto the UI thread, since views must only be changed there.
 */
package ua.garralia.operator784;

import java.util.TimerTask;

class ForwardTimerTask extends TimerTask {

    final ForwardButtonListener listener;

    ForwardTimerTask(ForwardButtonListener listener) {
        this.listener = listener;
    }

    public void run() {
        listener.activity.runOnUiThread(new ForwardIconResetTask(this));
    }
}
