/*
 * Info screen. onCreate inflates its layout, initViews binds the header, profile, link and footer
 * views by resource id and attaches listeners, and setupWindow then styles the window, buttons and
 * cards. The order matters: setupWindow dereferences the buttons and cards that initViews fills,
 * and initViews needs the inflated layout. InfoTelegramListener, InfoForumListener and
 * InfoChangelogListener are wired to the three buttons, and each receives this activity. The email
 * text gets a long-click listener and the info text gets a click listener.
 */
package ua.garralia.operator784;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import de.hdodenhof.circleimageview.CircleImageView;

public class InfoActivity extends AppCompatActivity {


    private TextView titleText;
    private TextView nameText;
    private TextView emailText;
    private LinearLayout headerLayout;
    private LinearLayout contentLayout;
    private LinearLayout profileLayout;
    private LinearLayout telegramLayout;
    private LinearLayout forumLayout;
    private LinearLayout changelogLayout;
    private LinearLayout bottomLayout;
    private LinearLayout sectionLayout;
    private TextView infoText;
    private CardView firstCard;
    private CardView secondCard;
    private CardView thirdCard;
    private CardView fourthCard;
    private LinearLayout footerLayout;
    private Button telegramButton;
    private Button forumButton;
    private Button changelogButton;
    private CircleImageView avatarImage;
    /**
     * Package-visible, so listener classes in this package can fill in and start these intents;
     * each starts with no action and no target.
     */
    Intent telegramIntent = new Intent();
    Intent forumIntent = new Intent();
    Intent changelogIntent = new Intent();

    private void setupWindow() {
        // Dark status icons on the white status bar set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().setNavigationBarColor(Color.parseColor("#FFFFFF"));
        // One GradientDrawable instance is shared by all three buttons, so changing it, for
        // example with setColor, changes every button that uses it.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor("#F5F5F5"));
        gradientDrawable.setCornerRadius(100.0f);
        telegramButton.setBackground(gradientDrawable);
        forumButton.setBackground(gradientDrawable);
        changelogButton.setBackground(gradientDrawable);
        // Only the first two cards get square corners; the third and fourth keep the radius from
        // the layout.
        firstCard.setRadius(0.0f);
        secondCard.setRadius(0.0f);
    }

    private void initViews(Bundle savedInstanceState) {
        // The ids only resolve after setContentView, so this method must not run earlier in
        // onCreate.
        headerLayout = findViewById(2131230986);
        firstCard = findViewById(2131230829);
        secondCard = findViewById(2131230826);
        thirdCard = findViewById(2131230827);
        sectionLayout = findViewById(2131230989);
        fourthCard = findViewById(2131230828);
        contentLayout = findViewById(2131230994);
        titleText = findViewById(2131231209);
        profileLayout = findViewById(2131230984);
        avatarImage = findViewById(2131230847);
        nameText = findViewById(2131231206);
        emailText = findViewById(2131231207);
        telegramLayout = findViewById(2131230987);
        telegramButton = findViewById(2131230818);
        forumLayout = findViewById(2131230988);
        forumButton = findViewById(2131230819);
        changelogLayout = findViewById(2131230993);
        changelogButton = findViewById(2131230820);
        bottomLayout = findViewById(2131230990);
        footerLayout = findViewById(2131230991);
        infoText = findViewById(2131231208);
        emailText.setOnLongClickListener(new InfoLongClickListener(this));
        telegramButton.setOnClickListener(new InfoTelegramListener(this));
        forumButton.setOnClickListener(new InfoForumListener(this));
        changelogButton.setOnClickListener(new InfoChangelogListener(this));
        infoText.setOnClickListener(new InfoClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427375);
        initViews(savedInstanceState);
        setupWindow();
    }
}
