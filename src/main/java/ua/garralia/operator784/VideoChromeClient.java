/*
 * WebChromeClient for HTML5 full-screen video. onShowCustomView lays the page's video view over
 * the window's decor view, hides the system bars and applies the stored orientation;
 * onHideCustomView removes the view and restores the saved UI flags. The orientation field
 * alternates: showing requests landscape and stores portrait for the exit, and hiding requests
 * portrait and resets the field to landscape. A non-null customView marks full screen as active,
 * and a show request while it is active closes full screen instead.
 */
package ua.garralia.operator784;

import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

public class VideoChromeClient extends WebChromeClient {
    public VideoChromeClient(final MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public android.graphics.Bitmap getDefaultVideoPoster() {
        if (activity == null) {
            return null;
        }
        return BitmapFactory
                .decodeResource(activity.getApplicationContext().getResources(), 2130837573);
    }

    private View customView;
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    private int savedUiVisibility;
    private CustomViewCallback customViewCallback;

    @Override
    public void onHideCustomView() {
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        decor.removeView(customView);
        customView = null;
        activity.getWindow().getDecorView().setSystemUiVisibility(savedUiVisibility);
        activity.setRequestedOrientation(orientation);
        orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        // Tells WebView the full-screen view is gone. This requires a prior show, since
        // customViewCallback is null otherwise.
        customViewCallback.onCustomViewHidden();
        customViewCallback = null;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {

        if (customView != null) {
            onHideCustomView();
        } else {
            customView = view;
            // Saved so onHideCustomView can restore the exact system UI flags that were set before
            // full screen.
            savedUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
            activity.setRequestedOrientation(orientation);
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            this.customViewCallback = customViewCallback;
            // Put the video view over the whole window in immersive mode
            FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
            decor.addView(customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            activity.getWindow().getDecorView().setSystemUiVisibility( 3846);
        }
    }

    final MainActivity activity;
}
