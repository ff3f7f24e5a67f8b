/*
 * Robolectric tests of the browser screen, each starting from startBrowser's home page. They drive
 * MainActivity through its fields, its views and the clients it registered on the WebView, which
 * ShadowWebView hands back. Robolectric's WebView fetches nothing, so pages are simulated by
 * pushing shadow history entries and by calling the WebViewClient and WebChromeClient callbacks by
 * hand. The static helpers are reused by MenuTest.
 */
package ua.garralia.operator784;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ua.garralia.operator784.AppStartTest.startBrowser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewFactory;
import android.webkit.WebViewFactoryProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    /**
     * Gives the URL of the last load call, which can differ from getUrl after history steps; the
     * back and forward test reads getUrl for that reason.
     */
    static String lastLoaded(MainActivity activity) {
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    /**
     * onEditorAction with IME_ACTION_SEARCH reaches the field's editor-action listener the way a
     * keyboard's search key does.
     */
    static void go(MainActivity activity, String text) {
        activity.urlEdit.setText(text);
        activity.urlEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * One gesture sharing a down time, all at x 100: down at y 50, move to 200 and up at 350 (50 +
     * 150 × i), a millisecond apart, a 300-pixel drag down the refresh layout.
     */
    static void pull(MainActivity activity) {
        long time = SystemClock.uptimeMillis();
        int[] moves = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < moves.length; i++) {
            activity.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + i, moves[i], 100, 50 + 150 * i, 0));
        }
    }

    /**
     * getCreatedFromResId names the resource the drawable came from, so icon states compare as
     * ids, not pixels.
     */
    static int resourceOf(android.widget.ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /**
     * Waits on the real clock, then runs whatever the main looper holds, so a reset posted within
     * those 400 ms has executed before the next assertion.
     */
    static void waitForIconReset() throws InterruptedException {
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addressFieldLoadsAddressesAsTypedAndSearchesOtherText() {
        MainActivity activity = startBrowser();
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        // Showing the keyboard first lets the test prove that the search hid it.
        keyboard.showSoftInput(activity.urlEdit, 0);
        go(activity, "кот");
        // Text without a dot becomes a search: q and oq both hold its UTF-8 bytes percent-encoded
        // (к is %D0%BA), and the whole string, including the ++ and aqs tail, must match exactly.
        assertEquals("https://www.google.com/search?q=%D0%BA%D0%BE%D1%82&oq=%D0%BA%D0%BE%D1%82++&aqs=chrome..", lastLoaded(activity));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        go(activity, "example.org");
        assertEquals("https://example.org", lastLoaded(activity));
        go(activity, "http://example.com");
        assertEquals("http://example.com", lastLoaded(activity));
        go(activity, "https://example.com/a.b");
        assertEquals("https://example.com/a.b", lastLoaded(activity));
        // Empty text loads nothing, so the previous URL stays the last loaded.
        go(activity, "");
        assertEquals("https://example.com/a.b", lastLoaded(activity));
    }

    @Test
    public void searchButtonSearchesAndAddressFieldTapShowsUrl() {
        MainActivity activity = startBrowser();
        activity.urlEdit.setText("c++ & c#");
        // Clicking view 2131230995 searches the field's text even when it looks like an address;
        // here the space becomes %20, and +, & and # become %2B, %26 and %23.
        activity.findViewById(2131230995).performClick();
        assertEquals("https://www.google.com/search?q=c%2B%2B%20%26%20c%23", lastLoaded(activity));
        activity.urlEdit.setText("example.org");
        activity.findViewById(2131230995).performClick();
        assertEquals("https://www.google.com/search?q=example.org", lastLoaded(activity));

        activity.urlEdit.setText("Заголовок");
        // Tapping the field drops the typed text and shows the URL of the last load instead.
        activity.urlEdit.performClick();
        assertEquals("https://www.google.com/search?q=example.org", activity.urlEdit.getText().toString());
    }

    @Test
    public void pullReloadsPageAndClearsCache() {
        MainActivity activity = startBrowser();
        // The pushed entry becomes the current URL, so the assertion proves the pull reloads that
        // page rather than the home page.
        shadowOf(activity.webView).pushEntryToHistory("https://example.org/next");
        pull(activity);
        assertEquals("https://example.org/next", lastLoaded(activity));
        assertTrue(shadowOf(activity.webView).wasClearCacheCalled());
    }

    @Test
    public void finishedPageShowsTitleStopsRefreshingAndRegistersLongPressMenu() {
        MainActivity activity = startBrowser();
        ShadowWebView web = shadowOf(activity.webView);
        web.pushEntryToHistory("https://example.org/");
        pull(activity);
        web.pushEntryToHistory("https://example.org/next");
        pull(activity);
        // The second pull loads nothing: the first pull's refresh is still running, since only a
        // finished page ends it.
        assertEquals("https://example.org/", lastLoaded(activity));

        // onPageStarted is where the activity registers itself as the WebView's context-menu
        // listener.
        web.getWebViewClient().onPageStarted(activity.webView, "https://example.org/next", null);
        assertSame(activity, web.getOnCreateContextMenuListener());
        web.getWebViewClient().onPageFinished(activity.webView, "https://example.org/next");
        // onPageFinished copies the title into the field and ends the refresh, so the next pull
        // reloads again.
        assertEquals(activity.webView.getTitle(), activity.urlEdit.getText().toString());
        pull(activity);
        assertEquals("https://example.org/next", lastLoaded(activity));
    }

    @Test
    public void receivedIconShowsInRoundImage() {
        MainActivity activity = startBrowser();
        Bitmap icon = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        shadowOf(activity.webView).getWebChromeClient().onReceivedIcon(activity.webView, icon);
        // assertSame shows that the received bitmap itself is drawn, not a copy.
        assertSame(icon, ((BitmapDrawable) activity.shareButton.getDrawable()).getBitmap());
    }

    @Test
    public void roundImageSharesOrCopiesLink() {
        MainActivity activity = startBrowser();
        activity.shareButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's message is the current URL, here the home page that startBrowser loaded.
        assertEquals("https://www.google.com", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://www.google.com", send.getStringExtra(Intent.EXTRA_TEXT));

        activity.shareButton.performClick();
        // The negative button copies the same URL to the clipboard and confirms it with a toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("https://www.google.com", clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("Ссылка скопирована", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAndForwardStepHistoryWithPressedIconsForAMoment() throws InterruptedException {
        MainActivity activity = startBrowser();
        ShadowWebView web = shadowOf(activity.webView);
        // Two entries leave the WebView on /2, with /1 one step behind it.
        web.pushEntryToHistory("https://example.org/1");
        web.pushEntryToHistory("https://example.org/2");
        activity.backIcon.performClick();
        assertEquals("https://example.org/1", activity.webView.getUrl());
        // Right after the click the icon shows another resource, which the wait restores; going
        // back also clears the cache.
        assertEquals(0x7f07006b, resourceOf(activity.backIcon));
        assertTrue(web.wasClearCacheCalled());
        waitForIconReset();
        assertEquals(0x7f070076, resourceOf(activity.backIcon));

        activity.forwardIcon.performClick();
        assertEquals("https://example.org/2", activity.webView.getUrl());
        assertEquals(0x7f070068, resourceOf(activity.forwardIcon));
        waitForIconReset();
        assertEquals(0x7f070069, resourceOf(activity.forwardIcon));

        // A full down-and-up back key, with history left, steps the WebView back rather than
        // finishing the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("https://example.org/1", activity.webView.getUrl());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pageDownloadIsHandedToDownloadManager() {
        MainActivity activity = startBrowser();
        // The disposition names report.pdf, which is saved under the public Downloads folder, and
        // the user agent travels as a request header.
        shadowOf(activity.webView).getDownloadListener().onDownloadStart("https://example.org/get?id=1",
                "Agent/1", "attachment; filename=report.pdf", "application/pdf", 10);
        ShadowDownloadManager downloads = shadowOf(activity.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(Uri.parse("https://example.org/get?id=1"), request.getUri());
        assertTrue(request.getDestination().getPath().endsWith(Environment.DIRECTORY_DOWNLOADS + "/report.pdf"));
        assertTrue(request.getRequestHeaders().toString().contains("User-Agent Agent/1"));
        assertEquals("Загрузка файла", ShadowToast.getTextOfLatestToast());
        // A blob: URL queues nothing, leaving the count at 1, and a failure toast shows instead;
        // DownloadManager.Request itself rejects schemes other than HTTP and HTTPS.
        shadowOf(activity.webView).getDownloadListener().onDownloadStart("blob:https://example.org/1",
                "Agent/1", null, "text/plain", 2);
        assertEquals(1, downloads.getRequestCount());
        assertEquals("Не удалось загрузить файл", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressOnImageOffersItsDownload() {
        MainActivity activity = startBrowser();
        ShadowWebView web = shadowOf(activity.webView);
        web.getWebViewClient().onPageStarted(activity.webView, "https://example.org/", null);
        // With the menu listener registered, a hit of unknown type still builds no menu, so no
        // dialog appears.
        web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
        activity.webView.showContextMenu();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // An image hit offers one item, whose click downloads the image URL through
        // ContextMenuItemListener.
        web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "https://example.org/cat.png"));
        activity.webView.showContextMenu();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Скачать изображение", shadowOf(menu).getAdapter().getItem(0).toString());
        shadowOf(menu).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager.Request request = shadowOf(activity.getSystemService(DownloadManager.class)).getRequest(0);
        assertEquals(Uri.parse("https://example.org/cat.png"), shadowOf(request).getUri());
    }

    /**
     * Answers the abstract methods with an open request for any MIME type, with no capture, title
     * or file-name hint.
     */
    static class PickAnyFile extends WebChromeClient.FileChooserParams {
        public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
        public int getMode() { return MODE_OPEN; }
        public String[] getAcceptTypes() { return new String[]{"*/*"}; }
        public boolean isCaptureEnabled() { return false; }
        public CharSequence getTitle() { return null; }
        public String getFilenameHint() { return null; }
    }

    @Test
    public void fileInputOpensChooserAndHandsPickedFileToPage() {
        // The device's WebView parses the chooser's result: this one takes the picked Uri when the result is OK.
        WebViewFactoryProvider.Statics statics = (WebViewFactoryProvider.Statics) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{WebViewFactoryProvider.Statics.class},
                (proxy, method, args) -> (int) args[0] == Activity.RESULT_OK ? new Uri[]{((Intent) args[1]).getData()} : null);
        // Every provider method returns statics, so FileChooserParams.parseResult, which goes
        // through WebViewFactory's provider, reaches the lambda above; it is installed before the
        // activity exists.
        ReflectionHelpers.setStaticField(WebViewFactory.class, "sProviderInstance", Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{WebViewFactoryProvider.class}, (proxy, method, args) -> statics));
        MainActivity activity = startBrowser();
        List<Uri[]> first = new ArrayList<>();
        List<Uri[]> second = new ArrayList<>();
        WebChromeClient client = shadowOf(activity.webView).getWebChromeClient();
        assertTrue(client.onShowFileChooser(activity.webView, first::add, new PickAnyFile()));
        // A second request while the first is pending answers the first callback at once with
        // null, releasing the page's earlier file input.
        assertTrue(client.onShowFileChooser(activity.webView, second::add, new PickAnyFile()));
        assertEquals(1, first.size());
        assertNull(first.get(0));

        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // The chooser is started for result under request code 100, which the result must come
        // back with.
        assertEquals(100, chooser.requestCode);
        Uri picked = Uri.parse("content://files/1");
        // RESULT_OK with a data Uri is parsed through the proxy and handed to the second callback
        // as a one-element array; filePathCallback is then cleared.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, second.get(0)[0]);
        assertNull(activity.filePathCallback);
    }

    @Test
    public void fullScreenVideoCoversWindowUntilHidden() {
        MainActivity activity = startBrowser();
        WebChromeClient client = shadowOf(activity.webView).getWebChromeClient();
        View video = new View(activity);
        boolean[] hidden = {false};
        client.onShowCustomView(video, () -> hidden[0] = true);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        assertSame(decor, video.getParent());
        // The video view is attached to the decor view itself at full height, so it covers the
        // whole window.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.getLayoutParams().height);
        client.onHideCustomView();
        assertNull(video.getParent());
        assertTrue(hidden[0]);
        // The base WebChromeClient returns null here, so this shows that the client supplies its
        // own poster.
        assertNotNull(client.getDefaultVideoPoster());
    }
}
