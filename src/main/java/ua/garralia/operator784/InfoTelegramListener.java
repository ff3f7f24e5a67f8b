/*
 * On each click, makes the info activity's telegramIntent an ACTION_VIEW intent for a fixed
 * channel address and starts it, letting an outside app open the link.
 */
package ua.garralia.operator784;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class InfoTelegramListener implements View.OnClickListener {
    final InfoActivity activity;

     InfoTelegramListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View telegram) {
        activity.telegramIntent.setData(Uri.parse("https://t.me/sample_channel"));
        activity.telegramIntent.setAction(Intent.ACTION_VIEW);
        activity.startActivity(activity.telegramIntent);
    }
}
