/*
 * Long-click handler for the changelog version text. Returning true marks the long click as
 * consumed, so no click follows it.
 */
package ua.garralia.operator784;

import android.view.View;

class ChangelogLongClickListener implements View.OnLongClickListener {
    final ChangelogActivity activity;

    ChangelogLongClickListener(ChangelogActivity activity) {
        this.activity = activity;
    }

    public boolean onLongClick(View v) {
        return true;
    }
}
