/*
 * Click listener holding a changelog activity reference; its click handler does nothing.
 */
package ua.garralia.operator784;

import android.view.View;

class ChangelogClickListener implements View.OnClickListener {
    final ChangelogActivity activity;

     ChangelogClickListener(ChangelogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
