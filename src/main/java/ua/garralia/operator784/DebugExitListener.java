/*
 * Dialog button listener that finishes the held debug activity on any button press, ignoring which
 * button was chosen.
 */
package ua.garralia.operator784;

import android.content.DialogInterface;

class DebugExitListener implements DialogInterface.OnClickListener {
    final DebugActivity activity;

     DebugExitListener(DebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
