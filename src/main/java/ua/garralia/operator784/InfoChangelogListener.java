/*
 * Opens the changelog screen on each click by pointing the info activity's shared changelogIntent
 * at ChangelogActivity and starting it.
 */
package ua.garralia.operator784;

import android.view.View;

class InfoChangelogListener implements View.OnClickListener {
    final InfoActivity activity;

     InfoChangelogListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View changelog) {
        activity.changelogIntent.setClass(activity.getApplicationContext(), ChangelogActivity.class);
        activity.startActivity(activity.changelogIntent);
    }
}
