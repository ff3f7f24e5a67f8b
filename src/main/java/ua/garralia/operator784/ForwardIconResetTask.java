/*
 * Runnable that ForwardTimerTask posts to the UI thread; it sets the forward icon back to its
 * normal image.
 */
package ua.garralia.operator784;

class ForwardIconResetTask implements Runnable {

    final ForwardTimerTask task;

    ForwardIconResetTask(ForwardTimerTask task) {
        this.task = task;
    }

    public void run() {
        task.listener.activity.forwardIcon.setImageResource(2131165289);
    }

}
