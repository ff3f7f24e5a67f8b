/*
 * Tests the items of the main screen's popup menu: reload, the system downloads screen, desktop or
 * phone display, three themes, the info screen and exit. chooseFromMenu picks an item by its
 * title, and chooseInDialog presses a button in the dialog an item opened.
 */
package ua.garralia.operator784;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ua.garralia.operator784.AppStartTest.startBrowser;
import static ua.garralia.operator784.BrowserTest.lastLoaded;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Menu;
import android.webkit.WebSettings;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Opens the popup with view 2131230958 and calls its listener directly for each item whose
     * title matches; the listener must report the click handled, and an unmatched title calls
     * nothing, leaving the later assertions to fail.
     */
    static void chooseFromMenu(MainActivity activity, String title) {
        activity.findViewById(2131230958).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().equals(title)) {
                assertTrue(shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i)));
            }
        }
    }

    /**
     * Idles the main looper so that work the button posted has run before the caller asserts.
     */
    static void chooseInDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reloadClearsCacheAndLoadsCurrentPageAgain() {
        MainActivity activity = startBrowser();
        // The pushed entry is the current page, so the reload must load it.
        shadowOf(activity.webView).pushEntryToHistory("https://example.org/next");
        chooseFromMenu(activity, "Обновить страницу");
        assertTrue(shadowOf(activity.webView).wasClearCacheCalled());
        assertEquals("https://example.org/next", lastLoaded(activity));
    }

    @Test
    public void downloadedFilesOpensSystemDownloads() {
        MainActivity activity = startBrowser();
        chooseFromMenu(activity, "Загруженные файлы");
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void displayModeSetsDesktopOrPhoneAgentAndReloads() {
        MainActivity activity = startBrowser();
        shadowOf(activity.webView).pushEntryToHistory("https://example.org/next");
        chooseFromMenu(activity, "Режим отображения");
        // Positive picks a desktop agent, recognised by X11 in its string, and reloads the current
        // page; neutral then picks one containing Mobile.
        chooseInDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.webView.getSettings().getUserAgentString().contains("X11"));
        assertEquals("https://example.org/next", lastLoaded(activity));

        chooseFromMenu(activity, "Режим отображения");
        chooseInDialog(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(activity.webView.getSettings().getUserAgentString().contains("Mobile"));
    }

    /**
     * Checks that bars fills the address card, the bottom layout and the status and navigation
     * bars, that field fills the address field's GradientDrawable, and that forceDark reaches the
     * WebView settings; the casts fail for other drawable types.
     */
    static void assertTheme(MainActivity activity, int bars, int field, int forceDark) {
        assertEquals(bars, ((ColorDrawable) activity.urlCard.getBackground()).getColor());
        assertEquals(bars, ((ColorDrawable) activity.bottomLayout.getBackground()).getColor());
        assertEquals(bars, activity.getWindow().getStatusBarColor());
        assertEquals(bars, activity.getWindow().getNavigationBarColor());
        assertEquals(field, ((GradientDrawable) activity.urlEdit.getBackground()).getColor().getDefaultColor());
        assertEquals(forceDark, activity.webView.getSettings().getForceDark());
    }

    @Test
    public void themesRecolourBarsAndFieldAndForceDarkPages() {
        MainActivity activity = startBrowser();
        chooseFromMenu(activity, "Тема приложения");
        // Positive gives #263238 bars, a #BDBDBD field and forced dark pages; neutral gives white
        // bars, a #F5F5F5 field and no forcing; negative gives black bars with the same #BDBDBD
        // field and forcing on.
        chooseInDialog(AlertDialog.BUTTON_POSITIVE);
        assertTheme(activity, Color.parseColor("#263238"), Color.parseColor("#BDBDBD"), WebSettings.FORCE_DARK_ON);
        chooseFromMenu(activity, "Тема приложения");
        chooseInDialog(AlertDialog.BUTTON_NEUTRAL);
        assertTheme(activity, Color.WHITE, Color.parseColor("#F5F5F5"), WebSettings.FORCE_DARK_OFF);
        chooseFromMenu(activity, "Тема приложения");
        chooseInDialog(AlertDialog.BUTTON_NEGATIVE);
        assertTheme(activity, Color.BLACK, Color.parseColor("#BDBDBD"), WebSettings.FORCE_DARK_ON);
    }

    @Test
    public void aboutOpensInfoScreen() {
        MainActivity activity = startBrowser();
        chooseFromMenu(activity, "О приложении");
        assertEquals(InfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitClosesEveryScreen() {
        MainActivity activity = startBrowser();
        chooseFromMenu(activity, "Выйти");
        assertTrue(activity.isFinishing());
    }
}
