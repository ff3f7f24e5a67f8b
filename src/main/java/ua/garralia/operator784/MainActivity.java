/*
 * Main browser screen built around one WebView. onCreate inflates the layout and runs initViews,
 * then either asks for the storage permissions or goes straight to initWebView; in the first case
 * initWebView runs when the permission answer arrives. Many fields are package-visible because
 * helper classes in this package change them through their activity reference. The theme dialog
 * listeners restyle urlCard, bottomLayout and urlEdit. The back and forward listeners use webView,
 * the two icons, timer and iconResetTask. PageLoadClient updates refreshLayout and urlEdit.
 */
package ua.garralia.operator784;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

    /**
     * Last icon-reset task scheduled by the back or forward listener; each tap replaces the
     * reference without cancelling the task it held.
     */
    TimerTask iconResetTask;
    private AlertDialog.Builder themeDialogBuilder;
    AlertDialog.Builder themeDialog;
    AlertDialog.Builder displayModeDialog;
    AlertDialog.Builder shareDialog;
    LinearLayout shareLayout;
    LinearLayout bottomLayout;
    CardView urlCard;
    EditText urlEdit;
    SwipeRefreshLayout refreshLayout;
    ImageView forwardIcon;
    ImageView backIcon;
    WebView webView;
    /**
     * A single background Timer thread runs the icon resets. onDestroy cancels it, after which
     * schedule throws IllegalStateException.
     */
    Timer timer = new Timer();
    Intent shareIntent = new Intent();
    Intent infoIntent = new Intent();
    private CardView toolbarCard;
    private LinearLayout titleLayout;
    private LinearLayout menuLayout;
    private LinearLayout phoneModeLayout;
    private LinearLayout searchLayout;
    private ImageView refreshIcon;
    private ImageView menuIcon;
    private LinearLayout urlLayout;
    CircleImageView shareButton;
    private Intent fileIntent = new Intent();
    private String savedText = "";


    /**
     * Second stage of setup, run only from onCreate or onRequestPermissionsResult, after initViews
     * has bound webView, urlCard, toolbarCard and urlEdit.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);
        webView.goBack();
        webView.loadUrl("https://www.google.com");
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        urlCard.setRadius(0.0f);
        toolbarCard.setRadius(0.0f);
        webView.zoomIn();
        webView.zoomOut();
        // All flags are true: JavaScript and script-opened windows are on, built-in pinch zoom is
        // on with the on-screen buttons hidden, and cookies are accepted.
        applySettings(true, true, true, true, true, webView);
        // Third-party cookies have their own switch only from API 21; older versions get just the
        // general accept flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }
        // Grey rounded background for the URL field; the light theme listener sets the same style.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor("#F5F5F5"));
        gradientDrawable.setCornerRadius(100.0f);
        urlEdit.setBackground(gradientDrawable);
        webView.setDownloadListener(new MainDownloadListener(this));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        getWindow().setNavigationBarColor(Color.parseColor("#FFFFFF"));
        // A WebView keeps one chrome client: MainChromeClient extends MainFileChooserClient, which
        // extends VideoChromeClient, so this one client handles the icon, uploads and full-screen video.
        webView.setWebChromeClient(new MainChromeClient(this));
        webView.getSettings().setDomStorageEnabled(true);
        // Single-line mode makes Enter send an editor action instead of a newline, and
        // MainEditorActionListener receives it.
        urlEdit.setSingleLine(true);
        urlEdit.setOnEditorActionListener(new MainEditorActionListener(this));
    }

    /**
     * Binds views by resource id and attaches their listeners, so it must run after
     * setContentView. The AlertDialog builders are created empty here for the listeners to fill in
     * later.
     */
    private void initViews(Bundle savedInstanceState) {
        urlCard = findViewById(2131230825);
        refreshLayout = findViewById(2131231171);
        toolbarCard = findViewById(2131230827);
        titleLayout = findViewById(2131230983);
        urlLayout = findViewById(2131230992);
        urlEdit = findViewById(2131231232);
        searchLayout = findViewById(2131230995);
        shareLayout = findViewById(2131230985);
        shareButton = findViewById(2131230956);
        refreshIcon = findViewById(2131230959);
        menuIcon = findViewById(2131230958);
        webView = findViewById(2131231243);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        bottomLayout = findViewById(2131230996);
        menuLayout = findViewById(2131230997);
        phoneModeLayout = findViewById(2131230998);
        backIcon = findViewById(2131230960);
        forwardIcon = findViewById(2131230957);
        themeDialogBuilder = new AlertDialog.Builder(this);
        themeDialog = new AlertDialog.Builder(this);
        displayModeDialog = new AlertDialog.Builder(this);
        shareDialog = new AlertDialog.Builder(this);
        refreshLayout.setOnRefreshListener(new MainRefreshListener(this));
        urlLayout.setOnClickListener(new MainClickListener(this));
        urlEdit.setOnClickListener(new MainUrlResetListener(this));
        searchLayout.setOnClickListener(new MainSearchListener(this));
        shareButton.setOnClickListener(new MainShareListener(this));
        menuIcon.setOnClickListener(new MainMenuListener(this));
        // PageLoadClient does not override URL loading, so links open inside this WebView; it also
        // updates the refresh state and the URL field.
        webView.setWebViewClient(new PageLoadClient(this));
        backIcon.setOnClickListener(new BackButtonListener(this));
        forwardIcon.setOnClickListener(new ForwardButtonListener(this));
    }

    /**
     * Sends a phone Chrome user-agent so sites serve their mobile layout. The wide viewport
     * together with overview mode fits the page width to the screen.
     */
    public void setMobileUserAgent(WebView webView) {
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/94.0.4606.61 Mobile Safari/537.36");
    }

    /**
     * Applies JavaScript, popup-window, cookie and zoom switches to the given WebView.
     * CookieManager is process-wide, so cookiesEnabled affects every WebView in the app.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void applySettings(boolean javaScriptEnabled, boolean zoomEnabled, boolean unused, boolean javaScriptWindowsEnabled, boolean cookiesEnabled, WebView webView) {
        webView.getSettings().setJavaScriptEnabled(javaScriptEnabled);
        CookieManager.getInstance().setAcceptCookie(cookiesEnabled);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(javaScriptWindowsEnabled);
        settings.setJavaScriptCanOpenWindowsAutomatically(javaScriptWindowsEnabled);
        // From API 16, where these setters exist, pages loaded from file URLs may not read other
        // files or other origins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        // Zoom on means pinch zoom with the on-screen +/- buttons hidden; zoom off means no
        // built-in zoom.
        if (zoomEnabled) {
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
        } else if (!zoomEnabled) {
            webView.getSettings().setBuiltInZoomControls(false);
            webView.getSettings().setDisplayZoomControls(true);
        }
    }

    /**
     * Sends a desktop Firefox user-agent. With the wide viewport and overview mode, the desktop
     * page is zoomed out to fit the screen width.
     */
    public void setDesktopUserAgent(WebView webView) {
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings()
                .setUserAgentString("Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.4) Gecko/20100101 Firefox/63.0");
    }

    @Override
    public void onBackPressed() {
        // The Back key only steps back in the WebView and never finishes the activity. With no
        // history, goBack does nothing.
        webView.goBack();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer thread so pending icon resets do not run after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427380);
        initViews(savedInstanceState);
        // If either storage permission is missing, both are requested with code 1000. In that case
        // the WebView is configured later in onRequestPermissionsResult; otherwise it is
        // configured right away.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
        else
            initWebView();
    }

    /**
     * Called for the WebView after PageLoadClient registers it. A menu appears only when the
     * long-pressed element is an image or an image inside a link. It offers one item, with id 1,
     * whose listener receives the hit-test result.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            menu.setHeaderTitle("Выбор действия");
            MenuItem downloadMenuItem = menu.add(0, 1, 0, "Скачать изображение");
            downloadMenuItem.setOnMenuItemClickListener(new ContextMenuItemListener(this, hitTestResult));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // initWebView runs for code 1000 whatever grantResults hold, so the browser still opens
        // when storage access is refused.
        if (requestCode == 1000) {
            initWebView();
        }
    }

    /**
     * Pending upload callback from a page's file input; onActivityResult answers it once and then
     * clears it.
     */
    public ValueCallback filePathCallback;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the files picked in MainFileChooserClient's chooser to the page.
        if (requestCode == 100 && filePathCallback != null) {
            // parseResult gives null when the chooser was cancelled or returned no data, and the
            // page still receives that answer.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            // Cleared so a later result with code 100 cannot answer the same callback a second
            // time.
            filePathCallback = null;
        }
    }
}
