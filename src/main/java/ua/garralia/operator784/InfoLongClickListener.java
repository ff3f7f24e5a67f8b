/*
 * Returns true without acting, so each long press is consumed and no ordinary click follows.
 */
package ua.garralia.operator784;

import android.view.View;

class InfoLongClickListener implements View.OnLongClickListener {
    final InfoActivity activity;

     InfoLongClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {

        return true;
    }
}
