/*
 * Screen that shows the changelog layout. onCreate inflates the layout, and initViews looks up its
 * cards, layouts and texts by resource id and wires a long-click listener to the version text and
 * a click listener to the changelog text. setupWindow then gives the window a white status bar and
 * a white navigation bar. initViews must follow setContentView, because findViewById only finds
 * views in the inflated layout and returns null before that.
 */
package ua.garralia.operator784;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

public class ChangelogActivity extends AppCompatActivity {

    private TextView titleText;
    private TextView versionText;
    private TextView changelogText;
    private LinearLayout headerLayout;
    private LinearLayout contentLayout;
    private LinearLayout bottomLayout;
    private LinearLayout footerLayout;
    private CardView headerCard;
    private CardView footerCard;
    private LinearLayout actionLayout;

    private void setupWindow() {
        // The light-status-bar flag switches the status icons to dark so they stay visible on the
        // white bar set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().setNavigationBarColor(Color.parseColor("#FFFFFF"));
    }

    private void initViews(Bundle savedInstanceState) {
        headerCard = findViewById(2131230826);
        headerLayout = findViewById(2131230983);
        contentLayout = findViewById(2131230994);
        titleText = findViewById(2131231209);
        bottomLayout = findViewById(2131230985);
        footerCard = findViewById(2131230825);
        footerLayout = findViewById(2131230995);
        actionLayout = findViewById(2131230992);
        versionText = findViewById(2131231211);
        changelogText = findViewById(2131231210);
        // ChangelogLongClickListener consumes the long click and does nothing else.
        versionText.setOnLongClickListener(new ChangelogLongClickListener(this));
        changelogText.setOnClickListener(new ChangelogClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427357);
        initViews(savedInstanceState);
        setupWindow();
    }
}
