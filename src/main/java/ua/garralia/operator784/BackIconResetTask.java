/*
 * Runnable that BackTimerTask posts to the UI thread; it puts the back icon back to its normal
 * image.
 */
package ua.garralia.operator784;

class BackIconResetTask implements Runnable {

    final BackTimerTask task;

    BackIconResetTask(BackTimerTask task) {
        this.task = task;
    }

    public void run() {
        task.listener.activity.backIcon.setImageResource(2131165302);
    }
}
