/*
 * Click listener holding an info activity reference; its click handler does nothing.
 */
package ua.garralia.operator784;

import android.view.View;

class InfoClickListener implements View.OnClickListener {
    final InfoActivity activity;

     InfoClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
