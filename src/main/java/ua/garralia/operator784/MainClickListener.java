/*
 * Click listener holding a main activity reference; its click handler does nothing.
 */
package ua.garralia.operator784;

import android.view.View;

class MainClickListener implements View.OnClickListener {
    final MainActivity activity;

     MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }

}
