/*
 * Tests the two information screens. InfoActivity's three buttons are clicked by resource id: two
 * open fixed web addresses with ACTION_VIEW and the third starts ChangelogActivity.
 * ChangelogActivity's three text views must be visible and non-empty.
 */
package ua.garralia.operator784;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    @Test
    public void infoButtonsOpenTelegramForumAndChangelog() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        info.findViewById(2131230818).performClick();
        // getNextStartedActivity removes the intent it returns, so each click's intent is read
        // before the next click.
        Intent telegram = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, telegram.getAction());
        assertEquals("https://t.me/sample_channel", telegram.getDataString());
        info.findViewById(2131230819).performClick();
        Intent forum = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, forum.getAction());
        assertEquals("https://forum.example/index.php?showtopic=100", forum.getDataString());
        info.findViewById(2131230820).performClick();
        assertEquals(ChangelogActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changelogShowsTitleVersionAndText() {
        ChangelogActivity changelog = Robolectric.buildActivity(ChangelogActivity.class).setup().get();
        assertEquals("Список изменений", ((TextView) changelog.findViewById(2131231209)).getText().toString());
        // isShown is true only when the view and all its ancestors are visible and attached, so
        // hidden text fails even when it is set.
        for (int id : new int[]{2131231209, 2131231211, 2131231210}) {
            TextView text = changelog.findViewById(id);
            assertTrue(text.isShown() && text.getText().length() > 0);
        }
    }
}
