/*
 * On each click, makes the info activity's forumIntent an ACTION_VIEW intent for a fixed forum
 * topic address and starts it, so an outside app shows the page.
 */
package ua.garralia.operator784;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class InfoForumListener implements View.OnClickListener {
    final InfoActivity activity;

     InfoForumListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View forum) {
        activity.forumIntent.setData(Uri.parse("https://forum.example/index.php?showtopic=100"));
        activity.forumIntent.setAction(Intent.ACTION_VIEW);
        activity.startActivity(activity.forumIntent);
    }
}
